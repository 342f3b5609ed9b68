package ui.fuelnetwork

import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.core.MultiRoleHolder
import app.network.call.AccountApiCall
import app.network.call.DriverApiClient
import app.ui.fuelnetwork.FuelUpdater
import app.ui.fuelnetwork.OrderRequestWorker
import backend.DriverBackendStub
import com.ralvevio.driverapp.data.network.NetworkClient
import com.ralvevio.driverapp.domain.model.FuelNetworkFundingSubmit
import com.ralvevio.driverapp.domain.model.FuelNetworkOrderCreateRequest
import com.ralvevio.driverapp.domain.model.FuelNetworkRefundSubmit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.AppDependencies

/**
 * The fuel-network jobs (24–30) through WalletViewModel and its screens against the stand-in. The
 * route glue that hands the screens' callbacks to launchRequest (app.ui.trips ComposeLambda,
 * SwitchLambda, app.ui.nav ScreenLambda) is still left out, so the tests pass the same runner and
 * reducer the glue names.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class FuelNetworkWalletTest {
    private lateinit var stub: DriverBackendStub
    private lateinit var deps: AppDependencies
    private lateinit var vm: WalletViewModel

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
        vm = WalletViewModel(DriverApiClient(api))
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

    private fun mutate(request: suspend () -> Result<Any?>, reducer: (FuelNetworkUiState, Any?) -> FuelNetworkUiState) =
        vm.launchRequest("mutation", { it.copy(submitting = true, error = null) }, request, reducer)

    private fun fund(amount: String, proofPath: String?) = mutate(
        FuelSubmitRunner(2, vm, 1, FuelNetworkFundingSubmit(bankAccountId = 21, amount = amount, proofPath = proofPath,
            idempotencyKey = vm.keyFor(listOf("fund", amount)), currencyCode = "ZAR")),
        { s, p -> WalletSelectionReducer(vm, 1, "ZAR")(s, p).copy(submitting = false) },
    )

    private fun showWallet() = compose.setContent {
        val state by vm.getState().collectAsState()
        FuelNetworkDetailScreen(
            state.loading, state.submitting, state.selectedWallet, state.error, state.actionSuccessMessage,
            onFundRequested = { amount, _ -> fund(amount, null) },
            onRefundRequested = { amount ->
                mutate(FuelSubmitRunner(3, vm, 1, FuelNetworkRefundSubmit(amount, vm.keyFor(listOf("refund", amount)), currencyCode = "ZAR")),
                    { s, p -> WalletSelectionReducer(vm, 1, "ZAR")(s, p).copy(submitting = false) })
            },
            onMelvoLinClick = {}, onNewOrderClick = {}, onBackClick = {}, modifier = Modifier,
        )
    }

    @Test
    fun networksListShowsTheBackendsNetworks() {
        compose.setContent {
            val state by vm.getState().collectAsState()
            fuelNetworksListScreen(state.loading, state.networks, state.error, {}, {}, {})
        }
        vm.reset()
        vm.launchRequest("networks", { it.copy(loading = true) }, AccountApiCall(vm, null, 3), ArgsLambda(3))
        waitFor("Highway Fuel")
        compose.onNodeWithText("HWF").assertExists()
    }

    @Test
    fun walletShowsItsBankAndATopUpLandsInTheFundingHistory() {
        showWallet()
        vm.loadWallet(1, "ZAR")
        waitFor("First Example Bank")
        compose.onAllNodes(isSelectable())[0].performClick()
        compose.onAllNodes(hasText("Amount"))[0].performTextInput("250")
        compose.onNodeWithText("Create EFT reference").performScrollTo().performClick()
        waitFor("Amount: 250.00")
        compose.onNodeWithText("Status: pending").assertExists()
    }

    @Test
    fun refundOverTheAvailableBalanceShowsTheServersMessage() {
        showWallet()
        vm.loadWallet(1, "ZAR")
        waitFor("Request refund")
        compose.onAllNodes(hasText("Amount"))[1].performTextInput("99999")
        compose.onNodeWithText("Submit refund request").performScrollTo().performClick()
        waitFor("The refund amount is more than the available balance (5000.00).")
    }

    @Test
    fun aWalletOrderDrawsOnTheWalletShowsInTheListAndCarriesAVoucher() {
        vm.loadWallet(1, "ZAR")
        compose.waitUntil(15_000) { vm.getState().value.selectedWallet != null }
        fund("500", "proof/eft.pdf")
        compose.waitUntil(15_000) { vm.getState().value.selectedWallet?.available == "5500.00" }
        val ordersShown = mutableStateOf(false)
        compose.setContent {
            val state by vm.getState().collectAsState()
            if (ordersShown.value) FuelNetworkOrdersListScreen(state.loading, state.orders, state.error, {}, {}, {}, Modifier)
            else FuelNetworkOrderCreateScreen(state.loading, state.submitting, state.branches, "ZAR", state.error,
                onLoadBranches = { vm.loadBranches(1) },
                onSubmit = { branchId, litres, _, method ->
                    // As app.ui.nav.ScreenLambda v1 joins it: the loaded wallet, a keyed request, OrderRequestWorker and FuelUpdater.
                    val wallet = vm.getWallet(1, "order")!!
                    val keyParts = listOf<Any?>("order", 1L, branchId, litres, method)
                    val request = FuelNetworkOrderCreateRequest(branchId, "diesel", litres, method,
                        idempotencyKey = vm.keyFor(keyParts.map { "$it" }), currencyCode = wallet.currencyCode)
                    mutate(OrderRequestWorker(vm, 1, request, null, 0), FuelUpdater(1, wallet, vm, keyParts))
                }, modifier = Modifier)
        }
        compose.onNodeWithText("Load branches").performClick()
        waitFor("Highway Fuel Beaufort West")
        compose.onNodeWithText("Highway Fuel Beaufort West").performClick()
        compose.onAllNodes(hasText("Amount"))[0].performTextInput("10")
        compose.onAllNodes(hasText("Vehicle plate"))[0].performTextInput("CA 123-456")
        compose.onNodeWithText("Create order").performScrollTo().performClick()
        compose.waitUntil(15_000) { vm.getState().value.selectedOrder != null }
        val order = vm.getState().value.selectedOrder!!
        // The order shows in the list, its detail carries the voucher, and the wallet paid 10 × 21.50 of its 5 500.00.
        ordersShown.value = true
        vm.loadOrders(1)
        waitFor(order.orderReference!!)
        vm.loadOrder(1, order.id)
        compose.waitUntil(15_000) { vm.getState().value.selectedOrder?.voucher != null }
        // Receipt and dispute go through the same request runner and reducer.
        mutate({ FetchOrderJob(vm, 1, order.id, 1).execute() }, FuelNetworkStateReducer(1, 0))
        compose.waitUntil(15_000) { vm.getState().value.selectedReceipt != null }
        mutate({ SubmitDisputeJob(vm, 1, order.id, "Short-filled by 5 litres").execute() }, FuelNetworkStateReducer(order.id, 1))
        compose.waitUntil(15_000) { vm.getState().value.actionSuccessMessage == "Dispute opened." }
        assertNotNull(vm.getState().value.selectedOrder?.dispute)
        vm.loadWallet(1, "ZAR")
        compose.waitUntil(15_000) { vm.getState().value.selectedWallet != null }
        assertEquals("5285.00", vm.getState().value.selectedWallet?.available)
    }
}
