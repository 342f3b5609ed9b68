/*
 * Cancels a batch of orders one at a time through the owner's repository, then merges the outcome
 * into the owner's UI state flow. The first update sets the cancelling flag and clears both
 * messages. The loop counts successes, records their ids and keeps one failure message. The second
 * update removes cancelled ids from each group, drops groups left empty and sets the user
 * messages. Finally it asks the owner to refresh orders, load initial data and load orders, in
 * that order.
 */
package app.ui.ops

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Acts as a suspend function taking a CoroutineScope; the body never reads the scope.
 */
class CancelOrdersJob(
    private val owner: OrderHistoryViewModel,
    private val orderIds: List<Long>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        owner.uiStateFlow.update {
            it.copy(cancellingOrder = true, message = null, errorMessage = null)
        }
        
        var successCount = 0
        var lastError: String? = null
        val successfulOrderIds = mutableSetOf<Long>()
        
        // Cancels run in sequence, and a failed id does not stop the ones after it.
        for (orderId in orderIds) {
            owner.repository.cancelOrder(orderId).fold(
                onSuccess = {
                    successCount++
                    successfulOrderIds.add(orderId)
                },
                onFailure = { error ->
                    // Only the first failure message is reported
                    if (lastError == null) {
                        lastError = error.message
                    }
                }
            )
        }
        
        owner.uiStateFlow.update { state ->
            val updatedOrders = if (successfulOrderIds.isNotEmpty()) {
                state.orders.mapNotNull { grouped ->
                    val filteredOrders = grouped.orders.filter { it.id !in successfulOrderIds }
                    if (filteredOrders.isEmpty()) {
                        null
                    } else {
                        // If nothing in a group was cancelled, the group total stays as it was.
                        // Example: 1 of 3 orders cancelled gives the sum of the remaining two
                        // grandTotal values. If neither remaining order has a grandTotal, the old
                        // total is kept.
                        val recalculatedTotal = if (filteredOrders.size == grouped.orders.size) {
                            grouped.totalAmount
                        } else {
                            filteredOrders
                                .mapNotNull { it.grandTotal }
                                .takeIf { it.isNotEmpty() }
                                ?.sum()
                                ?: grouped.totalAmount
                        }

                        grouped.copy(
                            orders = filteredOrders,
                            totalAmount = recalculatedTotal
                        )
                    }
                }
            } else {
                state.orders
            }

            // Runs in both branches, so it applies even when no cancel succeeded.
            val normalized = OrderHistoryViewModel.withoutCancelledOrders(updatedOrders)

            state.copy(
                cancellingOrder = false,
                orders = normalized,
                message = if (successCount > 0) {
                    // Example: 2 of 3 succeed gives "2 of 3 orders cancelled" plus the first
                    // failure's message, which may be null. With 0 successes, including an empty
                    // id list, a missing message falls back to the generic error.
                    if (successCount == orderIds.size) "Order cancelled"
                    else "$successCount of ${orderIds.size} orders cancelled"
                } else null,
                errorMessage = if (successCount == 0) lastError ?: "Failed to cancel order" else lastError
            )
        }

        owner.refreshOrders()
        owner.loadInitialData()
        owner.loadOrders()
    }
}
