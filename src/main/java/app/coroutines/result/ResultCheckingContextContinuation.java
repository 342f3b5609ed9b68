/*
 * Suspend block tied to a coroutine context holder whose resume step hands the incoming value to
 * ResultChecks.checkResult and then returns that same value unchanged.
 */
package app.coroutines.result;

import app.coroutine.CoroutineContextHolder;
import app.coroutine.SuspendCallback;
import app.coroutine.lambda.ContextSuspendBlock;

import com.google.android.play.core.appupdate.ResultChecks;

public final class ResultCheckingContextContinuation extends ContextSuspendBlock {
    public ResultCheckingContextContinuation(CoroutineContextHolder coroutineContextHolder, SuspendCallback continuation) {
        // The context holder and the continuation both go to ContextSuspendBlock, and this class
        // keeps no state of its own.
        super(coroutineContextHolder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.checkResult(obj);
        return obj;
    }
}
