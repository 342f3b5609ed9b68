/*
 * Snaps an actions panel fully open or fully closed, depending on whether its offset sits below
 * half the visible width. invoke only unboxes its second argument as a Number and ignores the
 * value. It then builds a fresh copy bound to the given continuation and runs that body at once.
 */
package app.mapui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import app.coroutine.lambda.LambdaWithArity;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import kotlin.ResultKt;

public final class DragSnapEffect extends LambdaWithArity implements Function3<Object, Object, Object, Object> {
    public final MutableFloatState actionsOffset;
    public final float actionsVisiblePx;
    public final MutableState showActions;

    public DragSnapEffect(float actionsVisiblePx, MutableFloatState actionsOffset, MutableState showActions, Continuation continuation) {
        super(3, continuation);
        this.actionsVisiblePx = actionsVisiblePx;
        this.actionsOffset = actionsOffset;
        this.showActions = showActions;
    }

    public final Object invoke(Object scope, Object velocity, Object continuation) {
        ((Number) velocity).floatValue();
        DragSnapEffect dragSnapEffect = new DragSnapEffect(this.actionsVisiblePx, this.actionsOffset, this.showActions, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        dragSnapEffect.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // An offset of 0 means the actions are fully shown. With actionsVisiblePx 200, an offset
        // of 80 is below 100, so showActions becomes true. An offset of 150 makes it false.
        this.showActions.setValue(Boolean.valueOf(this.actionsOffset.getFloatValue() < this.actionsVisiblePx / 2.0f));
        MutableFloatState mutableFloatState = this.actionsOffset;
        int zeroIndex = HomeScreenKt.zeroIndex;
        // This reads showActions after the line above set it, so the offset lands on 0 when shown
        // and on actionsVisiblePx when hidden.
        mutableFloatState.setFloatValue(((Boolean) this.showActions.getValue()).booleanValue() ? 0.0f : this.actionsVisiblePx);
        return Unit.INSTANCE;
    }
}
