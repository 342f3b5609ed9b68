/*
 * Submits a trip action as a suspend lambda. It flags submitting and clears the error, then
 * completes the trip or starts the journey through the repository, passing the optional GPS data.
 * On success it clears the flag, sets a message, reloads the trip and calls onDone. On failure the
 * error goes to handleError with a StateResetAction.
 */
package app.ui.trips

import com.ralvevio.driverapp.domain.model.GpsData
import com.ralvevio.driverapp.domain.model.Trip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class TripActionSuspend(
    private val viewModel: TripViewModel,
    private val tripId: Long,
    private val gps: GpsData?,
    private val onDone: () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // isSubmitting is set before the repository call, so it stays true for the whole request;
        // only the success path here sets it back to false.
        viewModel.mutableUiState.update { state ->
            state.copy(
                isSubmitting = true,
                error = null
            )
        }
        // kind 0 completes the trip, any other kind starts the journey
        val result = if (kind == 0) {
            viewModel.repository.completeTrip(tripId, gps)
        } else {
            viewModel.repository.startJourney(tripId, gps)
        }
        result.fold(
            onSuccess = { updatedTrip: Trip ->
                val successMessage = if (kind == 0) "Trip completed." else "Journey started."
                viewModel.mutableUiState.update { state ->
                    state.copy(
                        isSubmitting = false,
                        message = successMessage
                    )
                }
                viewModel.loadTrip(tripId)
                onDone()
            },
            onFailure = { err: Throwable ->
                val action = StateResetAction(viewModel, if (kind == 0) 1 else 6)
                viewModel.handleError(err, action)
            }
        )
    }
}
