/*
 * A no-argument callback that performs one navigation step on a NavController, chosen by kind.
 * Kind 6 opens fuel-networks and kind 16 opens fuel-provider-wallets, each with an object passed
 * as navigate's second argument. Kinds 21 and 24 pop the back stack. Every other kind, including
 * values outside 0 to 28, navigates to notifications. Each call returns Unit.
 */
package app.ui.nav;

import kotlin.Unit;
import app.ui.trips.ActionDispatcher;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class NotificationsAction implements Function0 {
    /**
     * Fixed at construction; most values lead to the same notifications route.
     */
    public final int kind;
    /**
     * The controller that every navigation step goes through, held for the callback's lifetime.
     */
    public final NavController api;

    public NotificationsAction(NavController navController, int kind) {
        this.kind = kind;
        this.api = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.api.navigate("notifications");
                break;
            case 1:
                this.api.navigate("notifications");
                break;
            case 2:
                this.api.navigate("notifications");
                break;
            case 3:
                this.api.navigate("notifications");
                break;
            case 4:
                this.api.navigate("notifications");
                break;
            case 5:
                this.api.navigate("notifications");
                break;
            case 6:
                // ClickAction(11) is passed as navigate's second argument, the navigation options
                // block.
                this.api.navigate("fuel-networks", new ClickAction(11));
                break;
            case 7:
                this.api.navigate("notifications");
                break;
            case 8:
                this.api.navigate("notifications");
                break;
            case 9:
                this.api.navigate("notifications");
                break;
            case 10:
                this.api.navigate("notifications");
                break;
            case 11:
                this.api.navigate("notifications");
                break;
            case 12:
                this.api.navigate("notifications");
                break;
            case 13:
                this.api.navigate("notifications");
                break;
            case 14:
                this.api.navigate("notifications");
                break;
            case 15:
                this.api.navigate("notifications");
                break;
            case 16:
                // Same shape as kind 6, with ActionDispatcher(14) as the options argument.
                this.api.navigate("fuel-provider-wallets", new ActionDispatcher(14));
                break;
            case 17:
                this.api.navigate("notifications");
                break;
            case 18:
                this.api.navigate("notifications");
                break;
            case 19:
                this.api.navigate("notifications");
                break;
            case 20:
                this.api.navigate("notifications");
                break;
            case 21:
                // The boolean from popBackStack is ignored, so when there is nothing to pop the
                // callback has no effect.
                this.api.popBackStack();
                break;
            case 22:
                this.api.navigate("notifications");
                break;
            case 23:
                this.api.navigate("notifications");
                break;
            case 24:
                // Same back navigation as kind 21.
                this.api.popBackStack();
                break;
            case 25:
                this.api.navigate("notifications");
                break;
            case 26:
                this.api.navigate("notifications");
                break;
            case 27:
                this.api.navigate("notifications");
                break;
            case 28:
                this.api.navigate("notifications");
                break;
            // Reached for any kind not listed above, including negative ones.
            default:
                this.api.navigate("notifications");
                break;
        }
        return Unit.INSTANCE;
    }
}
