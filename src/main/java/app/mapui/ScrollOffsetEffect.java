package app.mapui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import app.coroutine.Continuation;
import app.coroutine.lambda.LambdaWithArity;
import app.driver.coroutines.CoroutineScope;
import app.functions.NodeSetter;
import app.result.Unit;

import com.google.android.play.core.appupdate.ResultChecks;

/**
 * Sets the actions offset from showActions: 0 when shown, actionsVisiblePx when hidden. For
 * example, it gives 0 when shown and 200 when hidden if actionsVisiblePx is 200.
 */
public final class ScrollOffsetEffect extends LambdaWithArity implements NodeSetter {
    public final MutableFloatState actionsOffset;
    public final float actionsVisiblePx;
    public final MutableState showActions;

    public ScrollOffsetEffect(float actionsVisiblePx, MutableFloatState actionsOffset, MutableState showActions, Continuation continuation) {
        super(2, continuation);
        this.actionsVisiblePx = actionsVisiblePx;
        this.showActions = showActions;
        this.actionsOffset = actionsOffset;
    }

    /**
     * The value is ignored. The new instance reuses the same states so both effects act on one
     * shared offset.
     */
    public final Continuation create(Object value, Continuation continuation) {
        return new ScrollOffsetEffect(this.actionsVisiblePx, this.actionsOffset, this.showActions, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((ScrollOffsetEffect) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        this.actionsOffset.setFloatValue(((Boolean) this.showActions.getValue()).booleanValue() ? 0.0f : this.actionsVisiblePx);
        int zeroIndex = HomeScreenKt.zeroIndex;
        return Unit.INSTANCE;
    }
}
