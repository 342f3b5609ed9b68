/*
 * TextItemContent case 0 runs coil's BitmapFactoryDecoder decode as a blocking call tied to the
 * coroutine's context. An interrupt of the decoding thread surfaces as a CancellationException.
 * create stores the decode lambda in extra and the scope in subject; invoke builds a fresh
 * instance and runs its suspend body.
 */
package app.driver.coroutines;

/*
 * TextItemContent's case 0, kept apart and out of the build: a copy of the coroutines library's
 * runInterruptible (kotlinx.coroutines.InterruptibleKt.runInterruptibleInExpectedContext and its
 * ThreadState) around coil's BitmapFactoryDecoder decode. The app uses the real libraries.
 */
final class TextItemContentKind0 {

    // create
        case 0:
            TextItemContent lambda = new TextItemContent((b6.c_2) extra, continuation);
            lambda.subject = object;
            return lambda;

    // invoke
        case 0:
            /**
             * invoke goes through create, so subject holds this call's scope before invokeSuspend
             * reads it.
             */
            return ((TextItemContent) create((w_2) scope,
                    (p7.c_2) continuation)).invokeSuspend(l7.p_2.a);

    // ctx
            p7.g_2 coroutineContext;

    // suspend
            case 0:
                com.google.android.play.core.appupdate.b_2.o(obj);
                /**
                 * The context comes from the scope stored by create and is used to build the
                 * thread state.
                 */
                coroutineContext = ((w_2) subject).getCoroutineContext();
                b6.c_2 decodeLambda = (b6.c_2) extra;
                try {
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    u1_2 threadState = new u1_2();
                    threadState.m = z_2.o(z_2.l(coroutineContext), true, threadState);
                    AtomicIntegerFieldUpdater stateUpdater = u1_2.n;
                    while (true) {
                        int state = stateUpdater.get(threadState);
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                u1_2.l(state);
                                throw null;
                            }
                        } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                            continue;
                        }
                        try {
                            return BitmapFactoryDecoder.a((BitmapFactoryDecoder) decodeLambda.i);
                        } finally {
                            // k() runs whether the decode returns or throws.
                            threadState.k();
                        }
                    }
                } catch (InterruptedException e) {
                    // The interrupt becomes the cause of the CancellationException.
                    throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
                }

    // ctor
    public TextItemContent(b6.c_2 decodeLambda, p7.c_2 completion) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, completion);
        // stateCase 0 selects this case in create, invoke and the suspend body.
        stateCase = 0;
        extra = decodeLambda;
    }

}
