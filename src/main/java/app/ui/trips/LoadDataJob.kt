/*
 * Runs as a suspend lambda over a CoroutineScope that sets one of three view models' state to
 * loading, fetches one record by id from that view model's repository, and writes the payload or
 * an error back. The job number picks both the branch and the view-model type that obj is cast to.
 * Every state write is a compare-and-set retry loop, so a change made elsewhere between the read
 * and the set is not overwritten. Failures in the first two branches go to the view model's
 * handleError with a follow-up action object, while the third branch writes the error message into
 * its own state.
 */
package app.ui.trips

import androidx.lifecycle.ViewModel
import com.ralvevio.driverapp.domain.model.FuelOrderDetailPayload
import com.ralvevio.driverapp.domain.model.RewardNetworkHistoryPayload
import com.ralvevio.driverapp.domain.model.TripDetailPayload
import app.ui.nav.ClickActionLambda
import melvolin.MelvoLinController
import app.rewards.DriverViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Loads one record by id into the view model's UI state: 0 = trip detail, 1 = fuel order detail, otherwise reward network history.
class LoadDataJob(
    private val obj: ViewModel,
    private val id: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val job: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * obj must match job (TripViewModel for 0, MelvoLinController for 1, DriverViewModel
     * otherwise), or the cast throws ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (job) {
            0 -> {
                val flow = obj as TripViewModel
                val state = flow.mutableUiState
                // Reads a snapshot, builds the new state from it, and retries if another writer
                // changed the state before compareAndSet.
                while (true) {
                    val value = state.value
                    // For example, with trip 7 selected, loading id 7 keeps the message, while
                    // loading id 9 or loading with nothing selected clears it.
                    val trip = value.selectedTripDetail?.trip
                    // The message is kept only while the same trip stays selected.
                    val message = if (trip != null && trip.id == id) value.message else null
                    if (state.compareAndSet(value, value.copy(loading = true, message = message, error = null))) {
                        break
                    }
                }
                // The fetch is given the value's exceptionOrNull and getOrThrow, so a failure
                // comes back as a value here rather than being thrown.
                val call = flow.repository.fetchTripDetail(id)
                val exception = call.exceptionOrNull()
                if (exception == null) {
                    // getOrThrow cannot throw in this branch because exceptionOrNull was null just
                    // above.
                    val payload: TripDetailPayload = call.getOrThrow()
                    while (true) {
                        val value = state.value
                        // Only loading and the detail are replaced, so a message set by another
                        // writer during the fetch is kept.
                        if (state.compareAndSet(value, value.copy(loading = false, selectedTripDetail = payload))) {
                            break
                        }
                    }
                } else {
                    // Here the loading flag is not cleared in this branch; any reset is left to
                    // handleError and the action passed to it.
                    flow.handleError(exception, StateResetAction(flow, 3))
                }
            }
            1 -> {
                val flow2 = obj as MelvoLinController
                val state2 = flow2.stateFlow
                while (true) {
                    val value = state2.value
                    // Unlike the trip branch, any existing message is left as it is.
                    if (state2.compareAndSet(value, value.copy(loading = true, error = null))) {
                        break
                    }
                }
                val call2 = flow2.repository.fetchFuelOrderDetail(id)
                val exception2 = call2.exceptionOrNull()
                if (exception2 == null) {
                    val p0: FuelOrderDetailPayload = call2.getOrThrow()
                    while (true) {
                        val value = state2.value
                        if (state2.compareAndSet(value, value.copy(loading = false, selectedOrderDetail = p0))) {
                            break
                        }
                    }
                } else {
                    // As with trips, the error and any state reset go through handleError and the
                    // action passed to it.
                    flow2.handleError(exception2, ClickActionLambda(flow2, 1))
                }
            }
            else -> {
                val driverViewModel = obj as DriverViewModel
                val state3 = driverViewModel.uiState
                while (true) {
                    val value = state3.value
                    // Clears the previous program and history before the fetch, so the old data is
                    // not shown under a new id while loading.
                    if (state3.compareAndSet(value, value.copy(
                            loading = true,
                            error = null,
                            selectedProgram = null,
                            selectedHistory = emptyList(),
                        ))) {
                        break
                    }
                }
                val call3 = driverViewModel.repository.fetchNetworkRewardHistory(id)
                val exception3 = call3.exceptionOrNull()
                if (exception3 == null) {
                    val call3Value: RewardNetworkHistoryPayload = call3.getOrThrow()
                    while (true) {
                        val value = state3.value
                        // Both the program and the entries come from the same payload, so they
                        // always describe the same network.
                        val result = value.copy(
                            loading = false,
                            selectedProgram = call3Value.program,
                            selectedHistory = call3Value.entries,
                        )
                        if (state3.compareAndSet(value, result)) {
                            break
                        }
                    }
                } else {
                    while (true) {
                        val value = state3.value
                        // A fixed fallback text is used when the exception has no message, so
                        // error is never set to null on failure.
                        val error: String = exception3.message ?: "Could not load programme history"
                        if (state3.compareAndSet(value, value.copy(loading = false, error = error))) {
                            break
                        }
                    }
                }
            }
        }
    }
}
