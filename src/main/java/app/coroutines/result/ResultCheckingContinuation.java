/*
 * This is the context-free twin of ResultCheckingContextContinuation: invokeSuspend passes the
 * resumed value to ResultChecks.checkResult and returns it as is, with the continuation held by
 * SuspendBlock.
 */
package app.coroutines.result;

import app.coroutine.SuspendCallback;
import app.coroutine.lambda.SuspendBlock;

import com.google.android.play.core.appupdate.ResultChecks;

public final class ResultCheckingContinuation extends SuspendBlock {
    public ResultCheckingContinuation(SuspendCallback continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.checkResult(obj);
        return obj;
    }
}
