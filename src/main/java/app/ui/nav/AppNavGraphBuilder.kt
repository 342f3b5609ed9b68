package app.ui.nav

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.network.call.DriverApiClient
import app.obsato.ProviderWalletViewModel
import app.rewards.DriverViewModel
import app.ui.ops.OperationsUiState
import app.ui.ops.OrderHistoryViewModel
import app.ui.screens.AuthUiState
import app.ui.screens.RegistrationViewModel
import app.ui.trips.TripViewModel
import com.ralvevio.driverapp.domain.model.CartItem
import melvolin.MelvoLinController
import ui.discovery.ServicesViewModel
import ui.fuelnetwork.WalletViewModel

/**
 * Registers every route of the app. AppNavGraph's values 7 to 29 are the chrome's callbacks, in the
 * order the route contents hand them to DriverScaffold: services, routes, the home screen's
 * directions, orders, trips, settings, edit profile, sync, about, cart, the cart and unread counts,
 * profile, switch to merchant, privacy policy, SOS, support chat, logout, the discovery and
 * operations states, the header's initials, home and merchants. The tabs without an AppNavHost
 * callback use the app's own tab handlers; About, Switch to Merchant, Privacy Policy and Support
 * Chat have no target anywhere, so they do nothing. The graph reads the states while it draws, so a
 * screen follows them without the graph being built again. onNotificationSelected has no place in
 * the graph (the notifications route opens a tapped notification itself).
 */
fun NavGraphBuilder.appNavGraph(
    registrationViewModel: RegistrationViewModel,
    onGoogleSignIn: () -> Unit,
    navController: NavHostController,
    profileState: State<AuthUiState>,
    selectedTripId: MutableState<String?>,
    selectedOrderId: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") onOpenNotifications: () -> Unit,
    onOpenOrderHistory: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onNotificationSelected: (Long, String?) -> Unit,
    onOpenServices: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onStartTrip: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onNewFuelOrder: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onOpenWallet: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onOpenFuelNetwork: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onOpenRewards: () -> Unit,
    onViewCart: () -> Unit,
    cartCount: Int,
    unreadCount: Int,
    @Suppress("UNUSED_PARAMETER") onAccountDeleted: () -> Unit,
    onSignOut: () -> Unit,
    onRefreshProfile: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onRequestExit: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onCheckout: () -> Unit,
    onOpenSettings: () -> Unit,
    onSos: () -> Unit,
    walletStatusState: State<*>,
    cartState: State<OperationsUiState>,
    initials: String,
    onOpenProfile: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onBack: () -> Unit,
    providerServicesViewModel: ServicesViewModel,
    onAddToCart: (CartItem) -> Unit,
    orderHistoryViewModel: OrderHistoryViewModel,
    tripViewModel: TripViewModel,
    context: Context,
    operationsRepository: DriverApiClient,
    tripUiState: State<*>,
    driverViewModel: DriverViewModel,
    driverState: State<*>,
    melvoLinController: MelvoLinController,
    orderState: State<*>,
    profileId: Long?,
    obsaToViewModel: ProviderWalletViewModel,
    fuelNetworkWalletViewModel: WalletViewModel,
    walletState: State<*>,
    fuelNetworkWalletState: State<*>,
) {
    val onDirections: (Double?, Double?, String) -> Unit = { lat, lng, address ->
        val query = listOfNotNull("destination=" + Uri.encode(address), lat?.let { "lat=$it" }, lng?.let { "lng=$it" })
        navController.navigate("routes?" + query.joinToString("&"))
    }
    val onHome = TabNavigationAction(navController, 0)
    val onRoutes = RouteNavigationAction3(orderHistoryViewModel, navController, 1)
    val onTrips: () -> Unit = { navController.navigate("trips") }
    val onMerchants = RouteNavigationAction(navController, 26)
    val noTarget: () -> Unit = {}
    AppNavGraph(
        registrationViewModel, onGoogleSignIn, navController, profileState, selectedTripId, selectedOrderId,
        onOpenServices, onRoutes, onDirections, onOpenOrderHistory, onTrips, onOpenSettings,
        onOpenProfile, onRefreshProfile, noTarget, onViewCart, cartCount, unreadCount, onOpenProfile,
        noTarget, noTarget, onSos, noTarget, onSignOut, walletStatusState, cartState,
        initials, onHome, onMerchants, providerServicesViewModel, onAddToCart, orderHistoryViewModel,
        tripViewModel, context, operationsRepository, tripUiState, driverViewModel, driverState,
        melvoLinController, orderState, profileId, obsaToViewModel, fuelNetworkWalletViewModel, walletState,
        fuelNetworkWalletState,
    ).invoke(this)
}
