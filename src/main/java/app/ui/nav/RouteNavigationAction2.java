/*
 * Turns an id or key into a route path and navigates the held NavController there, with the
 * variant fixing the route prefix. Most variants cast the argument to Long and append it to the
 * path. Variant 5 appends any object by its string form, and variant 7 URL-encodes a string id.
 * Only the default branch, reached for any value outside 0–10, passes navigation options.
 */
package app.ui.nav;

import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavController;

public final class RouteNavigationAction2 implements Function1<Object, Unit> {
    public final int variant;
    public final NavController $navigator;

    public RouteNavigationAction2(NavController navController, int i) {
        this.variant = i;
        this.$navigator = navController;
    }

    @Override // Function1
    public final Unit invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                // Only the default case supplies explicit options. The other cases pass through
                // navigate(path) alone.
                String path = "route/" + (Long) obj;
                // For obj 42L the path is route/42.
                this.$navigator.navigate(path);
                break;
            }
            case 1: {
                String path = "merchant/" + (Long) obj;
                this.$navigator.navigate(path);
                break;
            }
            case 2: {
                String path = "listing/" + (Long) obj;
                this.$navigator.navigate(path);
                break;
            }
            case 3: {
                String path = "merchant/" + (Long) obj;
                this.$navigator.navigate(path);
                break;
            }
            case 4: {
                String path = "location/" + (Long) obj;
                this.$navigator.navigate(path);
                break;
            }
            case 5: {
                // There is no cast here: the object's string form goes into the path, so an
                // argument of any type is accepted.
                String path = "rewards/networks/" + obj;
                this.$navigator.navigate(path);
                break;
            }
            case 6: {
                String path = "orders/details/" + (Long) obj;
                this.$navigator.navigate(path);
                break;
            }
            case 7: {
                String receiptId = (String) obj;
                // A null id throws NullPointerException here, before any navigation happens.
                receiptId.getClass();
                // Uri.encode escapes reserved characters, so an id such as a/b becomes a%2Fb and
                // stays a single path segment.
                String path = "orders/receipt/" + Uri.encode(receiptId);
                this.$navigator.navigate(path);
                break;
            }
            case 8: {
                String path = "listing/" + (Long) obj;
                this.$navigator.navigate(path);
                break;
            }
            case 9: {
                String path = "merchant/" + (Long) obj;
                this.$navigator.navigate(path);
                break;
            }
            case 10: {
                String path = "listing/" + (Long) obj;
                this.$navigator.navigate(path);
                break;
            }
            default: {
                String path = "trips/" + (Long) obj;
                // ClickAction variant 6 pops trips/create inclusively and launches single-top; for
                // obj 7L the path is trips/7.
                ClickAction options = new ClickAction(6);
                this.$navigator.navigate(path, options);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
