/*
 * Runs one of six view-model operations, chosen by caseIndex, as a suspend function object. Each
 * branch calls a method on viewModel.repository and writes the outcome into viewModel.uiStateFlow
 * through update with copy, so only the named fields change. Indices 0 to 4 cancel SOS, refresh
 * SOS, load notifications, load orders and load routes. Any other index marks notifications read.
 */
package app.ui.ops

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class AlertStateLambda(
    private val caseIndex: Int,
    private val viewModel: OrderHistoryViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not read; the outcome depends only on caseIndex and the repository
     * result.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                // Cancel the active SOS alert
                val result = viewModel.repository.cancelSos()
                // sosCancelling is cleared on both outcomes, so the cancel control never stays
                // busy.
                if (result.isSuccess) {
                    viewModel.uiStateFlow.update {
                        it.copy(
                            sosActive = false,
                            sosActiveAlertId = null,
                            sosCancelling = false,
                            sosCancelSuccess = true,
                        )
                    }
                } else {
                    viewModel.uiStateFlow.update {
                        it.copy(
                            sosCancelling = false,
                            sosCancelError = result.exceptionOrNull()?.message ?: "Failed to cancel alert",
                        )
                    }
                }
            }
            1 -> {
                // Refresh the currently active SOS alert, if any
                val result = viewModel.repository.fetchSosActive()
                // A failed fetch leaves the SOS fields as they were. A success with a null
                // response, or with active false, clears both fields.
                if (result.isSuccess) {
                    val response = result.getOrNull()
                    if (response != null && response.active) {
                        viewModel.uiStateFlow.update {
                            it.copy(sosActive = true, sosActiveAlertId = response.alertId)
                        }
                    } else {
                        viewModel.uiStateFlow.update {
                            it.copy(sosActive = false, sosActiveAlertId = null)
                        }
                    }
                }
            }
            2 -> {
                // On failure the earlier notifications stay, and errorMessage keeps its previous
                // value when the throwable has no message.
                viewModel.repository.fetchNotifications().fold(
                    onSuccess = { inbox ->
                        viewModel.uiStateFlow.update {
                            it.copy(
                                notifications = inbox,
                                errorMessage = null,
                            )
                        }
                    },
                    onFailure = { throwable ->
                        viewModel.uiStateFlow.update {
                            it.copy(
                                errorMessage = throwable.message ?: it.errorMessage,
                            )
                        }
                    },
                )
            }
            3 -> {
                viewModel.uiStateFlow.update {
                    // The old error is cleared before the fetch, so it does not show while
                    // ordersLoading is true.
                    it.copy(ordersLoading = true, errorMessage = null)
                }
                val result = viewModel.repository.fetchOrders(limit = 20)
                // On failure, orders becomes an empty list and errorMessage takes the exception
                // message. On success, errorMessage is null and withoutCancelledOrders filters the
                // fetched list.
                viewModel.uiStateFlow.update {
                    it.copy(
                        ordersLoading = false,
                        orders = OrderHistoryViewModel.withoutCancelledOrders(result.getOrDefault(emptyList())),
                        errorMessage = result.exceptionOrNull()?.message,
                    )
                }
            }
            4 -> {
                viewModel.uiStateFlow.update { it.copy(loadingRoutes = true, errorMessage = null) }
                val result = viewModel.repository.fetchRoutes(limit = 100)
                // This mirrors the orders branch: on failure routes is empty, and on success
                // errorMessage is null.
                viewModel.uiStateFlow.update {
                    it.copy(
                        loadingRoutes = false,
                        routes = result.fold(onSuccess = { routes -> routes }, onFailure = { emptyList() }),
                        errorMessage = result.exceptionOrNull()?.message,
                    )
                }
            }
            else -> {
                // This branch also catches negative indices and any index above 4.
                val result = viewModel.repository.markAllNotificationsRead()
                if (result.isSuccess) {
                    // Orders and initial data are reloaded only on success. The confirmation
                    // message is set after both calls return.
                    viewModel.loadOrders()
                    viewModel.loadInitialData()
                    viewModel.uiStateFlow.update {
                        it.copy(message = "All notifications marked read")
                    }
                } else {
                    // On failure the notification list is untouched, and errorMessage may become
                    // null when the exception has no message.
                    viewModel.uiStateFlow.update {
                        it.copy(errorMessage = result.exceptionOrNull()?.message)
                    }
                }
            }
        }
    }
}
