package app.ui.trips

import com.ralvevio.driverapp.domain.model.CreateTripRequest
import com.ralvevio.driverapp.domain.model.Trip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The create-trip submit (TripActionHandler kind 0, [kind] 1): creates a trip from the
 * [CreateTripRequest] in [argument], opens it and passes it to [onDone]. The trip view model's
 * other bodies are the first commit's TripActionContinuation, LoadDataSuspend and LoadDataJob.
 */
class ActionContinuation(
    private val viewModel: TripViewModel,
    private val argument: Any?,
    private val onDone: ((Trip) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.mutableUiState
        state.update { it.copy(isSubmitting = true, error = null) }
        viewModel.repository.createTrip(argument as CreateTripRequest).fold(
            onSuccess = { trip ->
                state.update { it.copy(isSubmitting = false, message = "Trip created.") }
                viewModel.loadTrip(trip.id)
                onDone?.invoke(trip)
            },
            onFailure = { error -> viewModel.handleError(error) { state.update { it.copy(isSubmitting = false) } } },
        )
    }
}
