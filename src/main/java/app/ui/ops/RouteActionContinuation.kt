/*
 * Runs one of four repository calls for a single routeId, picked by variant, and records the
 * outcome in the view model's uiState. Variant 0 deletes the route, 1 loads its details, 2 marks a
 * notification read, and any other value toggles the saved status. When a call succeeds, the view
 * model reloads data or sets a status message. When it fails, the exception's message is written
 * to errorMessage. run suspends, so each repository call finishes before the follow-up steps run
 * in the caller's coroutine.
 */
package app.ui.ops

import kotlinx.coroutines.flow.update

internal class RouteActionContinuation(
    private val viewModel: OrderHistoryViewModel,
    private val routeId: Long,
    private val variant: Int
) {
    suspend fun run() {
        when (variant) {
            0 -> {
                val result = viewModel.repository.deleteRoute(routeId)
                result
                    .onSuccess {
                        // The orders are reloaded before the success message is set, so the list
                        // no longer shows the deleted route.
                        viewModel.loadOrders()
                        viewModel.uiState.update { state ->
                            state.copy(message = "Route deleted")
                        }
                    }
                    .onFailure { error ->
                        viewModel.uiState.update { state ->
                            state.copy(errorMessage = error.message)
                        }
                    }
            }
            1 -> {
                // Old details and any earlier error are cleared before the fetch, so stale content
                // is not shown while routeDetailsLoading is true.
                viewModel.uiState.update { state ->
                    state.copy(routeDetailsLoading = true, routeDetails = null, errorMessage = null)
                }

                val result = viewModel.repository.fetchRouteDetails(routeId)
                // With getOrNull and exceptionOrNull, exactly one of these is filled. A success
                // stores the details and clears the error, and a failure stores a null
                // routeDetails and the error's message.
                viewModel.uiState.update { state ->
                    state.copy(
                        routeDetailsLoading = false,
                        routeDetails = result.getOrNull(),
                        errorMessage = result.exceptionOrNull()?.message
                    )
                }
            }
            2 -> {
                // The routeId is passed to markNotificationRead unchanged. On success,
                // refreshAfterAction runs and then loadInitialData runs, in that order.
                val result = viewModel.repository.markNotificationRead(routeId)
                result
                    .onSuccess {
                        viewModel.refreshAfterAction()
                        viewModel.loadInitialData()
                    }
                    .onFailure { error ->
                        viewModel.uiState.update { state ->
                            state.copy(errorMessage = error.message)
                        }
                    }
            }
            else -> {
                // Every variant outside 0 to 2 lands here, including negative values.
                val result = viewModel.repository.toggleRouteSaved(routeId)
                result
                    .onSuccess {
                        viewModel.loadOrders()
                        viewModel.uiState.update { state ->
                            state.copy(message = "Route saved status updated")
                        }
                    }
                    .onFailure { error ->
                        viewModel.uiState.update { state ->
                            state.copy(errorMessage = error.message)
                        }
                    }
            }
        }
    }
}
