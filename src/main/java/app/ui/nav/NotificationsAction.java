package app.ui.nav;

import app.result.Unit;
import app.ui.trips.ActionDispatcher;

import navigation.NavController;

import functions.NodeFactory;

/**
 * One navigation action per kind. Only four kinds differ: 6 opens fuel-networks, 16 opens
 * fuel-provider-wallets, and 21 and 24 pop the back stack. Every other kind goes to notifications,
 * including any value past 28.
 */
public final class NotificationsAction implements NodeFactory {
    public final int kind;
    public final NavController api;

    public NotificationsAction(NavController navController, int kind) {
        this.kind = kind;
        this.api = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each notifications case is separate, so editing one changes only the callers
                // that pass that kind; AppNavHostContent uses kinds 1 and 9.
                NavController.send$default(this.api, "notifications", null, 6);
                break;
            case 1:
                NavController.send$default(this.api, "notifications", null, 6);
                break;
            case 2:
                NavController.send$default(this.api, "notifications", null, 6);
                break;
            case 3:
                NavController.send$default(this.api, "notifications", null, 6);
                break;
            case 4:
                NavController.send$default(this.api, "notifications", null, 6);
                break;
            case 5:
                NavController.send$default(this.api, "notifications", null, 6);
                break;
            case 6:
                // These two routes go through navigateTo with a builder action, while send$default
                // calls here always pass null.
                this.api.navigateTo("fuel-networks", new ClickAction(11));
                break;
            case 7:
                NavController.send$default(this.api, "notifications", null, 6);
                break;
            case 8:
                NavController.send$default(this.api, "notifications", null, 6);
                break;
            case 9:
                NavController.send$default(this.api, "notifications", null, 6);
                break;
            case 10:
                NavController.send$default(this.api, "notifications", null, 6);
                break;
            case 11:
                NavController.send$default(this.api, "notifications", null, 6);
                break;
            case 12:
                NavController.send$default(this.api, "notifications", null, 6);
                break;
            case 13:
                NavController.send$default(this.api, "notifications", null, 6);
                break;
            case 14:
                NavController.send$default(this.api, "notifications", null, 6);
                break;
            case 15:
                NavController.send$default(this.api, "notifications", null, 6);
                break;
            case 16:
                this.api.navigateTo("fuel-provider-wallets", new ActionDispatcher(14));
                break;
            case 17:
                NavController.send$default(this.api, "notifications", null, 6);
                break;
            case 18:
                NavController.send$default(this.api, "notifications", null, 6);
                break;
            case 19:
                NavController.send$default(this.api, "notifications", null, 6);
                break;
            case 20:
                NavController.send$default(this.api, "notifications", null, 6);
                break;
            case 21:
                // Pops the back stack without sending any route.
                this.api.popBackStack();
                break;
            case 22:
                NavController.send$default(this.api, "notifications", null, 6);
                break;
            case 23:
                NavController.send$default(this.api, "notifications", null, 6);
                break;
            case 24:
                this.api.popBackStack();
                break;
            case 25:
                NavController.send$default(this.api, "notifications", null, 6);
                break;
            case 26:
                NavController.send$default(this.api, "notifications", null, 6);
                break;
            case 27:
                NavController.send$default(this.api, "notifications", null, 6);
                break;
            case 28:
                NavController.send$default(this.api, "notifications", null, 6);
                break;
            default:
                NavController.send$default(this.api, "notifications", null, 6);
                break;
        }
        return Unit.INSTANCE;
    }
}
