/*
 * Forwards a cause to handler at most once: j switches the volatile flag from 0 to 1 through
 * invokedUpdater, and only the call that wins that compare-and-set calls handler.invoke, so
 * repeated or concurrent calls do nothing.
 */
package app.driver.coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceCancelHandler extends f1_2 {
    public static final AtomicIntegerFieldUpdater invokedUpdater;

    public final e1_2 handler;

    // Looked up by name by invokedUpdater.
    private volatile int _invoked$volatile;

    static {
        invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceCancelHandler.class, "_invoked$volatile");
    }

    public OnceCancelHandler(e1_2 handler) {
        this.handler = handler;
        _invoked$volatile = 0;
    }

    @Override
    public final boolean i() {
        return true;
    }

    @Override
    public final void j(Throwable cause) {
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            handler.invoke(cause);
        }
    }
}
