/*
 * Maps an integer kind to one navigation step on a NavController, run as a no-argument callback
 * that returns Unit. Kinds 0 to 4, 7 and 8 open "notifications". Kinds 5, 6 and 16 open
 * "register", "forgot-password" and "rewards/terms". Kinds 19, 24 and 26 open
 * "fuel-provider-wallets", "trips/create" and "merchants", each with an ActionDispatcher as
 * navigate's second argument. Every other value, including values outside 0 to 28, pops back with
 * navigateUp.
 */
package app.ui.nav;

import kotlin.Unit;

import app.ui.trips.ActionDispatcher;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class RouteNavigationAction implements Function0<Unit> {
    public final int kind;
    public final NavController navController;

    /**
     * kind is fixed at construction, so each instance always performs the same step. Calling
     * invoke with a null navController throws NullPointerException.
     */
    public RouteNavigationAction(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Unit invoke() {
        // Case order has no effect, since each kind matches exactly one label. Unlisted values
        // such as -1 or 40 reach default and navigate up.
        switch (kind) {
            case 1:
                navController.navigate("notifications");
                break;
            case 5:
                navController.navigate("register");
                break;
            case 6:
                navController.navigate("forgot-password");
                break;
            case 8:
                navController.navigate("notifications");
                break;
            case 9:
                navController.navigateUp();
                break;
            case 11:
                navController.navigateUp();
                break;
            case 13:
                navController.navigateUp();
                break;
            case 15:
                navController.navigateUp();
                break;
            case 17:
                navController.navigateUp();
                break;
            case 19:
                {
                    // The three routes that take options each pass a different ActionDispatcher
                    // kind: 28 for fuel-provider-wallets, 29 for trips/create and 11 for
                    // merchants.
                    ActionDispatcher dispatcher = new ActionDispatcher(28);
                    navController.navigate("fuel-provider-wallets", dispatcher);
                    break;
                }
            case 22:
                navController.navigateUp();
                break;
            case 24:
                {
                    ActionDispatcher dispatcher = new ActionDispatcher(29);
                    navController.navigate("trips/create", dispatcher);
                    break;
                }
            case 27:
                navController.navigateUp();
                break;
            case 14:
                navController.navigateUp();
                break;
            case 18:
                navController.navigateUp();
                break;
            case 21:
                navController.navigateUp();
                break;
            case 25:
                navController.navigateUp();
                break;
            case 16:
                navController.navigate("rewards/terms");
                break;
            case 2:
                navController.navigate("notifications");
                break;
            case 7:
                navController.navigate("notifications");
                break;
            case 28:
                navController.navigateUp();
                break;
            case 10:
                navController.navigateUp();
                break;
            case 20:
                navController.navigateUp();
                break;
            case 26:
                {
                    ActionDispatcher dispatcher = new ActionDispatcher(11);
                    navController.navigate("merchants", dispatcher);
                    break;
                }
            case 4:
                navController.navigate("notifications");
                break;
            case 3:
                navController.navigate("notifications");
                break;
            case 12:
                navController.navigateUp();
                break;
            case 0:
                navController.navigate("notifications");
                break;
            case 23:
                navController.navigateUp();
                break;
            default:
                navController.navigateUp();
                break;
        }
        // Reached after whichever branch ran, so callers of the Function0 always get Unit.
        return Unit.INSTANCE;
    }
}
