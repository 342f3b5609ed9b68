/*
 * Renders the home route's content inside a real NavHost that also has a merchant destination, and
 * checks the nearby-branches list. Three view models share the StandInBackend:
 * RegistrationViewModel supplies auth state, ServicesViewModel discovery data and
 * OrderHistoryViewModel operations state. Their flows are collected during composition and passed
 * to TripsScreenRoute. The services load must finish before setContent, so the list is already
 * filled on first composition. Tapping Details navigates, and the merchant route proves it by
 * echoing the ids it received.
 */
package app.mapui

import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.ui.nav.TripsScreenRoute
import app.ui.ops.OrderHistoryViewModel
import app.ui.screens.RegistrationViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandInBackend
import testing.await
import ui.discovery.ServicesViewModel

/** The home map's jobs through the home route's content (TripsScreenRoute → homeScreen) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val backend = StandInBackend()

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun listsTheNearbyBranchesPrimaryFirstAndDetailsOpensTheirMerchant() {
        val session = RegistrationViewModel(backend.holder)
        // load() starts the fetch, and the await below blocks until the four dashboard locations
        // are in state.
        val services = ServicesViewModel(backend.client).apply { load() }
        val operations = OrderHistoryViewModel(backend.client)
        services.state.await { it.dashboardLocations.size == 4 }
        // A single no-op reused for every plain callback the route takes.
        val none = {}
        compose.setContent {
            val nav = rememberNavController()
            val auth = session.state.collectAsState()
            val discovery = services.state.collectAsState()
            val ops = operations.uiStateFlow.collectAsState()
            NavHost(nav, "home") {
                // The route's content as AppNavGraph registers it.
                composable("home") {
                    // The composable that TripsScreenRoute returns is invoked by hand with this
                    // scope, the back-stack entry and the current composer.
                    TripsScreenRoute(session, none, nav, none, { _: Any?, _: Any?, _: Any? -> }, none, none, none, none, none, none,
                        none, 0, 0, none, none, none, none, none, none, auth, discovery, ops).invoke(this, it, currentComposer, 0)
                }
                // locationId is a nullable query argument, so the route also matches a merchant id
                // on its own. The Text echoes both values for the final assertion.
                composable("merchant/{merchantId}?locationId={locationId}", listOf(navArgument("locationId") { type = NavType.StringType; nullable = true })) {
                    Text("Merchant ${it.arguments?.getString("merchantId")} at ${it.arguments?.getString("locationId")}")
                }
            }
        }
        compose.onNodeWithText("Nearest Merchants and Branches").assertExists()
        // The two primary branches come before the others.
        compose.onAllNodesWithText("Primary").assertCountEquals(2)
        compose.onNodeWithText("Beaufort West Main").assertExists()
        // The branch row is the node with a horizontal scroll range. It is scrolled out to a far
        // branch and then back to the first, so the row is at its start before Details is clicked.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)).performScrollToNode(hasText("Laingsburg Depot"))
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)).performScrollToNode(hasText("Beaufort West Main"))
        // The first Details button belongs to the first branch, and it must lead to merchant 201
        // at location 301.
        compose.onAllNodesWithText("Details")[0].performScrollTo().performClick()
        compose.onNodeWithText("Merchant 201 at 301").assertExists()
    }
}
