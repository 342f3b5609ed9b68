/*
 * A no-argument callback that navigates to a trip screen for tripId, with kind choosing the route
 * and an options object passed as navigate's second argument. Routes are built by string
 * concatenation, so tripId 42 with kind 2 gives trips/42/upload-pod, and a null tripId appears as
 * the text null.
 */
package app.ui.nav;

import kotlin.Unit;
import app.ui.trips.ActionDispatcher;


import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class TripActionRequest2 implements Function0 {
    public final int kind;
    public final Long tripId;
    public final NavController api;

    public TripActionRequest2(NavController navController, Long tripId, int kind) {
        this.kind = kind;
        this.api = navController;
        this.tripId = tripId;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 5 append a fixed suffix to trips/<id>, and each pairs with its own
                // ClickAction or ActionDispatcher code.
                this.api.navigate("trips/" + this.tripId + "/update-status", new ClickAction(2));
                break;
            case 1:
                this.api.navigate("trips/" + this.tripId + "/upload-doc", new ActionDispatcher(20));
                break;
            case 2:
                this.api.navigate("trips/" + this.tripId + "/upload-pod", new ClickAction(4));
                break;
            case 3:
                this.api.navigate("trips/" + this.tripId + "/add-expense", new ActionDispatcher(25));
                break;
            case 4:
                this.api.navigate("trips/" + this.tripId + "/funds", new ActionDispatcher(17));
                break;
            case 5:
                this.api.navigate("trips/" + this.tripId + "/signature", new ActionDispatcher(24));
                break;
            case 6:
                // Only kind 6 leaves tripId out of the route; the id goes to TripSetupAction
                // instead.
                this.api.navigate("trips", new TripSetupAction(0, this.tripId));
                break;
            default:
                // Any kind other than 0 to 6 opens trips/<id>, for example trips/42, with
                // TripSetupAction(1, tripId).
                this.api.navigate("trips/" + this.tripId, new TripSetupAction(1, this.tripId));
                break;
        }
        return Unit.INSTANCE;
    }
}
