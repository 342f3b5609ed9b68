/*
 * Holds one immutable snapshot of the operations screen's state: loading and in-progress flags,
 * loaded routes, orders, notifications and cart items, the current session and planned route, user
 * messages, the progress of SOS and incident reports, and exit and sign-out prompts. Callers
 * change state by deriving a new instance through copy or the helper methods rather than mutating
 * one.
 */
package app.ui.ops

import com.ralvevio.driverapp.domain.model.ActivePlannedRoute
import com.ralvevio.driverapp.domain.model.DashboardStats
import com.ralvevio.driverapp.domain.model.DrivingSession
import com.ralvevio.driverapp.domain.model.PlaceOrderResponse
import com.ralvevio.driverapp.domain.model.RouteDetails

/**
 * Only the six prompt and exit fields have defaults, so every other field must be given when an
 * instance is built.
 */
data class OperationsUiState(
  val loadingRoutes: Boolean,
  val creatingRoute: Boolean,
  val routes: List<SavedRoutePlan>,
  val routeDetailsLoading: Boolean,
  val routeDetails: RouteDetails?,
  val ordersLoading: Boolean,
  val placingOrder: Boolean,
  val cancellingOrder: Boolean,
  val orders: List<FreightOrderView>,
  val placeOrderResult: PlaceOrderResponse?,
  val opsLoading: Boolean,
  val notifications: List<DriverNotificationItem>,
  val dashboardStats: DashboardStats?,
  val recentRoutes: List<SavedRoutePlan>,
  val currentSession: DrivingSession?,
  val activePlannedRoute: ActivePlannedRoute?,
  val cartItems: List<CartItem>,
  val message: String?,
  val errorMessage: String?,
  val sosSubmitting: Boolean,
  val sosSuccess: Boolean,
  val sosError: String?,
  val sosActive: Boolean,
  val sosActiveAlertId: Long?,
  val sosCancelling: Boolean,
  val sosCancelSuccess: Boolean,
  val sosCancelError: String?,
  val incidentSubmitting: Boolean,
  val incidentSuccess: Boolean,
  val incidentError: String?,
  val exitPromptRequested: Boolean = false,
  val exitPromptMessage: String? = null,
  val exitBlocked: Boolean = false,
  val signOutPromptRequested: Boolean = false,
  val signOutPromptMessage: String? = null,
  val signOutPending: Boolean = false,
) {
  /** The chrome's SOS flag. */
  val flags: Boolean get() = sosActive

  /** Copies for the Java handlers (app.ui.nav), which cannot name copy's parameters. */
  fun withActivePlannedRoute(route: ActivePlannedRoute?) = copy(activePlannedRoute = route)
  /**
   * The items and the error are replaced together, so passing null as errorMessage also clears any
   * earlier error.
   */
  fun withCartItems(items: List<CartItem>, errorMessage: String?) = copy(cartItems = items, errorMessage = errorMessage)
  /**
   * Clears sosCancelError in the same copy that sets sosCancelling, so an error from an earlier
   * attempt is not shown while a new cancel runs. sosCancelSuccess and the other SOS fields keep
   * their values.
   */
  fun withSosCancelling() = copy(sosCancelling = true, sosCancelError = null)
}
