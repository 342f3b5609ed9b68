/*
 * Navigates to one of four top-level routes by variant: 0 opens home, 1 discover, 2 cart, and any
 * other value settings, each with its own option builder passed to navigate.
 */
package app.ui.nav;

import app.ui.trips.SiteSheetContent;

import kotlin.Unit;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class TabNavigationAction implements Function0 {
    public final int variant;
    public final NavController navController;

    public TabNavigationAction(NavController navController, int i) {
        this.variant = i;
        this.navController = navController;
    }

    @Override // Function0
    public final Object invoke() {
        int i = this.variant;
        NavController navController = this.navController;
        switch (i) {
            case 0:
                navController.navigate("home", new SiteSheetContent(10));
                return Unit.INSTANCE;
            case 1:
                navController.navigate("discover", new NavOptionsAction(19));
                return Unit.INSTANCE;
            case 2:
                navController.navigate("cart", new SiteSheetContent(9));
                return Unit.INSTANCE;
            default:
                // Negative or out-of-range variants also land here, so an unexpected value opens
                // settings instead of failing.
                navController.navigate("settings", new NavOptionsAction(18));
                return Unit.INSTANCE;
        }
    }
}
