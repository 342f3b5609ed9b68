/*
 * Performs one route-creation request for OrderHistoryViewModel. It marks the shared UI state as
 * creating, sends a CreateRouteRequest through the view model's repository, then writes either the
 * error or a success message back into that state. On success it also asks the view model to
 * reload.
 */
package app.ui.ops

import com.ralvevio.driverapp.domain.model.CreateRouteRequest

/**
 * Every request field is fixed at construction, so each runner sends one route. saveRequested
 * picks status 1 or 0 and the success text.
 */
class CreateRouteRunner(
    private val viewModel: OrderHistoryViewModel,
    private val routeName: String,
    private val startLocation: String,
    private val endLocation: String,
    private val startLat: Double,
    private val startLng: Double,
    private val endLat: Double,
    private val endLng: Double,
    private val estimatedDistance: Double?,
    private val truckId: Int?,
    private val saveRequested: Boolean,
) {
    suspend fun run() {
        val uiState = viewModel.uiStateFlow

        // Retry until the state update is applied atomically.
        while (true) {

            val current = uiState.value

            // message and errorMessage are cleared up front so results from an earlier run don't
            // linger. If another writer changes the state between the read and the compare, the
            // copy is rebuilt from the fresh value.
            if (uiState.compareAndSet(current, current.copy(
                creatingRoute = true,
                message = null,
                errorMessage = null,))) break
        }

        val result =
            viewModel.repository.createRoute(
                CreateRouteRequest(
                    routeName = routeName,
                    startLocation = startLocation,
                    endLocation = endLocation,
                    startLat = startLat,
                    startLng = startLng,
                    endLat = endLat,
                    endLng = endLng,
                    estimatedDistance = estimatedDistance,
                    truckId = truckId,
                    status = if (saveRequested) 1 else 0,
                ),
            )

        // On failure, errorMessage takes the exception's message, which can be null, and no reload
        // is triggered.
        if (result.isFailure) {

            while (true) {

                val current = uiState.value

                if (uiState.compareAndSet(current, current.copy(

                    creatingRoute = false,
                    errorMessage = result.exceptionOrNull()?.message,
                ))) break
            }
        } else {

            while (true) {

                val current = uiState.value

                if (uiState.compareAndSet(current, current.copy(

                    creatingRoute = false,
                    message =
                        if (saveRequested) {
                            "Route saved successfully"
                        } else {
                            "Route planned successfully"
                        },
                ))) break
            }
            // The reload starts only after creatingRoute is back to false and the success message
            // is stored.
            viewModel.retryLoad()
        }
    }
}
