/*
 * Packs several unrelated coroutine bodies into one suspend function value: trip list and
 * load-reference lookups, running a scope block, sending to a channel, forwarding and emitting
 * flow values, scrolling a lazy list, tap detection, a timed hint, saving a rewards PIN and saving
 * SOS contacts. The caller picks the body with kind and supplies receiver and argument. The invoke
 * argument serves as scope, collector, pointer scope or emitted value, depending on kind. Most
 * view-model branches mark the state busy, call the repository, then store the result or clear the
 * busy flag on failure.
 */
package app.ui.trips

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.input.pointer.PointerInputScope
import com.ralvevio.driverapp.domain.model.ActivePlannedRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.SendingCollector
import app.rewards.loadRewards
import app.rewards.DriverViewModel as RewardsViewModel
import ui.settings.SettingsViewModel as SosContactsViewModel

/**
 * Coroutine bodies selected by [kind]; [receiver] and [argument] hold the values each body captures.
 */
class TripActionContinuation(
    var receiver: Any?,
    val argument: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves receiver null, which suits kinds that read only argument and scope. Kind 10 then
     * treats the route as absent and shows the hint, while kinds 1, 8 and 11 and the SOS branch
     * fail their receiver casts.
     */
    constructor(argument: Any?, completion: Any?, kind: Int) : this(null, argument, completion, kind)

    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalCoroutinesApi::class)
    override suspend fun invoke(scope: Any?): Any? {
        // Each kind casts receiver, argument and scope to its own types, so a mismatched kind
        // throws ClassCastException. Kind 4 and any kind outside 0 to 11 fall to the SOS branch.
        when (kind) {
            0 -> {
                val viewModel = argument as TripViewModel
                viewModel.mutableUiState.update { it.copy(loading = true, error = null) }
                val payload = viewModel.repository.fetchTrips()
                // A failed trip-list fetch stops here, so the state keeps its old trips and
                // fetchActiveTrip is never called.
                payload.exceptionOrNull()?.let { error ->
                    viewModel.handleError(error) { viewModel.mutableUiState.update { it.copy(loading = false) } }
                    return Unit
                }
                val loaded = payload.getOrThrow()
                viewModel.mutableUiState.update {
                    it.copy(
                        loading = false,
                        trips = loaded.trips,
                        tripsEnabled = loaded.tripsEnabled,
                        canCreateTrips = loaded.canCreateTrips,
                        driverType = loaded.driverType,
                        truckingCompanyId = loaded.truckingCompanyId,
                        tripsMessage = loaded.message,
                    )
                }
                // The active trip is fetched only after the list is stored. A failure here is
                // ignored, leaving activeTrip as it was with loading already false.
                val active = viewModel.repository.fetchActiveTrip()
                active.onSuccess { payloadTrip ->
                    viewModel.mutableUiState.update {
                        it.copy(
                            activeTrip = payloadTrip,
                        )
                    }
                }
            }
            1 -> {
                val viewModel = receiver as TripViewModel
                viewModel.mutableUiState.update { it.copy(loading = true, error = null) }
                // Here receiver holds the view model and argument is the value passed to
                // fetchTripByLoadRef.
                val payload = viewModel.repository.fetchTripByLoadRef(argument as String)
                val error = payload.exceptionOrNull()
                if (error == null) {
                    val trip = payload.getOrThrow()
                    viewModel.mutableUiState.update { it.copy(loading = false) }
                    // loading is cleared before loadTrip runs with the found trip's id. Only that
                    // id is used; the lookup result itself is not stored in the state.
                    viewModel.loadTrip(trip.id)
                } else {
                    viewModel.handleError(error) { viewModel.mutableUiState.update { it.copy(loading = false) } }
                }
            }
            2 -> {
                // Runs a suspend block, such as a DocumentUploadJob, with the invoke argument as
                // its CoroutineScope.
                val block = argument as suspend (CoroutineScope) -> Unit
                block(scope as CoroutineScope)
            }
            3 -> {
                val channel = argument as SendChannel<Unit>
                // Report the outcome of the send as a channel result.
                val sent = runCatching { channel.send(Unit) }
                return if (sent.isSuccess) {
                    ChannelResult.success(Unit)
                } else {
                    ChannelResult.closed<Unit>(sent.exceptionOrNull())
                }
            }
            5 -> {
                val flow = argument as Flow<Any?>
                // SendingCollector sends each collected value into the producer scope's channel,
                // so kind 5 relays the flow into a produced channel.
                flow.collect(SendingCollector(scope as ProducerScope<Any?>))
            }
            6 -> {
                val flow = argument as Flow<Any?>
                // Collects the flow straight into the collector passed to invoke, re-emitting
                // every value in order.
                flow.collect(scope as FlowCollector<Any?>)
            }
            7 -> {
                val collector = argument as FlowCollector<Any?>
                // This is the reverse of kind 6: the invoke argument is the value, and argument is
                // the collector that receives it.
                collector.emit(scope)
            }
            8 -> {
                val labels = receiver as List<*>
                // An empty label list skips both the frame wait and the scroll.
                if (labels.isEmpty()) return Unit
                // Scroll back to the top once the next frame has been drawn.
                withFrameNanos { }
                (argument as LazyListState).scrollToItem(0)
            }
            9 -> {
                val pointerScope = scope as PointerInputScope
                val onTap = argument as () -> Unit
                // detectTapGestures suspends while the pointer scope is active and calls onTap for
                // each detected tap.
                pointerScope.detectTapGestures(onTap = { onTap() })
            }
            10 -> {
                val route = receiver as ActivePlannedRoute?
                val visible = argument as MutableState<Boolean>
                // A non-null route returns at once and leaves visible unchanged.
                if (route != null) return Unit
                // Show the hint for four seconds when no planned route is active.
                visible.value = true
                // If the coroutine is cancelled during this delay, the reset to false below does
                // not run.
                delay(4_000)
                visible.value = false
            }
            11 -> {
                val viewModel = receiver as RewardsViewModel
                // Clearing message and error first keeps an earlier outcome from showing next to
                // this one.
                viewModel.uiState.update { it.copy(submitting = true, message = null, error = null) }
                val result = viewModel.repository.setRewardsPin(argument as String)
                val error = result.exceptionOrNull()
                if (error == null) {
                    viewModel.uiState.update { it.copy(submitting = false, message = "Rewards PIN saved.") }
                    // Rewards are reloaded only on success, after the success message is set.
                    loadRewards(viewModel)
                } else {
                    // An exception without a message falls back to the fixed text.
                    viewModel.uiState.update { it.copy(submitting = false, error = error.message ?: "Could not set PIN") }
                }
            }
            else -> {
                val viewModel = receiver as SosContactsViewModel
                val result = viewModel.repository.saveSosContacts(argument as List<Nothing>)
                // Both outcomes clear saving, but only success sets saved. This branch never sets
                // saving to true itself.
                if (!result.isFailure) {
                    viewModel._uiState.update { it.copy(saving = false, saved = true) }
                } else {
                    viewModel._uiState.update {
                        it.copy(
                            saving = false,
                            error = result.exceptionOrNull()?.message ?: "Failed to save SOS contacts",
                        )
                    }
                }
            }
        }
        // Every branch that falls through, and every early return except kind 3's, yields Unit.
        return Unit
    }
}
