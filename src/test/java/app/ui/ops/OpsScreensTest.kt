/*
 * Exercises the ops screens: cart and checkout, order history, receipts and details, saved routes,
 * route planning, incident reports and notifications. Each is composed in a NavHost with one
 * OrderHistoryViewModel, created fresh before each test, and a client on the backend rule. showOps
 * registers the cart, order and route routes through AppNavHostContent2 variants. The planner,
 * incident and notification tests compose their own host, using RouteScreenLambda or opsContent.
 * Tests set up data through the client or the view model, drive the UI, wait on uiState flags and
 * then compare the backend's records.
 */
package app.ui.ops

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.core.app.ActivityOptionsCompat
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.ui.nav.AppNavHostContent
import app.ui.nav.AppNavHostContent2
import app.ui.nav.RouteScreenLambda
import app.ui.trips.TripViewModel
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import ui.discovery.ServicesViewModel
import app.ui.screens.AuthUiState
import com.ralvevio.driverapp.domain.model.CreateRouteRequest
import com.ralvevio.driverapp.domain.model.PlaceOrderItemRequest
import com.ralvevio.driverapp.domain.model.PlaceOrderRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import testing.StandInBackend
import testing.waitUntilOnMain

/** The ops jobs: real screens (through AppNavHostContent2), OrderHistoryViewModel and DriverApiClient against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OpsScreensTest {
    @get:Rule
    val backend = StandInBackend()
    /**
     * A getter, so each use reads backend.client from the rule at that moment.
     */
    private val client get() = backend.client

    private lateinit var vm: OrderHistoryViewModel
    private lateinit var nav: NavHostController

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun setUp() {
        // A new view model per test keeps cart and order state from leaking between tests.
        vm = OrderHistoryViewModel(client)
    }

    /** The ops routes as the graph registers them, each drawn by AppNavHostContent2's variant. */
    private fun showOps(start: String) = compose.setContent {
        nav = rememberNavController()
        val ops = vm.uiState.collectAsState()
        val auth = mutableStateOf(AuthUiState(false, false, true, null, null, false, null, null))
        // Variants 1 to 3 take ops before auth, and the others take auth before ops. The two
        // conditionals put each state in the slot that variant expects.
        fun content(variant: Int) = AppNavHostContent2(
            vm, "Driver", {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, nav, {}, 0, 0, {}, {}, {}, {}, {},
            if (variant in 1..3) ops else auth, if (variant in 1..3) auth else ops, variant,
        )
        NavHost(nav, start) {
            // Each route maps to its variant: 0 route detail, 1 orders, 2 receipt, 3 order
            // details, 4 cart.
            composable("route/{routeId}") { content(0)(this, it) }
            composable("orders") { content(1)(this, it) }
            composable("orders/receipt/{checkoutSessionId}") { content(2)(this, it) }
            composable("orders/details/{orderId}") { content(3)(this, it) }
            composable("cart") { content(4)(this, it) }
        }
    }

    /**
     * Reads the first 20 orders as checkout groups. The tests expect exactly one group.
     */
    private fun orders() = runBlocking { client.fetchOrders(20).getOrThrow() }

    @Test
    fun cartQuantityRemoveAndCheckoutPlaceOneOrderPerMerchantWithItsTotal() {
        // Five units across four distinct products, because the two identical tyre-rotation lines
        // count as one line of quantity 2.
        vm.addToCart(CartItem(501, "Diesel 50ppm", 21.45, merchantName = "Karoo Truck Stop", merchantId = 201, locationId = 301))
        vm.addToCart(CartItem(502, "AdBlue 20 L", 289.0, merchantName = "Karoo Truck Stop", merchantId = 201, locationId = 301))
        vm.addToCart(CartItem(508, "Tyre rotation", 650.0, merchantName = "Highveld Fleet Services", merchantId = 202, locationId = 303))
        vm.addToCart(CartItem(508, "Tyre rotation", 650.0, merchantName = "Highveld Fleet Services", merchantId = 202, locationId = 303))
        vm.addToCart(CartItem(599, "Truck wash", 120.0, merchantName = "Arrow Truck Wash", merchantId = 299, locationId = 399))
        showOps("cart")
        compose.onNodeWithText("5 items").assertExists()
        // Arrow's line, first by merchant name, is removed.
        compose.onAllNodesWithContentDescription("Remove")[0].performClick()
        compose.onNodeWithText("4 items").assertExists()
        // Groups sort by merchant name: Highveld's tyre rotation (2) first, then Karoo's diesel and AdBlue.
        compose.onAllNodesWithContentDescription("Decrease")[0].performClick()
        compose.onAllNodesWithContentDescription("Increase")[1].performScrollTo().performClick()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Place order"))
        compose.onNodeWithText("Place order").performClick()
        // Waits for checkout to finish before checking its message and the empty cart.
        compose.waitUntilOnMain(10_000) { !vm.uiState.value.placingOrder }
        compose.onNodeWithText("2 order(s) placed").assertExists()
        compose.onNodeWithText("Your cart is empty").assertExists()
        val placed = orders().single().orders
        // Checkout makes one order per merchant, within a single checkout group.
        assertEquals(mapOf("Karoo Truck Stop" to 331.9, "Highveld Fleet Services" to 650.0), placed.associate { it.businessName to it.grandTotal })
    }

    @Test
    fun historyOpensReceiptAndDetailsAndCancelsAPendingOrder() {
        runBlocking {
            // Two products at two merchants give one checkout group with two pending orders, so
            // two Cancel buttons show.
            client.placeOrder(PlaceOrderRequest(listOf(PlaceOrderItemRequest(503, 2), PlaceOrderItemRequest(511, 1)))).getOrThrow()
        }
        val group = orders().single()
        showOps("orders")
        compose.waitUntilOnMain(10_000) { vm.uiState.value.orders.isNotEmpty() }
        compose.onAllNodesWithText("Cancel").assertCountEquals(2)
        // Tapping the group by its date opens the receipt for its checkout session.
        compose.onNodeWithText(group.orderDate!!, substring = true).performClick()
        compose.onNodeWithText("Checkout Session: ${group.checkoutSessionId}").assertExists()
        compose.onNodeWithText("Merchants: 2").assertExists()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Back to orders"))
        compose.onNodeWithText("Back to orders").performClick()
        val shower = group.orders.first { it.businessName == "Karoo Truck Stop" }
        compose.onNodeWithText("Karoo Truck Stop · ${shower.bookingReference}").performClick()
        compose.onNodeWithText("Booking reference").assertExists()
        // The Karoo order's details must show this total.
        compose.onNodeWithText("R170.00").assertExists()
        // Back to the order list, on the UI thread as NavController requires.
        compose.runOnUiThread { nav.popBackStack() }
        compose.onAllNodesWithText("Cancel")[0].performClick()
        compose.waitUntilOnMain(10_000) { vm.uiState.value.message == "Order cancelled" }
        compose.onAllNodesWithText("Cancel").assertCountEquals(1)
        // The first pending order is now cancelled and the other is still pending, compared as a
        // sorted list.
        assertEquals(listOf("cancelled", "pending"), orders().single().orders.map { it.orderStatus!! }.sorted())
    }

    @Test
    fun routeDetailTogglesSavedAndDeletes() {
        val route = runBlocking {
            // The route is created unsaved, so the detail must first offer "Save Route".
            client.createRoute(CreateRouteRequest("N1 run", "Cape Town", "Beaufort West", -33.92, 18.42, -32.35, 22.58, null, null, 0)).getOrThrow()
        }
        showOps("route/${route.id}")
        compose.waitUntilOnMain(10_000) { vm.uiState.value.routeDetails != null }
        compose.onNodeWithText("N1 run").assertExists()
        // Scrolling to the stop first checks that the route detail lists Karoo Truck Stop.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Karoo Truck Stop", substring = true))
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Save Route"))
        compose.onNodeWithText("Save Route").performClick()
        // Waits until the view model sees the route saved, after which the button reads "Unsave
        // Route". The backend is then checked as well.
        compose.waitUntilOnMain(10_000) { vm.uiState.value.routeDetails?.isSaved == 1 }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Unsave Route"))
        assertEquals(1, runBlocking { client.fetchRouteDetails(route.id).getOrThrow() }.isSaved)
        compose.onNodeWithText("Delete route").performClick()
        compose.waitUntilOnMain(10_000) { vm.uiState.value.message == "Route deleted" }
        // Deleting the only route leaves the backend with none.
        assertEquals(emptyList<Any>(), runBlocking { client.fetchRoutes(100).getOrThrow() })
    }

    @Test
    fun planRouteFromLookedUpAddressesWithItsGeometryThenSaveAndOpenIt() {
        // An unsaved route, so the list shows a recent route apart from the saved one that is
        // planned next.
        runBlocking { client.createRoute(CreateRouteRequest("Unsaved run", "Cape Town", "Beaufort West", -33.92, 18.42, -32.35, 22.58, null, null, 0)).getOrThrow() }
        // The planner looks up addresses from these loaded places.
        val places = ServicesViewModel(client).apply { load() }.state
        compose.setContent {
            nav = rememberNavController()
            val ops = vm.uiState.collectAsState()
            val discovery = places.collectAsState()
            NavHost(nav, "routes") {
                // The routes tab as ListingContent draws it: RouteScreenLambda kind 0.
                composable("routes") { remember { RouteScreenLambda(null, null, null, vm, nav, ops, discovery, 0) }.invoke(Modifier, currentComposer, 0) }
                composable("route/{routeId}") {}
            }
        }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("beaufort")
        // Waits until exactly one suggestion matches, so the click that follows cannot pick the
        // wrong node.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Beaufort West Main", substring = true).fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText("Beaufort West Main", substring = true).performClick()
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("midrand")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Midrand Workshop", substring = true).fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText("Midrand Workshop", substring = true).performClick()
        compose.onNode(hasText("Plan Route") and hasClickAction()).performClick()
        // Planning saves the route. The wait ends once a saved route is listed and loading has
        // finished.
        compose.waitUntilOnMain(10_000) { vm.uiState.value.let { it.routes.any { r -> r.isSaved == 1 } && !it.loadingRoutes } }
        val saved = runBlocking { client.fetchRoutes(100).getOrThrow() }.single { it.isSaved == 1 }
        // The expected name joins the two picked places, each given as merchant, location and
        // address, with " to " between them.
        val name = "Karoo Truck Stop – Beaufort West Main, N1 Highway, Beaufort West to Highveld Fleet Services – Midrand Workshop, Old Pretoria Road, Midrand"
        assertEquals(listOf(name, 1), listOf(saved.routeName, saved.isSaved))
        // The road geometry the stand-in computed gives the Route Information card its distance.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Route Information"))
        // Formats with the default locale and one decimal, as the card does, so for example 412.36
        // km reads "412.4 km", or "412,4 km" where the decimal separator is a comma.
        compose.onNodeWithText("${"%.1f".format(java.util.Locale.getDefault(), saved.totalDistanceKm)} km").assertExists()
        // The unsaved route shows only under the recent routes.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Unsaved run"))
        // Leaving out editable nodes stops a text field that holds the same text from matching the
        // card.
        val card = hasText(name) and hasClickAction() and !hasSetTextAction()
        compose.onNode(hasScrollAction()).performScrollToNode(card)
        compose.onAllNodes(card)[0].performClick()
        // The opened entry must be the route pattern carrying the saved route's id as its
        // argument.
        compose.runOnIdle { assertEquals("route/{routeId} ${saved.id}", nav.currentBackStackEntry?.let { "${it.destination.route} ${it.arguments?.getString("routeId")}" }) }
    }

    @Test
    fun incidentReportSendsTypeDescriptionAndPickedImages() {
        // Writes a three-byte file into the app's cache, for the picker to return.
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "dent.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Every launch is answered at once with a list holding the file's URI, so no picker
        // activity starts and the screen's result callback gets the image.
        val registry = object : ActivityResultRegistry() {
            override fun <I, O> onLaunch(code: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                dispatchResult(code, listOf(Uri.fromFile(image)))
            }
        }
        val owner = object : ActivityResultRegistryOwner { override val activityResultRegistry = registry }
        compose.setContent {
            nav = rememberNavController()
            val ops = vm.uiState.collectAsState()
            val context = androidx.compose.ui.platform.LocalContext.current
            // Providing this owner makes the screen's result launchers register with the registry
            // above instead of the activity's.
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides owner) {
                NavHost(nav, "incident-report") {
                    // As the graph registers incident-report: AppNavHostContent kind 1 (NavContentLambda kind 0).
                    composable("incident-report") { opsContent(ops, context, 1)(this, it, currentComposer, 0) }
                }
            }
        }
        // Submitting with empty fields must show the type validation message first.
        compose.onNodeWithText("Submit Report").performScrollTo().performClick()
        compose.onNodeWithText("Enter the incident type").assertExists()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Collision")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Trailer dented at the depot")
        // One picked image raises the counter from 0/5 to 1/5.
        compose.onNodeWithText("Add images (0/5)").performScrollTo().performClick()
        compose.onNodeWithText("Add images (1/5)").assertExists()
        compose.onNodeWithText("Submit Report").performScrollTo().performClick()
        // Waits for either outcome, then requires that it was success.
        compose.waitUntilOnMain(10_000) { vm.uiState.value.let { it.incidentSuccess || it.incidentError != null } }
        assertEquals(null, vm.uiState.value.incidentError)
        compose.onNodeWithText("Incident report submitted").assertExists()
    }

    @Test
    fun tappingATripNotificationOpensThatTrip() {
        // The trip id expected after the tap is taken from the backend's own notification.
        val tripId = runBlocking { client.fetchNotifications(50).getOrThrow() }.first { it.title == "New trip assigned" }.relatedTripId
        vm.loadNotifications()
        compose.setContent {
            nav = rememberNavController()
            val ops = vm.uiState.collectAsState()
            NavHost(nav, "notifications") {
                // As the graph registers notifications: AppNavHostContent's default kind (NavContentLambda kind 1).
                composable("notifications") { opsContent(ops, TripViewModel(client), 2)(this, it, currentComposer, 0) }
                composable("trips/{tripId}") {}
            }
        }
        compose.waitUntilOnMain(10_000) { vm.uiState.value.notifications.isNotEmpty() }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("New trip assigned"))
        compose.onNodeWithText("New trip assigned").performClick()
        // The opened entry's tripId argument must match the notification's related trip.
        compose.runOnIdle { assertEquals(tripId.toString(), nav.currentBackStackEntry?.arguments?.getString("tripId")) }
    }

    /** The graph's AppNavHostContent for kind 1 (second = the context) or the notifications overload (second = the trips view model). */
    private fun opsContent(ops: State<OperationsUiState>, second: Any, kind: Int): AppNavHostContent {
        val auth = mutableStateOf(AuthUiState(false, false, true, null, null, false, null, null))
        val f = {}
        return if (kind == 1) AppNavHostContent(second, "Driver", f, f, f, f, f, f, f, f, f, f, f, nav, f, 0, 0, f, f, f, f, f, auth, ops, vm, 1)
        else AppNavHostContent(vm, "Driver", f, f, f, f, f, f, f, f, f, f, f, f, 0, 0, f, f, f, f, f, auth, ops, second as TripViewModel, nav)
    }
}
