package app.ui.nav;

import android.net.Uri;
import app.result.Unit;
import functions.ValueCallback;
import navigation.NavController;
import util.LayoutHelpers;

/**
 * Turns a clicked id into a navigation route, with `variant` choosing the path prefix. Every case
 * except 7 expects a Long argument.
 */
public final class RouteNavigationAction2 implements ValueCallback {
    public final int variant;
    public final NavController $navigator;

    public RouteNavigationAction2(NavController navController, int i) {
        this.variant = i;
        this.$navigator = navController;
    }

    @Override // functions.ValueCallback
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                // Only the default case supplies explicit options. The other cases pass through
                // navigate$default.
                String path = LayoutHelpers.toPath((Long) obj, "route/");
                NavController.navigate$default(this.$navigator, path, null, 6);
                break;
            }
            case 1: {
                // Variants 1, 3 and 9 all lead to "merchant/". Variants 2, 8 and 10 all lead to
                // "listing/".
                String path = LayoutHelpers.toPath((Long) obj, "merchant/");
                NavController.navigate$default(this.$navigator, path, null, 6);
                break;
            }
            case 2: {
                String path = LayoutHelpers.toPath((Long) obj, "listing/");
                NavController.navigate$default(this.$navigator, path, null, 6);
                break;
            }
            case 3: {
                String path = LayoutHelpers.toPath((Long) obj, "merchant/");
                NavController.navigate$default(this.$navigator, path, null, 6);
                break;
            }
            case 4: {
                String path = LayoutHelpers.toPath((Long) obj, "location/");
                NavController.navigate$default(this.$navigator, path, null, 6);
                break;
            }
            case 5: {
                String path = LayoutHelpers.toPath((Long) obj, "rewards/networks/");
                NavController.navigate$default(this.$navigator, path, null, 6);
                break;
            }
            case 6: {
                String path = LayoutHelpers.toPath((Long) obj, "orders/details/");
                NavController.navigate$default(this.$navigator, path, null, 6);
                break;
            }
            case 7: {
                String receiptId = (String) obj;
                receiptId.getClass();
                // The receipt id is a String and is encoded with Uri.encode so it stays a single
                // path segment. For example, "A/1" becomes "orders/receipt/A%2F1". A null id
                // throws at getClass.
                String path = "orders/receipt/" + Uri.encode(receiptId);
                NavController.navigate$default(this.$navigator, path, null, 6);
                break;
            }
            case 8: {
                String path = LayoutHelpers.toPath((Long) obj, "listing/");
                NavController.navigate$default(this.$navigator, path, null, 6);
                break;
            }
            case 9: {
                String path = LayoutHelpers.toPath((Long) obj, "merchant/");
                NavController.navigate$default(this.$navigator, path, null, 6);
                break;
            }
            case 10: {
                String path = LayoutHelpers.toPath((Long) obj, "listing/");
                NavController.navigate$default(this.$navigator, path, null, 6);
                break;
            }
            default: {
                String path = LayoutHelpers.toPath((Long) obj, "trips/");
                // The options come from ClickAction variant 6, which also sets popUpTo(-1)
                // inclusive and turns single-top off.
                ClickAction options = new ClickAction(6);
                this.$navigator.navigate(path, options);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
