/*
 * No-argument action that snaps the progress and visibility states to the nearest anchor between
 * the captured initial and target values. It uses the same helper as SuspendUpdateLambda but runs
 * it directly, not inside a coroutine.
 */
package app.ui.ops;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0<Unit> {
    public final float initialValue;
    public final float targetValue;
    public final MutableFloatState progressState;
    public final MutableState visibleState;

    public ResetStateAction(float initialValue, float targetValue, MutableFloatState progressState, MutableState visibleState) {
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.progressState = progressState;
        this.visibleState = visibleState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The two floats and both states are passed through unchanged; every effect comes from the
        // helper writing to the shared states.
        ActiveRouteComposables.snapToNearestAnchor(this.initialValue, this.targetValue, this.progressState, this.visibleState);
        return Unit.INSTANCE;
    }
}
