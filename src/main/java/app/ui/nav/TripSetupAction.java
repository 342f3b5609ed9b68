/*
 * Configures navigation options for leaving a trip flow: it pops the back stack up to a trip route
 * built from the id and turns on single-top launch.
 */
package app.ui.nav;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import kotlin.Unit;


import kotlin.jvm.functions.Function1;

public final class TripSetupAction implements Function1 {
    public final int variant;
    public final Long tripId;

    public TripSetupAction(int i, Long l) {
        this.variant = i;
        this.tripId = l;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        NavOptionsBuilder dirtyState = (NavOptionsBuilder) obj;
        switch (i) {
            case 0:
                dirtyState.getClass();
                // With tripId 7 this pops through trips/7, or through trips/7/signature in the
                // other variant, using the inclusive settings below.
                dirtyState.popUpTo("trips/" + this.tripId, TripSetupAction::inclusive);
                // Single top stops a second copy of the destination from being pushed when it is
                // already on top.
                dirtyState.setLaunchSingleTop(true);
                break;
            default:
                dirtyState.getClass();
                dirtyState.popUpTo("trips/" + this.tripId + "/signature", TripSetupAction::inclusive);
                dirtyState.setLaunchSingleTop(true);
                break;
        }
        return Unit.INSTANCE;
    }

    // The popped route goes too, and its state is not saved.
    private static Unit inclusive(PopUpToBuilder popUpTo) {
        popUpTo.setInclusive(true);
        popUpTo.setSaveState(false);
        return Unit.INSTANCE;
    }
}
