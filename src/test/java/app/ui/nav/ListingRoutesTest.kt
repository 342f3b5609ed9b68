/*
 * Composes the discover, listing, location and merchant routes as the app's graph registers them,
 * each drawn by a ListingContent overload chosen by kind. showRoutes loads services and waits for
 * listings and merchant locations before composing, so the first frame already has data. The test
 * taps a service on discover and expects its listing page with the description and the merchant's
 * name.
 */
package app.ui.nav

import androidx.activity.ComponentActivity
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.ui.ops.OrderHistoryViewModel
import app.ui.screens.RegistrationViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.StandInBackend
import testing.await
import testing.waitUntilOnMain
import ui.discovery.ServicesViewModel

/** The discover and listing routes through ListingContent, as AppNavGraph registers them. */
@Config(qualifiers = "w360dp-h800dp")
@RunWith(RobolectricTestRunner::class)
class ListingRoutesTest {
    @get:Rule
    val backend = StandInBackend()

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private fun showRoutes(start: String) {
        // The view models are built outside setContent, so recomposition never recreates them.
        val session = RegistrationViewModel(backend.holder)
        val services = ServicesViewModel(backend.client).apply { load() }
        val operations = OrderHistoryViewModel(backend.client)
        // Blocks until the loaded state has both listings and merchant locations. Composing
        // earlier could show an empty discover page.
        services.state.await { it.listings.isNotEmpty() && it.merchantLocations.isNotEmpty() }
        // n stands in for every callback the tests ignore. cart takes one argument and also does
        // nothing.
        val n = {}
        val cart = { _: Any? -> }
        compose.setContent {
            val nav = rememberNavController()
            val auth = session.state.collectAsState()
            val discovery = services.state.collectAsState()
            val ops = operations.uiStateFlow.collectAsState()
            // Kind 0 draws discover and kind 2 draws a location page, each through its own
            // overload. Any other kind goes to the overload that takes kind last: 1 for a listing,
            // 3 for a merchant. The overloads take their arguments in different orders, which is
            // why s, auth and ops move between them.
            fun content(kind: Int, nav: NavHostController, s: State<*>) = when (kind) {
                0 -> ListingContent("GA", n, n, n, n, n, n, n, n, n, n, n, n, 0, 0, n, n, n, n, n, auth, ops, services, nav, cart, s)
                2 -> ListingContent(services, "GA", n, n, n, n, n, n, n, n, n, n, n, nav, n, 0, 0, n, n, n, n, n, s, auth, ops, cart)
                else -> ListingContent(services, "GA", n, n, n, n, n, n, n, n, n, n, n, nav, n, 0, 0, n, n, n, n, n, auth, ops, cart, s, kind)
            }
            NavHost(nav, start) {
                composable("discover") { content(0, nav, discovery).invoke(this, it, currentComposer, 0) }
                composable("listing/{listingId}") { content(1, nav, discovery).invoke(this, it, currentComposer, 0) }
                composable("location/{locationId}") { content(2, nav, discovery).invoke(this, it, currentComposer, 0) }
                // locationId is an optional nullable query argument, so a merchant route can be
                // opened with or without it.
                composable("merchant/{merchantId}?locationId={locationId}", listOf(navArgument("locationId") { type = NavType.StringType; nullable = true })) {
                    content(3, nav, discovery).invoke(this, it, currentComposer, 0)
                }
            }
        }
    }

    @Test
    fun aServiceTappedOnDiscoverOpensItsListing() {
        showRoutes("discover")
        // Scrolling is needed because the 360 by 800 dp screen may not show the item. The listing
        // opens when the container's description appears, and the merchant name is checked on the
        // same page.
        compose.onNodeWithText("AdBlue 20 L").performScrollTo().performClick()
        compose.waitUntilOnMain(15_000) { compose.onAllNodes(hasText("20-litre AdBlue container.")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Karoo Truck Stop").assertExists()
    }
}
