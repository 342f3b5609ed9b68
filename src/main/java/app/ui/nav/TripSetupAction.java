package app.ui.nav;

import app.result.Unit;

import o1.DirtyState;

import z7.ValueCallback;

/**
 * Fills the DirtyState handed in with pop-up options: back to "trips/<id>" for variant 0, or to
 * "trips/<id>/signature" for any other variant.
 */
public final class TripSetupAction implements ValueCallback {
    public final int variant;
    public final Long tripId;

    public TripSetupAction(int i, Long l) {
        this.variant = i;
        this.tripId = l;
    }

    @Override // z7.ValueCallback
    public final Object invoke(Object obj) {
        int i = this.variant;
        DirtyState dirtyState = (DirtyState) obj;
        switch (i) {
            case 0:
                dirtyState.getClass();
                // A null tripId is concatenated as "null", giving "trips/null".
                dirtyState.setPopUpToRoute("trips/" + this.tripId);
                dirtyState.setPopUpToId(-1);
                // Both branches set identical flags; only the route differs.
                dirtyState.inclusive = true;
                dirtyState.saveState = false;
                dirtyState.launchSingleTop = true;
                break;
            default:
                dirtyState.getClass();
                dirtyState.setPopUpToRoute("trips/" + this.tripId + "/signature");
                dirtyState.setPopUpToId(-1);
                dirtyState.inclusive = true;
                dirtyState.saveState = false;
                dirtyState.launchSingleTop = true;
                break;
        }
        return Unit.INSTANCE;
    }
}
