package app.ui.trips;

import androidx.navigation.NavOptionsBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Navigation options for the tab and list routes (home, cart, orders, fuel networks); every kind
 * opens its route single-top, so a repeated tap does not stack a second copy.
 */
public final class SiteSheetContent implements Function1<NavOptionsBuilder, Unit> {
    public final int kind;

    public SiteSheetContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(NavOptionsBuilder options) {
        options.setLaunchSingleTop(true);
        return Unit.INSTANCE;
    }
}
