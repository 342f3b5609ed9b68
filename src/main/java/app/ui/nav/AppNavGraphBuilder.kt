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
 * Registers every route of the app: AppNavGraph takes these values in this order. The graph reads
 * the states while it draws, so a screen follows them without the graph being built again.
 * onNotificationSelected has no place in the graph (the notifications route opens a tapped
 * notification itself); the home screen's directions go to the routes screen with the
 * destination filled in. The contents hand the 22nd value to the header's SOS button and the 24th
 * to the avatar menu's Logout, so onSos and onSignOut go there.
 */
fun NavGraphBuilder.appNavGraph(
    registrationViewModel: RegistrationViewModel,
    onGoogleSignIn: () -> Unit,
    navController: NavHostController,
    profileState: State<AuthUiState>,
    selectedTripId: MutableState<String?>,
    selectedOrderId: MutableState<String?>,
    onOpenNotifications: () -> Unit,
    onOpenOrderHistory: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onNotificationSelected: (Long, String?) -> Unit,
    onOpenServices: () -> Unit,
    onStartTrip: () -> Unit,
    onNewFuelOrder: () -> Unit,
    onOpenWallet: () -> Unit,
    onOpenFuelNetwork: () -> Unit,
    onOpenRewards: () -> Unit,
    onViewCart: () -> Unit,
    cartCount: Int,
    unreadCount: Int,
    onAccountDeleted: () -> Unit,
    onSignOut: () -> Unit,
    onRefreshProfile: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onRequestExit: () -> Unit,
    onCheckout: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onOpenSettings: () -> Unit,
    onSos: () -> Unit,
    walletStatusState: State<*>,
    cartState: State<OperationsUiState>,
    initials: String,
    onOpenProfile: () -> Unit,
    onBack: () -> Unit,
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
    AppNavGraph(
        registrationViewModel, onGoogleSignIn, navController, profileState, selectedTripId, selectedOrderId,
        onOpenNotifications, onOpenOrderHistory, onDirections, onOpenServices, onStartTrip, onNewFuelOrder,
        onOpenWallet, onOpenFuelNetwork, onOpenRewards, onViewCart, cartCount, unreadCount, onAccountDeleted,
        onSignOut, onRefreshProfile, onSos, onCheckout, onSignOut, walletStatusState, cartState,
        initials, onOpenProfile, onBack, providerServicesViewModel, onAddToCart, orderHistoryViewModel,
        tripViewModel, context, operationsRepository, tripUiState, driverViewModel, driverState,
        melvoLinController, orderState, profileId, obsaToViewModel, fuelNetworkWalletViewModel, walletState,
        fuelNetworkWalletState,
    ).invoke(this)
}
