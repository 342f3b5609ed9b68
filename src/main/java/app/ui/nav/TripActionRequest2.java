package app.ui.nav;

import app.result.Unit;
import app.ui.trips.ActionDispatcher;

import com.bumptech.glide.c_2;

import navigation.NavController;

import functions.NodeFactory;

/**
 * Opens one screen for a trip, chosen by kind: 0 update-status, 1 upload-doc, 2 upload-pod, 3
 * add-expense, 4 funds, 5 signature, 6 the trips list, any other the trip detail.
 */
public final class TripActionRequest2 implements NodeFactory {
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
                // A null tripId is concatenated as the text "null", for example
                // "trips/null/update-status".
                NavController.send$default(this.api, "trips/" + this.tripId + "/update-status", c_2.p(new ClickAction(2)), 4);
                break;
            case 1:
                NavController.send$default(this.api, "trips/" + this.tripId + "/upload-doc", c_2.p(new ActionDispatcher(20)), 4);
                break;
            case 2:
                NavController.send$default(this.api, "trips/" + this.tripId + "/upload-pod", c_2.p(new ClickAction(4)), 4);
                break;
            case 3:
                NavController.send$default(this.api, "trips/" + this.tripId + "/add-expense", c_2.p(new ActionDispatcher(25)), 4);
                break;
            case 4:
                NavController.send$default(this.api, "trips/" + this.tripId + "/funds", c_2.p(new ActionDispatcher(17)), 4);
                break;
            case 5:
                NavController.send$default(this.api, "trips/" + this.tripId + "/signature", c_2.p(new ActionDispatcher(24)), 4);
                break;
            case 6:
                // Only kind 6 leaves tripId out of the route; the id goes to PointerInputHandler
                // instead.
                NavController.send$default(this.api, "trips", c_2.p(new PointerInputHandler(0, this.tripId)), 4);
                break;
            default:
                NavController.send$default(this.api, "trips/" + this.tripId, c_2.p(new PointerInputHandler(1, this.tripId)), 4);
                break;
        }
        return Unit.INSTANCE;
    }
}
