package app.ui.ops

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.call.DriverApiClient
import com.ralvevio.driverapp.domain.model.GroupedOrderHistory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OrderHistoryViewModel(
    private val repository: DriverApiClient
) : ViewModel() {

    private val _uiState = MutableStateFlow(OrderHistoryState())
    val uiState: StateFlow<OrderHistoryState> = _uiState.asStateFlow()

    /**
     * Clears only the status filter and closes the sheet. Route start and destination points are
     * left untouched.
     */
    fun clearFilters() {
        _uiState.update {
            it.copy(
                isFilterApplied = false,
                showFilterSheet = false,
                filterStatus = null
            )
        }
    }

    /**
     * Clears the route endpoints and search results but keeps the status filter.
     */
    fun resetFilters() {
        _uiState.update {
            it.copy(
                useStartCurrentLocation = false,
                useDestinationCurrentLocation = false,
                searchStartPoint = null,
                showSearchResults = false,
                searchDestinationPoint = null
            )
        }
    }

    // Failed lookups yield no suggestions.
    suspend fun suggestMerchants(query: String, limit: Int): List<AddressSuggestion> =
        if (query.length >= 3) repository.autocompleteAddresses(query, limit).getOrDefault(emptyList()) else emptyList()

    // Failed route calculations yield no route.
    suspend fun findRoutes(waypoints: List<RoutePoint>): RouteResult? =
        if (waypoints.size >= 2) repository.calculateRouteGeometry(waypoints, "drive").getOrNull() else null

    fun loadInitialData() {
        viewModelScope.launch { }
    }

    fun refreshOrders() {
        viewModelScope.launch { }
    }

    private fun loadOrders() {
        viewModelScope.launch { }
    }

    private fun reloadOrders() {
        viewModelScope.launch { }
    }

    companion object {
        /**
         * Drops every group whose overall status is cancelled, and removes cancelled orders from
         * the groups it keeps. A group left with no active orders is dropped too.
         */
        fun withoutCancelledOrders(groups: List<GroupedOrderHistory>): List<GroupedOrderHistory> =
            groups.mapNotNull { group ->
                if (!isCancelled(group.overallStatus)) {
                    val activeOrders = group.orders.filterNot { isCancelled(it.orderStatus) }
                    if (activeOrders.isEmpty()) {
                        null
                    } else {
                        // The group total stays as it was when no order was removed, or when no
                        // remaining order has a grand total. Otherwise it becomes the sum of the
                        // remaining grand totals, with a null counted as 0. For example, orders of
                        // 40.0, null and a cancelled 25.0 give a total of 40.0.
                        group.copy(
                            orders = activeOrders,
                            totalAmount = if (activeOrders.size == group.orders.size || activeOrders.isEmpty())
                                group.totalAmount
                            else if (activeOrders.none { it.grandTotal != null })
                                group.totalAmount
                            else
                                activeOrders.sumOf { it.grandTotal ?: 0.0 }
                        )
                    }
                } else {
                    null
                }
            }

        /**
         * Matching ignores case and surrounding spaces, and accepts both spellings. A null status
         * never counts as cancelled.
         */
        private fun isCancelled(status: String?): Boolean = status?.trim()?.lowercase() in setOf("cancelled", "canceled")
    }
}
