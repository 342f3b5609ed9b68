/*
 * Maps an integer variant, fixed at construction, to one single-argument callback, so one class
 * can serve as many lambdas. Variants 0–13 and 18–23 set options on a NavOptionsBuilder for a
 * navigate call, and 1, 6, 21 and 22 also pop a named route off the back stack. Variants 14–17
 * declare a route argument on a NavArgumentBuilder. Variants 24–28, and any other value, turn an
 * item into a key such as an id. Each branch casts its argument, so an argument of the wrong type
 * for the variant throws ClassCastException.
 */
package app.ui.nav;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavType;
import kotlin.Pair;
import app.ui.screens.DialCountry;
import com.ralvevio.driverapp.domain.model.ServiceCategory;
import com.ralvevio.driverapp.domain.model.ServiceListing;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickAction implements Function1 {
    /**
     * Picks the branch in invoke; any value outside 0–28, negative ones included, falls to the
     * default branch, which behaves like 27.
     */
    public final int variant;

    public ClickAction(int i) {
        this.variant = i;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // A branch that only changes a builder returns Unit.INSTANCE; a key-selector branch
        // returns the value it extracted.
        switch (this.variant) {
            case 0:
                NavOptionsBuilder navigateTo = (NavOptionsBuilder) obj;
                // getClass() is called only for its null check: a null builder throws
                // NullPointerException here, before any option is set.
                navigateTo.getClass();
                // With single-top launch, navigating to a destination already on top of the back
                // stack reuses that entry instead of stacking a second copy.
                navigateTo.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 1:
                NavOptionsBuilder navigateTo2 = (NavOptionsBuilder) obj;
                navigateTo2.getClass();
                // Pops the back stack up to the entry whose route is change-password; inclusive
                // true removes that entry as well, and saveState false discards its saved state so
                // it cannot be restored later.
                navigateTo2.popUpTo("change-password", popUpTo -> {
                    popUpTo.setInclusive(true);
                    popUpTo.setSaveState(false);
                    return Unit.INSTANCE;
                });
                navigateTo2.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 2:
                NavOptionsBuilder navigateTo3 = (NavOptionsBuilder) obj;
                navigateTo3.getClass();
                navigateTo3.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 3:
                NavOptionsBuilder navigateTo4 = (NavOptionsBuilder) obj;
                navigateTo4.getClass();
                navigateTo4.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 4:
                NavOptionsBuilder navigateTo5 = (NavOptionsBuilder) obj;
                navigateTo5.getClass();
                navigateTo5.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 5:
                NavOptionsBuilder navigateTo6 = (NavOptionsBuilder) obj;
                navigateTo6.getClass();
                navigateTo6.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 6:
                NavOptionsBuilder navigateTo7 = (NavOptionsBuilder) obj;
                navigateTo7.getClass();
                // RouteNavigationAction2's default branch uses this variant, so after a trip
                // opens, trips/create and everything above it leave the back stack and Back does
                // not return to the creation form.
                navigateTo7.popUpTo("trips/create", popUpTo -> {
                    popUpTo.setInclusive(true);
                    popUpTo.setSaveState(false);
                    return Unit.INSTANCE;
                });
                navigateTo7.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 7:
                NavOptionsBuilder navigateTo8 = (NavOptionsBuilder) obj;
                navigateTo8.getClass();
                navigateTo8.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 8:
                NavOptionsBuilder navigateTo9 = (NavOptionsBuilder) obj;
                navigateTo9.getClass();
                navigateTo9.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 9:
                NavOptionsBuilder navigateTo10 = (NavOptionsBuilder) obj;
                navigateTo10.getClass();
                navigateTo10.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 10:
                NavOptionsBuilder navigateTo11 = (NavOptionsBuilder) obj;
                navigateTo11.getClass();
                navigateTo11.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 11:
                NavOptionsBuilder navigateTo12 = (NavOptionsBuilder) obj;
                navigateTo12.getClass();
                navigateTo12.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 12:
                NavOptionsBuilder navigateTo13 = (NavOptionsBuilder) obj;
                navigateTo13.getClass();
                navigateTo13.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 13:
                NavOptionsBuilder navigateTo14 = (NavOptionsBuilder) obj;
                navigateTo14.getClass();
                navigateTo14.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 14:
                // Declares an optional string argument: it is nullable with a null default, so a
                // route that omits it still resolves and the screen reads null.
                NavArgumentBuilder configure = (NavArgumentBuilder) obj;
                configure.getClass();
                configure.setType(NavType.StringType);
                configure.setNullable(true);
                configure.setDefaultValue(null);
                return Unit.INSTANCE;
            case 15:
                // Variants 15 and 16 repeat variant 14's optional-string declaration.
                NavArgumentBuilder configure2 = (NavArgumentBuilder) obj;
                configure2.getClass();
                configure2.setType(NavType.StringType);
                configure2.setNullable(true);
                configure2.setDefaultValue(null);
                return Unit.INSTANCE;
            case 16:
                NavArgumentBuilder configure3 = (NavArgumentBuilder) obj;
                configure3.getClass();
                configure3.setType(NavType.StringType);
                configure3.setNullable(true);
                configure3.setDefaultValue(null);
                return Unit.INSTANCE;
            case 17:
                NavArgumentBuilder configure4 = (NavArgumentBuilder) obj;
                configure4.getClass();
                // This long argument is not marked nullable; when it is absent it reads as -1, so
                // a screen can compare against -1 to detect a missing id.
                configure4.setType(NavType.LongType);
                configure4.setDefaultValue(-1L);
                return Unit.INSTANCE;
            case 18:
                NavOptionsBuilder navigateTo15 = (NavOptionsBuilder) obj;
                navigateTo15.getClass();
                navigateTo15.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 19:
                NavOptionsBuilder navigateTo16 = (NavOptionsBuilder) obj;
                navigateTo16.getClass();
                navigateTo16.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 20:
                ((NavOptionsBuilder) obj).setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 21:
                NavOptionsBuilder navigateTo17 = (NavOptionsBuilder) obj;
                navigateTo17.getClass();
                // Removes the login entry and everything above it, so pressing Back after this
                // navigation cannot return to login.
                navigateTo17.popUpTo("login", popUpTo -> {
                    popUpTo.setInclusive(true);
                    popUpTo.setSaveState(false);
                    return Unit.INSTANCE;
                });
                navigateTo17.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 22:
                NavOptionsBuilder navigateTo18 = (NavOptionsBuilder) obj;
                navigateTo18.getClass();
                // Same pattern for home: the existing home entry and everything above it are
                // popped before the new destination is pushed.
                navigateTo18.popUpTo("home", popUpTo -> {
                    popUpTo.setInclusive(true);
                    popUpTo.setSaveState(false);
                    return Unit.INSTANCE;
                });
                navigateTo18.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 23:
                ((NavOptionsBuilder) obj).setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 24:
                // Identity selector: returns its argument unchanged, whatever its type.
                return obj;
            case 25:
                DialCountry it = (DialCountry) obj;
                it.getClass();
                // Returns the country's code field rather than the country object.
                return it.code;
            case 26:
                Pair<? extends Comparable<?>, ? extends Comparable<?>> visibleRange = (Pair) obj;
                visibleRange.getClass();
                // Returns the pair's first component; for the pair (3, 10) the result is 3.
                return (Comparable) visibleRange.getFirst();
            case 27:
                ServiceListing listing = (ServiceListing) obj;
                listing.getClass();
                // Returns the listing id, so two listings with the same id give the same key.
                return listing.getId();
            case 28:
                ServiceCategory category = (ServiceCategory) obj;
                category.getClass();
                // Same idea for categories: the key is the category id.
                return category.getId();
            default:
                // Runs for variant 29 and any other unlisted value, returning the listing id just
                // as variant 27 does.
                ServiceListing listing2 = (ServiceListing) obj;
                listing2.getClass();
                return listing2.getId();
        }
    }
}
