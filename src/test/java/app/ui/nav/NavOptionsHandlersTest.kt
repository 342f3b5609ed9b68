/*
 * Checks which back stack the shared navigation handlers leave, on a real NavHost whose every
 * route just draws its own name. host registers the start route plus the others and keeps the
 * controller in nav, and stack reads the current back stack as route patterns. Navigation and
 * assertions run inside runOnIdle, so each check sees the settled stack.
 */
package app.ui.nav

import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pop-up rules of the shared navigation handlers, on a real NavHost: what Back returns to. */
@RunWith(RobolectricTestRunner::class)
class NavOptionsHandlersTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Assigned inside the composition by host, so it must not be read before host has run.
     */
    private lateinit var nav: NavHostController

    private fun host(start: String, vararg routes: String) = compose.setContent {
        nav = rememberNavController()
        // The start route is registered as well, so it can sit on the stack and be popped.
        NavHost(nav, start) { (listOf(start) + routes).forEach { r -> composable(r) { Text(r) } } }
    }

    // The graph itself has no route, so only the screens are listed.
    private fun stack() = nav.currentBackStack.value.mapNotNull { it.destination.route }

    @Test
    fun signingInOpensHomeWithoutLoginBehindIt() {
        host("login", "home")
        // The handler is applied to this navigate call's options builder. Home must end up alone
        // on the stack, with login popped.
        compose.runOnIdle { nav.navigate("home") { ClickAction(21)(this) } }
        compose.runOnIdle { assertEquals(listOf("home"), stack()) }
    }

    @Test
    fun afterSigningTheTripShowsOnceWithTheListBehind() {
        host("trips", "trips/{tripId}", "trips/{tripId}/signature")
        compose.runOnIdle {
            nav.navigate("trips/7")
            nav.navigate("trips/7/signature")
            // Starting from trips, trips/7 and trips/7/signature, the handler must leave the list
            // with one detail above it. The stack lists patterns, so the detail appears as
            // trips/{tripId}, not trips/7.
            TripActionRequest2(nav, 7L, 7).invoke()
        }
        compose.runOnIdle { assertEquals(listOf("trips", "trips/{tripId}"), stack()) }
    }
}
