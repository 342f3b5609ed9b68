/*
 * Composes the trips list, the create form and the trip detail in a NavHost, all sharing one
 * TripViewModel and its collected state. The test loads the history, opens the form from the list,
 * fills the required fields and creates a trip. It then checks that the detail replaced the form
 * on screen and that the backend returns the trip by its load reference.
 */
package app.ui.nav

import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.ui.trips.TripViewModel
import app.ui.ops.OrderHistoryViewModel
import app.ui.screens.AuthUiState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandInBackend

/** The trips routes' contents (NavHostContentLambda2's bodies, TripDetailContent) in a NavHost with TripViewModel, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TripRoutesTest {
    @get:Rule
    val backend = StandInBackend()

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Waits up to 10 000 ms for any node containing the text, without scrolling.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theListOpensTheFormAndTheCreatedTripOpensInItsPlace() {
        val vm = TripViewModel(backend.client)
        val opsVm = OrderHistoryViewModel(backend.client)
        compose.setContent {
            val nav = rememberNavController()
            val state = vm.uiState.collectAsState()
            val auth = remember { mutableStateOf(AuthUiState(false, false, true, null, null, false, null, null)) }
            val ops = opsVm.uiState.collectAsState()
            NavHost(nav, "trips") {
                // The same NavHostContentLambda2 draws the list with a last argument of 1 and the
                // create form with 0.
                composable("trips") { rememberComposableLambda(1, true, NavHostContentLambda2(vm, nav, state, 1))(PaddingValues(0.dp), currentComposer, 0) }
                composable("trips/create") { rememberComposableLambda(2, true, NavHostContentLambda2(vm, nav, state, 0))(PaddingValues(0.dp), currentComposer, 0) }
                composable("trips/{tripId}") {
                    // TripDetailContent returns a lambda that is called with the composable's
                    // scope and back-stack entry.
                    TripDetailContent(vm, state, compose.activity, "Driver", {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, nav, {}, 0, 0, {}, {}, {}, {}, {}, auth, ops)(this, it)
                }
            }
        }
        // Loading the history fills the list, so the seeded trip LD-1001 can be waited for.
        vm.loadHistory()
        waitFor("LD-1001")
        compose.onNodeWithText("New trip").performClick()
        waitFor("Load reference")
        listOf("LD-3001", "Harbour Foods", "Durban Port", "Pietermaritzburg Depot", "Frozen fish", "2026-12-20")
            .forEachIndexed { i, v -> compose.onAllNodesWithText(" *", substring = true)[i].performTextInput(v) }
        compose.onNodeWithText("Create Trip").performScrollTo().performClick()
        // The trip's detail replaces the form: the stand-in now holds the trip.
        waitFor("Harbour Foods")
        // The form must be gone, not just covered by the detail.
        compose.onNodeWithText("Create Trip").assertDoesNotExist()
        // Reads the created trip back from the backend by its load reference.
        assertEquals("Durban Port", runBlocking { backend.client.fetchTripByLoadRef("LD-3001").getOrThrow().pickupAddress })
    }
}
