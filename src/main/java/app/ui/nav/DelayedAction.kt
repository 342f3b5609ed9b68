package app.ui.nav

import session.AppDependencies

// Coroutine body: both kinds pass the value on to the service.
public class DelayedAction(
    private val kind: Int,
    private val service: AppDependencies,
    private val delayMillis: Long?
) {
    /**
     * delayMillis must be non-null here: both branches force-unwrap it and throw
     * NullPointerException when it is missing.
     */
    public suspend operator fun invoke() {
        if (this.kind == 0) {
            service.invoke(delayMillis!!)
        } else {
            service.invoke(delayMillis!!)
        }
    }
}
