/*
 * Renders one of several order and route destinations inside DriverScaffold, with the screen fixed
 * by `variant`. The untyped four-argument invoke forwards through `body` to the composable
 * two-argument invoke, which then picks one private renderer. Each renderer reads its arguments
 * from the back-stack entry and casts the two shared State objects to AuthUiState or
 * OperationsUiState, in the roles its variant expects. It may start a load on the view model, then
 * passes the same callbacks, counts and a back-stack pop into the scaffold. The screen content
 * gets the scaffold's inner padding.
 */
package app.ui.nav

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.driver.ui.DriverScaffold
import app.driver.ui.ScreenRoute
import app.ui.ops.OperationsUiState
import app.ui.ops.OrderHistoryViewModel
import app.ui.screens.AuthUiState

// One class serves several destinations; `variant` picks the screen and decides
// which of the two states holds the AuthUiState and which the OperationsUiState.
class AppNavHostContent2(
    val viewModel: OrderHistoryViewModel,
    val startDestination: String,
    val onOpenDrawer: () -> Unit,
    val onBack: () -> Unit,
    val onNavigateUp: () -> Unit,
    val onSelectItem: () -> Unit,
    val onViewOrder: () -> Unit,
    val onViewTrip: () -> Unit,
    val onSignOut: () -> Unit,
    val onOpenProfile: () -> Unit,
    val onOpenTrips: () -> Unit,
    val onOpenOrders: () -> Unit,
    val onOpenWallet: () -> Unit,
    val navController: NavHostController,
    val onOpenSettings: () -> Unit,
    val firstCount: Int,
    val secondCount: Int,
    val onRefresh: () -> Unit,
    val onRetry: () -> Unit,
    val onCheckout: () -> Unit,
    val onDismiss: () -> Unit,
    val onConfirm: () -> Unit,
    val firstState: State<*>,
    val secondState: State<*>,
    val variant: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    // AppNavGraph registers this object through composableLambdaInstance, which calls the
    // (scope, entry, composer, changed) form; a composable function type as supertype gets no such
    // bridge, so that form hands on to the composable invoke below.
    private val body: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { s, e -> this(s, e) }

    /**
     * p3 must be a Composer and p4 an Int, or the casts throw ClassCastException; p1 and p2 go to
     * body unchecked. The runtime object behind body must also be a ComposableLambda for the outer
     * cast to succeed.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        ((body as Any) as androidx.compose.runtime.internal.ComposableLambda).invoke(p1, p2, p3 as Composer, p4 as Int)

    /**
     * Works like the primary constructor but takes firstState first; every value, including
     * variant, is passed on unchanged.
     */
    constructor(
        firstState: State<*>,
        viewModel: OrderHistoryViewModel,
        startDestination: String,
        onOpenDrawer: () -> Unit,
        onBack: () -> Unit,
        onNavigateUp: () -> Unit,
        onSelectItem: () -> Unit,
        onViewOrder: () -> Unit,
        onViewTrip: () -> Unit,
        onSignOut: () -> Unit,
        onOpenProfile: () -> Unit,
        onOpenTrips: () -> Unit,
        onOpenOrders: () -> Unit,
        onOpenWallet: () -> Unit,
        navController: NavHostController,
        onOpenSettings: () -> Unit,
        firstCount: Int,
        secondCount: Int,
        onRefresh: () -> Unit,
        onRetry: () -> Unit,
        onCheckout: () -> Unit,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
        secondState: State<*>,
        variant: Int
    ) : this(
        viewModel, startDestination, onOpenDrawer, onBack, onNavigateUp, onSelectItem, onViewOrder, onViewTrip,
        onSignOut, onOpenProfile, onOpenTrips, onOpenOrders, onOpenWallet, navController, onOpenSettings,
        firstCount, secondCount, onRefresh, onRetry, onCheckout, onDismiss, onConfirm, firstState, secondState,
        variant
    )

    /**
     * Takes viewModel last and no variant, and fixes variant at 4. The when in invoke sends 4 to
     * its else branch, so an instance built here always shows the orders overview.
     */
    constructor(
        startDestination: String,
        onOpenDrawer: () -> Unit,
        onBack: () -> Unit,
        onNavigateUp: () -> Unit,
        onSelectItem: () -> Unit,
        onViewOrder: () -> Unit,
        onViewTrip: () -> Unit,
        onSignOut: () -> Unit,
        onOpenProfile: () -> Unit,
        onOpenTrips: () -> Unit,
        onOpenOrders: () -> Unit,
        onOpenWallet: () -> Unit,
        navController: NavHostController,
        onOpenSettings: () -> Unit,
        firstCount: Int,
        secondCount: Int,
        onRefresh: () -> Unit,
        onRetry: () -> Unit,
        onCheckout: () -> Unit,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
        firstState: State<*>,
        secondState: State<*>,
        viewModel: OrderHistoryViewModel
    ) : this(
        viewModel, startDestination, onOpenDrawer, onBack, onNavigateUp, onSelectItem, onViewOrder, onViewTrip,
        onSignOut, onOpenProfile, onOpenTrips, onOpenOrders, onOpenWallet, navController, onOpenSettings,
        firstCount, secondCount, onRefresh, onRetry, onCheckout, onDismiss, onConfirm, firstState, secondState,
        4
    )

    /**
     * Because variant is a val, one instance always renders the same destination. Only the state
     * values it reads can change between recompositions.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Any value outside 0 to 3, such as 4 from the second secondary constructor or a negative
        // number, falls through to invokeDefault.
        when (variant) {
            0 -> invokeInvalidRoute(scope, backStackEntry)
            1 -> invokeOrders(scope, backStackEntry)
            2 -> invokeCheckout(scope, backStackEntry)
            3 -> invokeOrderDetail(scope, backStackEntry)
            else -> invokeDefault(scope, backStackEntry)
        }
    }

    /**
     * Renders the route-detail screen for the routeId argument; it shows only a text when the
     * argument is missing or not a valid Long. For example, "42" gives 42L, while "4a" or a
     * missing key gives null.
     */
    @Composable
    private fun invokeInvalidRoute(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val routeId = backStackEntry.arguments?.getString("routeId")?.toLongOrNull()
        if (routeId == null) {
            Text("Invalid route")
        } else {
            // Keyed on routeId, so selectRoute runs once for each distinct id rather than on every
            // recomposition.
            LaunchedEffect(routeId) {
                viewModel.selectRoute(routeId)
            }
            // In this variant, firstState must hold an AuthUiState and secondState an
            // OperationsUiState; the reverse throws ClassCastException. A null profile gives a
            // null image URL.
            val profileImageUrl = (firstState.value as AuthUiState).profile?.profileImageUrl
            val navState = secondState
            // Passes ScreenRoute.Routes, where every other variant passes ScreenRoute.Orders.
            // Reading navState.value for flags during composition makes a state change recompose
            // this destination.
            DriverScaffold(
                startDestination, profileImageUrl, ScreenRoute.Routes,
                onOpenDrawer, onBack, onNavigateUp, onSelectItem, onViewOrder, onViewTrip, onSignOut,
                onOpenProfile, onOpenTrips, onOpenOrders, onOpenWallet,
                { navController.popBackStack() },
                onOpenSettings, firstCount, secondCount, onRefresh, onRetry, onCheckout,
                (navState.value as OperationsUiState).flags,
                onDismiss, onConfirm
            ) { innerPadding ->
                RouteDetailScreen(viewModel, navController, navState, innerPadding)
            }
        }
    }

    @Composable
    private fun invokeOrders(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Keyed on Unit, so the history load starts once when the destination enters composition
        // and is not repeated on recomposition.
        LaunchedEffect(Unit) {
            viewModel.loadOrderHistory()
        }
        // Here the roles are swapped: firstState is the OperationsUiState and secondState the
        // AuthUiState.
        val navState = firstState
        // A message equal to "route" in any letter case, such as "ROUTE", becomes null before it
        // reaches OrderHistoryScreen. Any other message, or null, passes through unchanged.
        val message = (navState.value as OperationsUiState).message
            ?.takeIf { !it.equals("route", ignoreCase = true) }
        val profileImageUrl = (secondState.value as AuthUiState).profile?.profileImageUrl
        DriverScaffold(
            startDestination, profileImageUrl, ScreenRoute.Orders,
            onOpenDrawer, onBack, onNavigateUp, onSelectItem, onViewOrder, onViewTrip, onSignOut,
            onOpenProfile, onOpenTrips, onOpenOrders, onOpenWallet,
            { navController.popBackStack() },
            onOpenSettings, firstCount, secondCount, onRefresh, onRetry, onCheckout,
            (navState.value as OperationsUiState).flags,
            onDismiss, onConfirm
        ) { innerPadding ->
            OrderHistoryScreen(message, viewModel, navController, navState, innerPadding)
        }
    }

    @Composable
    private fun invokeCheckout(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Uri.decode turns escapes such as "%20" back into characters; a missing argument stays
        // null.
        val checkoutSessionId = backStackEntry.arguments?.getString("checkoutSessionId")?.let { Uri.decode(it) }
        val navState = firstState
        // The effect relaunches whenever emptiness flips. The inner check re-reads the state, so a
        // relaunch caused by the list filling up skips the load, and only an empty list triggers
        // it.
        LaunchedEffect((navState.value as OperationsUiState).orders.isEmpty()) {
            if ((navState.value as OperationsUiState).orders.isEmpty()) {
                viewModel.loadOrderHistory()
            }
        }
        // Recomputed only when the orders list or the session id changes. A null checkoutSessionId
        // matches the first order whose own checkoutSessionId is also null; no match gives null.
        val order = remember((navState.value as OperationsUiState).orders, checkoutSessionId) {
            (navState.value as OperationsUiState).orders.firstOrNull { it.checkoutSessionId == checkoutSessionId }
        }
        val profileImageUrl = (secondState.value as AuthUiState).profile?.profileImageUrl
        DriverScaffold(
            startDestination, profileImageUrl, ScreenRoute.Orders,
            onOpenDrawer, onBack, onNavigateUp, onSelectItem, onViewOrder, onViewTrip, onSignOut,
            onOpenProfile, onOpenTrips, onOpenOrders, onOpenWallet,
            { navController.popBackStack() },
            onOpenSettings, firstCount, secondCount, onRefresh, onRetry, onCheckout,
            (navState.value as OperationsUiState).flags,
            onDismiss, onConfirm
        ) { innerPadding ->
            OrderCheckoutScreen(order, navController, innerPadding)
        }
    }

    @Composable
    private fun invokeOrderDetail(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A missing or non-numeric orderId becomes null.
        val orderId = backStackEntry.arguments?.getString("orderId")?.toLongOrNull()
        val navState = firstState
        LaunchedEffect((navState.value as OperationsUiState).orders.isEmpty()) {
            if ((navState.value as OperationsUiState).orders.isEmpty()) {
                viewModel.loadOrderHistory()
            }
        }
        // Each element of orders carries its own orders list, and these are flattened in order.
        // The orderId != null guard means a null id finds nothing, so OrderDetailScreen receives
        // null; with orderId 7, the first nested entry with id 7 wins.
        val order = remember((navState.value as OperationsUiState).orders, orderId) {
            (navState.value as OperationsUiState).orders
                .flatMap { it.orders }
                .firstOrNull { orderId != null && it.id == orderId }
        }
        val profileImageUrl = (secondState.value as AuthUiState).profile?.profileImageUrl
        DriverScaffold(
            startDestination, profileImageUrl, ScreenRoute.Orders,
            onOpenDrawer, onBack, onNavigateUp, onSelectItem, onViewOrder, onViewTrip, onSignOut,
            onOpenProfile, onOpenTrips, onOpenOrders, onOpenWallet,
            { navController.popBackStack() },
            onOpenSettings, firstCount, secondCount, onRefresh, onRetry, onCheckout,
            (navState.value as OperationsUiState).flags,
            onDismiss, onConfirm
        ) { innerPadding ->
            OrderDetailScreen(order, navController, innerPadding)
        }
    }

    /**
     * Reached for variant 4 or any value outside 0 to 3. firstState is read as AuthUiState and
     * secondState as OperationsUiState, and both State objects themselves go to
     * OrdersOverviewScreen.
     */
    @Composable
    private fun invokeDefault(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val profileState = firstState
        val profileImageUrl = (profileState.value as AuthUiState).profile?.profileImageUrl
        val navState = secondState
        DriverScaffold(
            startDestination, profileImageUrl, ScreenRoute.Orders,
            onOpenDrawer, onBack, onNavigateUp, onSelectItem, onViewOrder, onViewTrip, onSignOut,
            onOpenProfile, onOpenTrips, onOpenOrders, onOpenWallet,
            { navController.popBackStack() },
            onOpenSettings, firstCount, secondCount, onRefresh, onRetry, onCheckout,
            (navState.value as OperationsUiState).flags,
            onDismiss, onConfirm
        ) { innerPadding ->
            OrdersOverviewScreen(viewModel, onNavigateUp, navState, profileState, innerPadding)
        }
    }
}
