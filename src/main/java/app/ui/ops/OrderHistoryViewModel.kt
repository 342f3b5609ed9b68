package app.ui.ops

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.Context
import android.location.Location
import android.net.Uri
import app.network.call.DriverApiClient
import com.ralvevio.driverapp.domain.model.GroupedOrderHistory
import com.ralvevio.driverapp.domain.model.PlaceOrderItemRequest
import com.ralvevio.driverapp.domain.model.PlaceOrderRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OrderHistoryViewModel(
    val repository: DriverApiClient
) : ViewModel() {

    private val _uiState = MutableStateFlow(OrderHistoryState())
    val filterState: StateFlow<OrderHistoryState> = _uiState.asStateFlow()

    /** The operations screens' state: cart, orders, routes, incident report. */
    @JvmField
    val uiStateFlow = MutableStateFlow(
        OperationsUiState(
            false, false, emptyList(), false, null, false, false, false, emptyList(), null, false, emptyList(),
            null, emptyList(), null, null, emptyList(), null, null, false, false, null, false, null, false, false,
            null, false, false, null,
        )
    )
    val uiState: MutableStateFlow<OperationsUiState> get() = uiStateFlow
    val operationsUiState: MutableStateFlow<OperationsUiState> get() = uiStateFlow

    /** One more unit of a listing already in the cart, else a new line. */
    fun addToCart(item: CartItem) {
        uiStateFlow.update { state ->
            val present = state.cartItems.any { it.listingId == item.listingId }
            state.copy(
                cartItems = if (present) state.cartItems.map {
                    if (it.listingId == item.listingId) it.copy(quantity = it.quantity + item.quantity) else it
                } else state.cartItems + item,
                message = null,
            )
        }
    }

    fun clearCart() {
        uiStateFlow.update { it.copy(cartItems = emptyList()) }
    }

    /**
     * Places the whole cart; the server makes one order per merchant location. The picked arrival
     * date goes to the chosen order, keyed as the cart groups it ("merchant_location").
     */
    fun checkout(orderKey: String, eta: String) {
        val items = uiStateFlow.value.cartItems
        if (items.isEmpty()) return
        uiStateFlow.update { it.copy(placingOrder = true, message = null, errorMessage = null) }
        viewModelScope.launch {
            val request = PlaceOrderRequest(
                items = items.map { PlaceOrderItemRequest(listingId = it.listingId, quantity = it.quantity) },
                estimatedArrivals = if (eta.isBlank()) null else mapOf(orderKey to eta),
            )
            val result = repository.placeOrder(request)
            uiStateFlow.update { state ->
                state.copy(
                    placingOrder = false,
                    placeOrderResult = result.getOrNull() ?: state.placeOrderResult,
                    cartItems = if (result.isSuccess) emptyList() else state.cartItems,
                    message = result.getOrNull()?.let { "${it.ordersCreated ?: it.orders.size} order(s) placed" },
                    errorMessage = result.exceptionOrNull()?.let { it.message ?: "Failed to place order" },
                )
            }
            if (result.isSuccess) loadOrderHistory()
        }
    }

    fun loadOrderHistory() {
        viewModelScope.launch(block = AlertStateLambda(3, this))
    }

    /** Reloads the routes list. */
    /** Reloads the routes, and the recent routes that the planner's sheet lists with them. */
    fun retryLoad() {
        viewModelScope.launch(block = AlertStateLambda(4, this))
        loadInitialData()
    }

    fun selectRoute(routeId: Long) {
        viewModelScope.launch { RouteActionContinuation(this@OrderHistoryViewModel, routeId, 1).run() }
    }

    fun deleteRoute(routeId: Long) {
        viewModelScope.launch { RouteActionContinuation(this@OrderHistoryViewModel, routeId, 0).run() }
    }

    fun toggleRouteSaved(routeId: Long) {
        viewModelScope.launch { RouteActionContinuation(this@OrderHistoryViewModel, routeId, 3).run() }
    }

    fun createRoute(
        routeName: String, startLocation: String, endLocation: String, startLat: Double, startLng: Double,
        endLat: Double, endLng: Double, estimatedDistance: Double?, truckId: Int?, saveRequested: Boolean,
    ) {
        viewModelScope.launch {
            CreateRouteRunner(
                this@OrderHistoryViewModel, routeName, startLocation, endLocation, startLat, startLng, endLat, endLng,
                estimatedDistance, truckId, saveRequested,
            ).run()
        }
    }

    fun cancelOrders(orderIds: List<Long>) {
        if (orderIds.isNotEmpty()) viewModelScope.launch(block = CancelOrdersJob(this, orderIds))
    }

    /** Marks the report as submitting, then sends it with the last known position, if any. */
    fun submitIncidentReport(context: Context, location: Location?, type: String, description: String, images: List<Uri>) {
        uiStateFlow.update { it.copy(incidentSubmitting = true, incidentSuccess = false, incidentError = null) }
        viewModelScope.launch(
            block = SubmitReportCoroutine(
                this, context, type, location?.latitude, location?.longitude,
                description.takeIf { it.isNotBlank() }, images, null,
            )
        )
    }

    /** Sends an SOS alert from the last known position; the alert the backend holds makes the chrome's SOS active. */
    fun submitSos(location: Location?) {
        if (location == null) {
            uiStateFlow.update { it.copy(sosError = "Location unavailable") }
            return
        }
        uiStateFlow.update { it.copy(sosSubmitting = true, sosSuccess = false, sosError = null) }
        viewModelScope.launch {
            val result = repository.submitSos(location.latitude, location.longitude)
            uiStateFlow.update { state ->
                result.fold(
                    onSuccess = { state.copy(sosSubmitting = false, sosSuccess = true, sosActive = it.active, sosActiveAlertId = it.alertId) },
                    onFailure = { state.copy(sosSubmitting = false, sosError = it.message ?: "Failed to send alert") },
                )
            }
        }
    }

    /** Clears the SOS send and cancel results once their snackbar has been shown. */
    fun clearSosStatus() {
        uiStateFlow.update { it.copy(sosSuccess = false, sosError = null, sosCancelSuccess = false, sosCancelError = null) }
    }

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
        viewModelScope.launch {
            val stats = repository.fetchDashboardStats()
            val recent = repository.fetchRecentRoutes(5)
            uiStateFlow.update {
                it.copy(
                    dashboardStats = stats.getOrNull() ?: it.dashboardStats,
                    recentRoutes = recent.getOrNull() ?: it.recentRoutes,
                )
            }
        }
    }

    /** Reloads the notifications after one was marked read. */
    fun refreshAfterAction() {
        viewModelScope.launch(block = AlertStateLambda(2, this))
    }

    /** Loads the driver's notifications, newest first (the stand-in and the server order them). */
    fun loadNotifications() {
        viewModelScope.launch(block = AlertStateLambda(2, this))
    }

    /** Reads the driver's active SOS alert from the backend, so the chrome shows it as active. */
    fun loadActiveSos() {
        viewModelScope.launch(block = AlertStateLambda(1, this))
    }

    /** Marks one notification read on the backend, then reloads the notifications. */
    fun markNotificationRead(id: Long) {
        viewModelScope.launch { RouteActionContinuation(this@OrderHistoryViewModel, id, 2).run() }
    }

    fun refreshOrders() {
        loadOrderHistory()
    }

    /** Reloads the order history and the routes, after an order or a route changed. */
    fun loadOrders() {
        loadOrderHistory()
        retryLoad()
    }

    private fun reloadOrders() {
        viewModelScope.launch { }
    }

    companion object {
        /** The factory AppNavHost builds this view model with (ViewModelFactory kind 0). */
        fun Factory(repository: DriverApiClient) = ViewModelFactory(repository, 0)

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

/** The route planner's status filter and search endpoints. */
data class OrderHistoryState(
    val isFilterApplied: Boolean = false,
    val showFilterSheet: Boolean = false,
    val filterStatus: String? = null,
    val useStartCurrentLocation: Boolean = false,
    val useDestinationCurrentLocation: Boolean = false,
    val searchStartPoint: AddressSuggestion? = null,
    val showSearchResults: Boolean = false,
    val searchDestinationPoint: AddressSuggestion? = null,
)
