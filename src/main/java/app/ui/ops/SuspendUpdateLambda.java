/*
 * Suspend lambda of three arguments (a scope, a float value and a continuation) that snaps the
 * progress and visibility states to the nearest anchor between the captured initial and target
 * values. Each invoke builds a fresh instance bound to the given continuation and runs its body
 * directly. The work therefore finishes before invoke returns, and nothing suspends.
 */
package app.ui.ops;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import app.coroutine.Continuation;
import app.coroutine.lambda.LambdaWithArity;
import app.driver.coroutines.CoroutineScope;
import app.functions.ComposeFunction3;
import app.result.Unit;

import kotlin.ResultKt;

public final class SuspendUpdateLambda extends LambdaWithArity implements ComposeFunction3 {
    public final float initialValue;
    public final float targetValue;
    public final MutableFloatState progressState;
    public final MutableState visibleState;

    public SuspendUpdateLambda(float initialValue, float targetValue, MutableFloatState progressState,
            MutableState visibleState, Continuation completion) {
        // Declares arity 3 to the base class and passes along the completion continuation, which
        // the copy built in invoke receives.
        super(3, completion);
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.progressState = progressState;
        this.visibleState = visibleState;
    }

    @Override // app.functions.ComposeFunction3
    public final Object invoke(Object scopeArg, Object valueArg, Object continuationArg) {
        // Only the continuation argument is used: the scope is cast but unused, and the float
        // value is read and discarded, so the snap ignores the value passed in.
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        ((Number) valueArg).floatValue();
        Continuation completion = (Continuation) continuationArg;
        MutableFloatState mutableFloatState = this.progressState;
        MutableState mutableState = this.visibleState;
        SuspendUpdateLambda suspendUpdateLambda = new SuspendUpdateLambda(this.initialValue, this.targetValue, mutableFloatState, mutableState, completion);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is ignored, and invoke returns Unit whatever that result is.
        suspendUpdateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried by the resumed result before any state is touched.
        ResultKt.throwOnFailure(result);
        MutableFloatState mutableFloatState = this.progressState;
        float initialValue = this.initialValue;
        float targetValue = this.targetValue;
        ActiveRouteComposables.snapToNearestAnchor(initialValue, targetValue, mutableFloatState, this.visibleState);
        return Unit.INSTANCE;
    }
}
