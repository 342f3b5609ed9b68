/*
 * Exercises the Routes tab's map planner end to end. MainActivity is launched against the backend
 * rule, a driver signs in, and the tests tap through the planner while the shadow LocationManager
 * supplies a GPS fix. Each test checks two things: what the screen shows, and what the backend's
 * route list holds when read back with routes(). Location permission is granted before sign-in so
 * the planner can ask for a fix. The fix is pushed repeatedly inside a wait because the test
 * cannot know when the planner registers its request.
 */
package app.ui.ops

import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.ralvevio.driverapp.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandInBackend
import testing.shows
import testing.signInOnLogin
import testing.waitUntilOnMain

/** The Routes tab's map planner through MainActivity, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RoutePlannerTest {
    /**
     * Order 0 makes the backend rule the outer one, so it is in place before the compose rule
     * launches MainActivity and is torn down after it. signIn = false leaves the login screen for
     * signInOnLogin to fill in.
     */
    @get:Rule(order = 0) val backend = StandInBackend(signIn = false)
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Matches only the clickable Plan Route control, not other text that reads the same.
     */
    private val planButton = hasText("Plan Route") and hasClickAction()
    private fun sheet() = compose.onNode(hasScrollAction())
    /**
     * Returns false instead of throwing while no matching node can be reached in the scrollable
     * sheet, so it can be polled inside a wait.
     */
    private fun scrolledTo(node: SemanticsMatcher) = runCatching { sheet().performScrollToNode(node) }.isSuccess
    /**
     * Reads up to 100 saved routes straight from the backend. getOrThrow makes a failed fetch fail
     * the test rather than look like an empty list.
     */
    private fun routes() = runBlocking { backend.client.fetchRoutes(100).getOrThrow() }
    private val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = -33.92; longitude = 18.42 }

    /** Grants location; the planner asks for one fresh fix, which the GPS provider then gives. */
    private fun grantLocation() = shadowOf(compose.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * Pushes the fix on every poll rather than once, so whichever poll follows the planner's
     * location request delivers it. Polling stops when done returns true or after 15 seconds.
     */
    private fun locatedUntil(done: () -> Boolean) = compose.waitUntilOnMain(15_000) {
        shadowOf(compose.activity.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        done()
    }

    @Test fun planFromTheCurrentLocationToAPickedAddressSavesItThenItsDetailDeletesIt() {
        grantLocation()
        compose.signInOnLogin()
        compose.onNodeWithText("Routes").performClick()
        // Waits for exactly one match, since onNode below throws if the button is missing or
        // appears twice.
        compose.waitUntilOnMain(15_000) { compose.onAllNodes(planButton).fetchSemanticsNodes().size == 1 }

        // With no destination the planner says what it needs and nothing is sent.
        compose.onNode(planButton).performClick()
        // The warning can sit below the visible part of the sheet, so success here means it could
        // be scrolled to.
        compose.waitUntilOnMain(15_000) { scrolledTo(hasText("Please select locations from the map or use current location.")) }
        // An empty list shows that the click without a destination saved nothing.
        assertEquals(emptyList<Any>(), routes())

        // Back to the top of the sheet, where the current-location button is.
        sheet().performScrollToIndex(0)
        compose.onNodeWithContentDescription("Use current location").performClick()
        locatedUntil { compose.shows("Current Location") }
        // The second editable field, index 1, takes the destination query.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("midrand")
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Midrand Workshop", substring = true).fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText("Midrand Workshop", substring = true).performClick()
        sheet().performScrollToNode(planButton)
        compose.onNode(planButton).performClick()

        // Saving happens asynchronously after the click, so the backend is polled until a route
        // appears.
        compose.waitUntilOnMain(15_000) { routes().isNotEmpty() }
        // single() also fails the test if more than one route was saved.
        val saved = routes().single()
        // The name joins the start label with the picked place's full address. isSaved is 1,
        // startLat is the simulated fix's -33.92, and endLat comes from the picked place.
        assertEquals(
            listOf("Current Location to Highveld Fleet Services – Midrand Workshop, Old Pretoria Road, Midrand", 1, -33.92, -25.9992),
            listOf(saved.routeName, saved.isSaved, saved.startLat, saved.endLat),
        )
        compose.waitUntilOnMain(15_000) { scrolledTo(hasText("Route Information")) }
        val view = hasText("View") and hasClickAction()
        compose.waitUntilOnMain(15_000) { scrolledTo(view) }
        // View opens the saved route's detail screen.
        compose.onNode(view).performClick()

        compose.waitUntilOnMain(15_000) { compose.shows("View Saved Route") }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Delete route"))
        compose.onNodeWithText("Delete route").performClick()
        // Deletion is confirmed on the backend, not only on screen.
        compose.waitUntilOnMain(15_000) { routes().isEmpty() }
    }

    @Test fun homesDirectionsOpensThePlannerWithTheDestinationAndPlansFromTheCurrentLocation() {
        grantLocation()
        compose.signInOnLogin()
        // The home screen's merchant list is ready once this name appears.
        compose.waitUntilOnMain(15_000) { compose.shows("Beaufort West Main") }
        // The first merchant card scrolls its buttons into view above the tab bar.
        compose.onNode(hasText("Beaufort West Main", substring = true) and hasScrollAction()).performScrollToNode(hasText("Directions"))
        // Index 0 takes the first merchant's Directions button when several cards show one.
        compose.onAllNodes(hasText("Directions") and hasClickAction())[0].performClick()
        // The fix is pushed until the planner's Route Information card can be scrolled to.
        locatedUntil { scrolledTo(hasText("Route Information")) }
        // The Route Information card: from the current location to the merchant's address.
        assertEquals(true, compose.shows("Current Location") && compose.shows("N1 Highway, Beaufort West"))
        // Directions only plans: nothing is saved.
        assertEquals(emptyList<Any>(), routes())
    }
}
