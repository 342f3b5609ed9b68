/*
 * Restart lambda that re-runs one of two composables with a stored click factory and changed-flag
 * mask.
 */
package app.ui.trips;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.result.Unit;
import app.ui.ops.OrdersScreenKt;
import functions.NodeFactory;
import functions.NodeSetter;

public final class ComposableWrapper implements NodeSetter {
    public final int mode;
    public final NodeFactory onClick;
    public final int changedFlags;

    /**
     * The first int is the changed-flag mask and the second is the mode, so swapping them selects
     * the wrong composable.
     */
    public ComposableWrapper(int i, int i2, NodeFactory nodeFactory) {
        this.mode = i2;
        this.onClick = nodeFactory;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.mode) {
            case 0:
                // Mode 0 re-runs the trip navigate button, and any other mode re-runs the empty
                // state of the orders screen. Both get the stored mask with bit 1 set, passed
                // through updateChangedFlags.
                TripRouteSection.navigateButton(this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                OrdersScreenKt.ordersEmptyState(this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
