/*
 * Reacts to lifecycle events on behalf of a suspended caller. When the start event arrives it
 * launches a job in the given scope and stores it in the shared holder. When the stop event
 * arrives it cancels that job and clears the holder. On ON_DESTROY it resumes the continuation,
 * which ends the caller's suspension.
 */
package androidx.lifecycle

import app.coroutine.sync.CancellableJob
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import work.LifecycleBlock

class k0_2(
    flowStartEvent: Lifecycle.Event, jobHolder: Ref.ObjectRef<Job?>,
    scope: CoroutineScope, stopEvent: Lifecycle.Event,
    continuation: CancellableContinuation<Unit>, flow: CancellableJob,
    collector: LifecycleBlock
) :
    LifecycleEventObserver {
    val flowStartEvent: Lifecycle.Event
    val jobHolder: Ref.ObjectRef<Job?>
    val scope: CoroutineScope
    val stopEvent: Lifecycle.Event
    val continuation: CancellableContinuation<Unit>
    val collector: LifecycleBlock
    val flow: CancellableJob

    init {
        this.flowStartEvent = flowStartEvent
        this.jobHolder = jobHolder
        this.scope = scope
        this.stopEvent = stopEvent
        this.continuation = continuation
        this.flow = flow
        this.collector = collector
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == flowStartEvent) {
            // This returns early, so the start event never reaches the destroy check below.
            jobHolder.element = scope.launch(block = j0_2(flow, collector, null))
            return
        } else if (event == stopEvent) {
            // Clearing the holder means the next start event launches a new job, and a cleanup
            // that runs afterwards finds nothing left to cancel.
            jobHolder.element?.cancel(null)
            jobHolder.element = null
        }
        // This is not an else branch: if the stop event is itself ON_DESTROY, the job is cancelled
        // and the caller is resumed on the same event.
        if (event == Lifecycle.Event.ON_DESTROY) {
            continuation.resumeWith(Result.success(Unit))
        }
    }
}
