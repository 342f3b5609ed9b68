/*
 * Moves the actions offset to match the showActions flag: 0 when the flag is true,
 * actionsVisiblePx when it is false. create copies the three captured fields under a new
 * continuation. invoke creates that copy and runs invokeSuspend on it directly with Unit.
 */
package app.mapui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import app.coroutine.lambda.LambdaWithArity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import kotlin.ResultKt;

public final class ScrollOffsetEffect extends LambdaWithArity implements Function2<Object, Object, Object> {
    public final MutableFloatState actionsOffset;
    public final float actionsVisiblePx;
    public final MutableState showActions;

    public ScrollOffsetEffect(float actionsVisiblePx, MutableFloatState actionsOffset, MutableState showActions, Continuation continuation) {
        super(2, continuation);
        this.actionsVisiblePx = actionsVisiblePx;
        this.showActions = showActions;
        this.actionsOffset = actionsOffset;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new ScrollOffsetEffect(this.actionsVisiblePx, this.actionsOffset, this.showActions, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((ScrollOffsetEffect) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // With actionsVisiblePx 200, a true flag sets the offset to 0 and a false flag sets it to
        // 200. Unlike the drag snap, the current offset is never read here.
        this.actionsOffset.setFloatValue(((Boolean) this.showActions.getValue()).booleanValue() ? 0.0f : this.actionsVisiblePx);
        int zeroIndex = HomeScreenKt.zeroIndex;
        return Unit.INSTANCE;
    }
}
