/*
 * Seeds one Melvo-lin fuel order on the backend, then hosts the list and detail screens in a plain
 * ComponentActivity. A local state holder switches between the two screens the way a route would.
 * MelvoLinController feeds both screens from one state flow. Tapping a row asks it for the detail
 * before the detail screen shows, and Back returns to the list.
 */
package melvolin

import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ralvevio.driverapp.domain.model.FuelNetworkOrderCreateRequest
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandInBackend

/**
 * The Melvo-lin fuel order jobs through MelvoLinListScreen, FuelOrderDetailScreen and
 * MelvoLinController against the stand-in. The test passes the controller's calls as the route's
 * content classes do.
 */
@RunWith(RobolectricTestRunner::class)
class MelvoLinScreensTest {
    @get:Rule
    val backend = StandInBackend()
    /**
     * A getter, because the rule fills client only in before(); reading it while the test class is
     * being built would throw.
     */
    private val client get() = backend.client

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Plain waitUntil with a substring match; unlike waitUntilOnMain it does not idle the main
     * looper between checks.
     */
    private fun waitFor(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun aNetworkOrderShowsInTheListAndOpensItsDetail() {
        runBlocking {
            val branch = client.fetchFuelNetworkBranches(1).getOrThrow().branches.first()
            client.createFuelNetworkOrder(1, FuelNetworkOrderCreateRequest(branch.id, "diesel", "40", "wallet", currencyCode = "ZAR"))
                .getOrThrow()
        }
        val controller = MelvoLinController(client)
        // Null shows the list; an order id shows that order's detail.
        val openId = mutableStateOf<Long?>(null)
        compose.setContent {
            val state by controller.stateFlow.collectAsState()
            val id = openId.value
            if (id == null) {
                MelvoLinListScreen(state.loading, state.melvoLin, state.error, controller::reload, { order ->
                    controller.loadDetail(order.id)
                    openId.value = order.id
                }, Modifier)
            } else {
                FuelOrderDetailScreen(state.loading, state.selectedOrderDetail, state.error, { openId.value = null }, Modifier)
            }
        }
        controller.load()
        waitFor(" L · ZAR")
        // single() also asserts that the seeded order is the only one listed.
        val reference = controller.stateFlow.value.melvoLin.single().orderReference
        compose.onNodeWithText(reference).performClick()
        waitFor("Order #")
        // The !! calls fail the test if the controller holds no detail or no fuel order for the
        // opened row.
        compose.onNodeWithText(controller.stateFlow.value.selectedOrderDetail!!.fuelOrder!!.number()).assertExists()
        compose.onNodeWithText("Back").performClick()
        waitFor(reference)
    }
}
