package app.ui.trips

import com.ralvevio.driverapp.domain.model.CreateTripRequest
import com.ralvevio.driverapp.domain.model.Trip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The trip view model's own coroutine bodies, chosen by [kind]: 0 loads the trip list and then the
 * active trip, 1 creates a trip from the [CreateTripRequest] in [argument] (or finds the trip
 * whose load reference is the String in [argument]), opens it and passes it to [onDone], 2 loads the lookups, 3 loads the detail of the trip whose id is [argument].
 * (TripActionContinuation, LoadDataSuspend and LoadDataJob hold the same bodies merged with other
 * areas' and the coroutine library's, and cannot be compiled.)
 */
class ActionContinuation(
    private val viewModel: TripViewModel,
    private val argument: Any?,
    private val onDone: ((Trip) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.mutableUiState
        when (kind) {
            0 -> {
                state.update { it.copy(loading = true, error = null) }
                val loaded = viewModel.repository.fetchTrips().getOrElse { error ->
                    // The active trip is not fetched after a failed list.
                    viewModel.handleError(error) { state.update { it.copy(loading = false) } }
                    return
                }
                state.update {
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
                // A failure here keeps the previous active trip.
                viewModel.repository.fetchActiveTrip().onSuccess { active -> state.update { it.copy(activeTrip = active) } }
            }
            1 -> {
                state.update { it.copy(isSubmitting = true, error = null) }
                // A String is a load reference to look up (DispatchLambda kind 4), else a new trip.
                val result = if (argument is String) viewModel.repository.fetchTripByLoadRef(argument) else viewModel.repository.createTrip(argument as CreateTripRequest)
                result.fold(
                    onSuccess = { trip ->
                        state.update { it.copy(isSubmitting = false, message = if (argument is String) null else "Trip created.") }
                        viewModel.loadTrip(trip.id)
                        onDone?.invoke(trip)
                    },
                    onFailure = { error -> viewModel.handleError(error) { state.update { it.copy(isSubmitting = false) } } },
                )
            }
            // A lookup failure keeps the previous lists.
            2 -> viewModel.repository.fetchTripLookups().onSuccess { lookups ->
                state.update {
                    it.copy(statuses = lookups.statuses, documentTypes = lookups.documentTypes, expenseCategories = lookups.expenseCategories)
                }
            }
            else -> {
                val id = argument as Long
                // The message stays only while the same trip stays selected.
                state.update { it.copy(loading = true, message = it.message.takeIf { _ -> it.selectedTripDetail?.trip?.id == id }, error = null) }
                viewModel.repository.fetchTripDetail(id).fold(
                    onSuccess = { payload -> state.update { it.copy(loading = false, selectedTripDetail = payload) } },
                    onFailure = { error -> viewModel.handleError(error, StateResetAction(viewModel, 3)) },
                )
            }
        }
    }
}
