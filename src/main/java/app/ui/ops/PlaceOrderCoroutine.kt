/*
 * Keeps the state of an order history and driver dashboard screen in one MutableStateFlow, which
 * the UI reads through the read-only uiState. loadOrders fetches a page of orders and either
 * replaces the list or appends to it. placeOrder submits a one-item order and, on success, starts
 * order reloads and a dashboard refresh. loadInitialData gathers online status, the driver's
 * trips, the first consignment's route points and the tenant's consignments for this driver, then
 * writes them in one update. Each public call launches its own coroutine in viewModelScope, and
 * every write uses update { copy(...) }, so fields a write does not name keep their current
 * values.
 */
package app.ui.ops

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.OrdersRepository
import app.data.UserPreferences
import app.result.Failure
import app.result.Success
import com.ralvevio.driverapp.domain.model.PlaceOrderItemRequest
import com.ralvevio.driverapp.domain.model.PlaceOrderRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class OrderHistoryViewModel @Inject constructor(
    private val repository: OrdersRepository,
    private val userPreferences: UserPreferences
) : ViewModel() {

    private val _uiState: MutableStateFlow<OrderHistoryState> = MutableStateFlow(OrderHistoryState())
    /**
     * The same flow object is exposed under its read-only type, so collectors see every update
     * made through _uiState.
     */
    val uiState: StateFlow<OrderHistoryState> = _uiState

    /**
     * A null page means a first load: it sets loadingOrders rather than loadingMoreOrders, and the
     * result replaces the list, as page 1 does; any other page appends. hasMoreOrders reads false
     * while the request runs.
     */
    fun loadOrders(page: Int? = null) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    loadingOrders = page == null,
                    loadingMoreOrders = page != null,
                    ordersError = null,
                    ordersEmptyMessage = null,
                    hasMoreOrders = false
                )
            }

            when (val result = repository.getMyOrders(page)) {
                is Success -> {
                    // Each missing part of the nullable payload has a fallback: no items gives an
                    // empty list, no page gives the requested page or 1, and no total gives 0,
                    // which makes hasMoreOrders false.
                    val data = result.data?.data
                    val items = data?.items ?: emptyList()
                    val currentPage = data?.page ?: page ?: 1
                    val totalPages = data?.totalPages ?: 0

                    // Example: loadOrders(2) answered with page 2 of 5 and three items appends
                    // them to the current list and sets hasMoreOrders to true. The empty message
                    // is set only for a first page with no items, so an empty later page leaves
                    // the list as it was.
                    _uiState.update { current ->
                        current.copy(
                            orders = if (page == null || page == 1) items else current.orders + items,
                            ordersPage = currentPage,
                            ordersTotalPages = totalPages,
                            hasMoreOrders = currentPage < totalPages,
                            loadingOrders = false,
                            loadingMoreOrders = false,
                            ordersEmptyMessage = if (items.isEmpty() && (page == null || page == 1))
                                "No orders yet" else null,
                            ordersError = null
                        )
                    }
                }
                is Failure -> {
                    // On failure the list and paging fields keep their previous values. Only the
                    // spinners stop and the error is set, with a fixed text when the exception has
                    // no message.
                    _uiState.update {
                        it.copy(
                            loadingOrders = false,
                            loadingMoreOrders = false,
                            ordersError = result.exceptionOrNull()?.message ?: "Failed to load orders"
                        )
                    }
                }
            }
        }
    }

    /**
     * The previous response and messages are cleared before sending, so an earlier success message
     * does not outlive a new submission.
     */
    fun placeOrder(productId: Long, quantity: Int, notes: String) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    submittingOrder = true,
                    orderError = null,
                    placeOrderResponse = null,
                    placeOrderSuccessMessage = null
                )
            }

            val request = PlaceOrderRequest(
                items = listOf(PlaceOrderItemRequest(productId = productId, quantity = quantity)),
                notes = notes
            )
            // Unlike loadOrders, this branches on isSuccess. On failure orderError stays null when
            // the exception carries no message.
            val result = repository.placeOrder(request)
            if (result.isSuccess) {
                _uiState.update {
                    it.copy(
                        submittingOrder = false,
                        placeOrderResponse = result.getOrNull(),
                        placeOrderSuccessMessage = "Order placed"
                    )
                }
                // Each of these calls launches its own coroutine and returns at once, so the
                // success state above is published before any reload completes.
                refreshOrders()
                loadOrders()
                loadInitialData()
            } else {
                _uiState.update {
                    it.copy(
                        submittingOrder = false,
                        orderError = result.exceptionOrNull()?.message
                    )
                }
            }
        }
    }

    /**
     * Requests the first page again by calling loadOrders with no page, which replaces the list.
     */
    fun refreshOrders() {
        loadOrders()
    }

    /**
     * In the shown code this runs only from placeOrder's success path.
     */
    private fun loadInitialData() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }

            // Get driver ID
            val driverId = userPreferences.getDriverId()
            // Without a driver ID nothing is fetched. The dashboard shows an error and is marked
            // offline, and every other field keeps its value.
            if (driverId == null) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = "Driver ID not found",
                        isOnline = false
                    )
                }
                return@launch
            }

            // If getTenantId throws, the exception becomes null here, and that null is passed on
            // to getTenantConsignments.
            val tenantId = runCatching { userPreferences.getTenantId() }.getOrNull()

            // The repository calls run one after another on the IO dispatcher, and each returns
            // its result before the next starts, so the names ending in Request already hold
            // results.
            withContext(Dispatchers.IO) {
                val onlineRequest = repository.getOnlineStatus()
                val assignmentsRequest = repository.getTrips(driverId)
                val consignmentsRequest = repository.getTenantConsignments(tenantId)

                val onlineResult = onlineRequest
                val tripsResult = assignmentsRequest

                // A failed trips call, or a null or empty list, counts as no trips.
                val trips = if (tripsResult is Success) {
                     tripsResult.data.takeIf { !it.isNullOrEmpty() } ?: emptyList()
                } else emptyList()

                // The active consignment comes from the first trip that carries an ID, taken from
                // the assignment or else from its nested trip. With no ID, no route request is
                // made.
                val consignmentId = trips.mapNotNull { assignment ->
                    assignment.consignmentId ?: assignment.trip?.consignmentId
                }.firstOrNull()

                // A failed or null route result gives an empty list.
                val routePoints = consignmentId?.let { id ->
                    when (val routeResult = repository.getConsignmentRoutePoints(id)) {
                        is Success -> routeResult.data.orEmpty()
                        is Failure -> emptyList()
                    }
                } ?: emptyList()

                // Only consignments whose driverId equals this driver's are kept. A failed request
                // gives none.
                val consignments = when (consignmentsRequest) {
                    is Success -> consignmentsRequest.data.filter { it.driverId == driverId }
                    is Failure -> emptyList()
                }

                val routePointOverview = consignments
                    .map { consignment ->
                        val routeSource = consignment.routePoints.orEmpty()
                        // Points without a sequence sort last, and sortedBy is stable, so they
                        // keep their relative order. Example: sequences 3, null, 1 order as 1, 3,
                        // null.
                        val ordered = routeSource.sortedBy { it.sequence ?: Int.MAX_VALUE }
                        // Origin and destination use the first and last ordered point's address.
                        // They fall back to the consignment's own fields when there are no points
                        // or that address is null.
                        ConsignmentRouteOverviewItem(
                            consignment = consignment,
                            routePoints = ordered,
                            originText = ordered.firstOrNull()?.address ?: consignment.origin,
                            destinationText = ordered.lastOrNull()?.address ?: consignment.destination
                        )
                    }

                val onlineError = if (onlineResult is Failure) {
                    onlineResult.exceptionOrNull()?.message
                } else null

                // isOnline is true only when the status call succeeded with exactly true.
                // activeConsignment is reset to null on every refresh.
                _uiState.update { currentState ->
                    onlineResult.let {
                        currentState.copy(
                            isLoading = false,
                            isOnline = it is Success && it.data == true,
                            activeTrips = trips,
                            activeConsignmentId = consignmentId,
                            activeRoutePoints = routePoints,
                            activeConsignment = null,
                            pendingConsignments = consignments.filter { it.negotiationStatus == "REQUESTED" },
                            assignedConsignments = consignments.filter {
                                // Consignments with any other negotiation status appear in neither
                                // list.
                                it.negotiationStatus in listOf("ACCEPTED", "AGREED")
                            },
                            routePointOverview = routePointOverview,
                            errorMessage = when {
                                // This reads the state at write time: already loaded orders
                                // suppress the online status error, so the error shows only while
                                // the order list is empty.
                                currentState.orders.isNotEmpty() -> null
                                onlineError != null -> onlineError
                                else -> null
                            }
                        )
                    }
                }
            }
        }
    }
}
