/*
 * Compose screens for the orders area: order history, a checkout receipt, one order's details, the
 * cart and a saved route's detail, each padded by the scaffold's innerPadding. OrderHistoryScreen,
 * OrdersOverviewScreen and RouteDetailScreen read OperationsUiState from navState. The receipt and
 * detail screens instead take a model that may be null. User actions either call
 * OrderHistoryViewModel or navigate by route string: orders/receipt/{encoded session id},
 * orders/details/{id} and routes?destination={encoded address}.
 */
package app.ui.nav

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.ui.ops.CartScreen
import app.ui.ops.OperationsUiState
import app.ui.ops.OrderDetailsScreen
import app.ui.ops.OrderHistoryViewModel
import app.ui.ops.OrderReceiptScreen
import app.ui.ops.RouteActionContinuation
import app.ui.ops.RouteDetailComposables
import app.ui.ops.ShareableListItem
import com.ralvevio.driverapp.domain.model.GroupedOrderHistory
import com.ralvevio.driverapp.domain.model.OrderSummary
import kotlinx.coroutines.launch
import app.ui.ops.messageCard

/** Orders grouped by checkout: a group opens its receipt, an order its details; pending orders can be cancelled. */
@Composable
fun OrderHistoryScreen(
    message: String?,
    viewModel: OrderHistoryViewModel,
    navController: NavHostController,
    navState: State<*>,
    innerPadding: PaddingValues,
) {
    // The cast assumes navState holds OperationsUiState; any other state type throws
    // ClassCastException during composition.
    val state = navState.value as OperationsUiState
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(innerPadding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Each card is added only when its text is non-null, the message card before the error
        // card, so both can show at once above the list.
        message?.let { item { messageCard(it, false) } }
        state.errorMessage?.let { item { messageCard(it, true) } }
        // The spinner shows only on a first load. Loading with zero orders shows it, and loading
        // with orders already present keeps the old rows. When loading has finished and there are
        // zero orders, the empty text shows instead.
        if (state.ordersLoading && state.orders.isEmpty()) {
            item { CircularProgressIndicator() }
        } else if (state.orders.isEmpty()) {
            item { Text("No orders yet") }
        }
        // Cancelling wraps the single id in a list for cancelOrders. The session id goes through
        // Uri.encode so characters such as a slash stay inside one path segment of the receipt
        // route.
        val rows = ShareableListItem(
            state.orders,
            state.cancellingOrder,
            { id -> viewModel.cancelOrders(listOf(id as Long)) },
            { checkoutSessionId -> navController.navigate("orders/receipt/" + Uri.encode(checkoutSessionId as String)) },
            { id -> navController.navigate("orders/details/$id") },
        )
        // Rows are keyed by checkoutSessionId, so each order in the list needs a distinct session
        // id. The key lets Compose keep a row's state when orders are inserted or reordered.
        items(state.orders.size, key = { state.orders[it].checkoutSessionId }) { index -> with(rows) { invoke(index) } }
    }
}

/** The receipt of the checkout session the route names; null while the history loads or when unknown. */
@Composable
fun OrderCheckoutScreen(order: GroupedOrderHistory?, navController: NavHostController, innerPadding: PaddingValues) {
    if (order == null) {
        Text("Order not found", modifier = Modifier.padding(innerPadding).padding(16.dp))
    } else {
        OrderReceiptScreen(order, { navController.popBackStack() }, Modifier.padding(innerPadding))
    }
}

/** One order's details; the address opens the route planner towards it. */
@Composable
fun OrderDetailScreen(order: OrderSummary?, navController: NavHostController, innerPadding: PaddingValues) {
    if (order == null) {
        Text("Order not found", modifier = Modifier.padding(innerPadding).padding(16.dp))
    } else {
        // A null merchant address becomes empty text before encoding, so the link always carries
        // the destination parameter.
        OrderDetailsScreen(
            order,
            { navController.navigate("routes?destination=" + Uri.encode(order.merchantAddress.orEmpty())) },
            Modifier.padding(innerPadding),
        )
    }
}

/** The cart: quantities, removal and checkout go to the view model. */
@Composable
fun OrdersOverviewScreen(
    viewModel: OrderHistoryViewModel,
    onNavigateUp: () -> Unit,
    navState: State<*>,
    @Suppress("UNUSED_PARAMETER") profileState: State<*>,
    innerPadding: PaddingValues,
) {
    val state = navState.value as OperationsUiState
    // Changing a quantity and removing an item both go through CartUpdateLambda kind 0; removal
    // sends quantity 0 for the item's listingId.
    CartScreen(
        isSubmitting = state.placingOrder,
        cartItems = state.cartItems,
        notice = state.message,
        inlineError = state.errorMessage,
        initialEta = null,
        onUpdateQuantity = { item, quantity -> CartUpdateLambda(viewModel, 0)(item.listingId, quantity) },
        onRemoveCartItem = { CartUpdateLambda(viewModel, 0)(it.listingId, 0) },
        onCheckout = viewModel::checkout,
        onBack = onNavigateUp,
        onClearCart = viewModel::clearCart,
        modifier = Modifier.padding(innerPadding),
    )
}

/** The selected route; the save toggle reloads it, delete goes back to the list. */
@Composable
fun RouteDetailScreen(
    viewModel: OrderHistoryViewModel,
    navController: NavHostController,
    navState: State<*>,
    innerPadding: PaddingValues,
) {
    val state = navState.value as OperationsUiState
    RouteDetailComposables.routeDetailScreen(
        state.routeDetailsLoading,
        state.routeDetails,
        state.errorMessage,
        state.message,
        { id ->
            viewModel.viewModelScope.launch {
                // Kind 3 runs first and kind 1 second inside one coroutine, so the second starts
                // only after the first run call returns.
                RouteActionContinuation(viewModel, id, 3).run()
                RouteActionContinuation(viewModel, id, 1).run()
            }
        },
        { id ->
            viewModel.viewModelScope.launch { RouteActionContinuation(viewModel, id, 0).run() }
            // The pop happens at once, without waiting for the delete. The coroutine lives in
            // viewModelScope, so it keeps running after this screen leaves composition.
            navController.popBackStack()
        },
        Modifier.padding(innerPadding),
    )
}
