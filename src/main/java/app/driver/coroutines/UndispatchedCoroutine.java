/*
 * Holds a per-thread pair of a context and a state value for a coroutine that resumes its
 * continuation k. The constructor adds a2_2.h to the context when absent and, unless the
 * continuation's p7.d_2.h entry is an s_2, stores the context with the value from o8.a_2.l through
 * setThreadLocal. p passes any stored pair to o8.a_2.g and removes it, then resumes k with z_2.u
 * of the result.
 */
package app.driver.coroutines;

public final class UndispatchedCoroutine extends o8.r_2 {
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal threadLocal = new ThreadLocal();

    public UndispatchedCoroutine(p7.g_2 coroutineContext,
            p7.c_2 continuation) {
        super(coroutineContext.get(a2_2.h) == null
                ? coroutineContext.plus(a2_2.h) : coroutineContext,
                continuation);
        if (!(continuation.getContext().get(
                p7.d_2.h) instanceof s_2)) {
            Object oldState = o8.a_2.l(coroutineContext, null);
            o8.a_2.g(coroutineContext, oldState);
            setThreadLocal(coroutineContext, oldState);
        }
    }

    /**
     * Returns false only when a pair was once set and none is left on this thread, as after p
     * removed it; the entry is removed in every case.
     */
    public final boolean clearThreadLocal() {
        boolean z = threadLocalIsSet;
        boolean z2 = false;
        if (z && threadLocal.get() == null) {
            z2 = true;
        }
        threadLocal.remove();
        return !z2;
    }

    public final void setThreadLocal(p7.g_2 coroutineContext, Object oldState) {
        threadLocalIsSet = true;
        threadLocal.set(new l7.i_2(coroutineContext, oldState));
    }

    @Override
    public final void p(Object result) {
        Object state;
        if (threadLocalIsSet) {
            l7.i_2 pair = (l7.i_2) threadLocal.get();
            if (pair != null) {
                o8.a_2.g((p7.g_2) pair.h, pair.i);
            }
            threadLocal.remove();
        }
        state = z_2.u(result);
        p7.c_2 continuation = k;
        p7.g_2 coroutineContext = continuation.getContext();
        Object oldState = o8.a_2.l(coroutineContext, null);
        UndispatchedCoroutine undispatched = oldState != o8.a_2.d
                ? z_2.A(continuation, coroutineContext, oldState) : null;
        try {
            this.k.resumeWith(state);
        } finally {
            if (undispatched == null || undispatched.clearThreadLocal()) {
                o8.a_2.g(coroutineContext, oldState);
            }
        }
    }
}
