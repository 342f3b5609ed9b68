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
import app.core.MultiRoleHolder
import app.network.call.DriverApiClient
import backend.DriverBackendStub
import com.ralvevio.driverapp.data.network.NetworkClient
import com.ralvevio.driverapp.domain.model.FuelNetworkOrderCreateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.AppDependencies

/**
 * The Melvo-lin fuel order jobs (31, 32) through MelvoLinListScreen, FuelOrderDetailScreen and
 * MelvoLinController against the stand-in. The route glue (TripsScreenContent2) is still left out,
 * so the test passes the controller's calls as its content classes do.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class MelvoLinScreensTest {
    private lateinit var stub: DriverBackendStub
    private lateinit var deps: AppDependencies
    private lateinit var client: DriverApiClient

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun setUp() {
        Dispatchers.setMain(Dispatchers.Unconfined)
        stub = DriverBackendStub.start(0)
        System.setProperty(AppDependencies.BASE_URL_PROPERTY, stub.baseUrl())
        deps = AppDependencies(RuntimeEnvironment.getApplication())
        val api = NetworkClient.createDriverApi(deps)
        runBlocking { MultiRoleHolder(api, deps).login("driver@example.test", "secret").getOrThrow() }
        client = DriverApiClient(api)
    }

    @After
    fun tearDown() {
        runBlocking { deps.clearSession() }
        System.clearProperty(AppDependencies.BASE_URL_PROPERTY)
        stub.stop()
        Dispatchers.resetMain()
    }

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
        val reference = controller.stateFlow.value.melvoLin.single().orderReference
        compose.onNodeWithText(reference).performClick()
        waitFor("Order #")
        compose.onNodeWithText(controller.stateFlow.value.selectedOrderDetail!!.fuelOrder!!.number()).assertExists()
    }
}
