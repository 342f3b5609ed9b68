/*
 * Compose UI tests that run WalletViewModel against the client of the StandInBackend rule, under
 * Robolectric. Each test draws one or more fuel-network screens whose arguments come from
 * vm.getState() collected as Compose state, so the UI redraws on every new state the view model
 * emits. Writes (top-up, refund, order, receipt, dispute) all pass through mutate, which hands
 * launchRequest a runner and a reducer. Tests wait either for text in the semantics tree (waitFor)
 * or for a condition on the view-model state (waitUntilOnMain) before they assert.
 */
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
import app.network.call.AccountApiCall
import app.ui.fuelnetwork.FuelUpdater
import app.ui.fuelnetwork.OrderRequestWorker
import com.ralvevio.driverapp.domain.model.FuelNetworkFundingSubmit
import com.ralvevio.driverapp.domain.model.FuelNetworkOrderCreateRequest
import com.ralvevio.driverapp.domain.model.FuelNetworkRefundSubmit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandInBackend
import testing.waitUntilOnMain

/**
 * The fuel-network jobs through WalletViewModel and its screens against the stand-in. The tests
 * hand the screens' callbacks to launchRequest with the same runner and reducer that the route
 * glue names.
 */
@RunWith(RobolectricTestRunner::class)
class FuelNetworkWalletTest {
    @get:Rule
    val backend = StandInBackend()

    private lateinit var vm: WalletViewModel

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun setUp() {
        // A new view model is built before each test from the rule's client, so no selection,
        // order or message carries over from an earlier test.
        vm = WalletViewModel(backend.client)
    }

    /**
     * Polls for up to 15 seconds until some node's text contains the given string as a substring;
     * if it never appears, waitUntil fails the test with a timeout.
     */
    private fun waitFor(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Every write shares the request name "mutation". Its pre-update sets submitting and clears
     * any earlier error, and the caller's reducer decides the state that follows.
     */
    private fun mutate(request: suspend () -> Result<Any?>, reducer: (FuelNetworkUiState, Any?) -> FuelNetworkUiState) =
        vm.launchRequest("mutation", { it.copy(submitting = true, error = null) }, request, reducer)

    /**
     * Funds network 1 into bank account 21 in ZAR. The idempotency key is built from "fund" and
     * the amount, and the reducer's result is copied with submitting = false so the screen leaves
     * its busy state.
     */
    private fun fund(amount: String, proofPath: String?) = mutate(
        FuelSubmitRunner(2, vm, 1, FuelNetworkFundingSubmit(bankAccountId = 21, amount = amount, proofPath = proofPath,
            idempotencyKey = vm.keyFor(listOf("fund", amount)), currencyCode = "ZAR")),
        { s, p -> WalletSelectionReducer(vm, 1, "ZAR")(s, p).copy(submitting = false) },
    )

    /**
     * Draws the wallet detail screen. The fund callback ignores its second argument and sends no
     * proof path; the refund callback uses the same reducer as fund.
     */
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
        // Loads the networks under the request name "networks", with loading set first; reset()
        // runs before it so the list starts from a cleared state.
        vm.launchRequest("networks", { it.copy(loading = true) }, AccountApiCall(vm, null, 3), ArgsLambda(3))
        waitFor("Highway Fuel")
        compose.onNodeWithText("HWF").assertExists()
    }

    @Test
    fun walletShowsItsBankAndATopUpLandsInTheFundingHistory() {
        showWallet()
        vm.loadWallet(1, "ZAR")
        waitFor("First Example Bank")
        // Picks the first selectable node, which the test expects to be the bank account it has
        // just waited for, before typing the amount.
        compose.onAllNodes(isSelectable())[0].performClick()
        compose.onAllNodes(hasText("Amount"))[0].performTextInput("250")
        compose.onNodeWithText("Create EFT reference").performScrollTo().performClick()
        // The typed "250" should come back formatted with two decimals; with no proof path sent,
        // the request is expected to stay pending.
        waitFor("Amount: 250.00")
        compose.onNodeWithText("Status: pending").assertExists()
    }

    @Test
    fun refundOverTheAvailableBalanceShowsTheServersMessage() {
        showWallet()
        vm.loadWallet(1, "ZAR")
        waitFor("Request refund")
        // The second "Amount" field belongs to the refund form, after the top-up form's field.
        compose.onAllNodes(hasText("Amount"))[1].performTextInput("99999")
        compose.onNodeWithText("Submit refund request").performScrollTo().performClick()
        // The server's own message is expected verbatim, with the 5000.00 available balance the
        // wallet is expected to start with.
        waitFor("The refund amount is more than the available balance (5000.00).")
    }

    @Test
    fun aWalletOrderDrawsOnTheWalletShowsInTheListAndCarriesAVoucher() {
        // No content is set yet, so this part waits on view-model state rather than on the UI.
        vm.loadWallet(1, "ZAR")
        compose.waitUntilOnMain(15_000) { vm.getState().value.selectedWallet != null }
        // With a proof path sent, the expected result is that the funding is credited at once:
        // 5000.00 + 500 = 5500.00 available, which the next wait checks.
        fund("500", "proof/eft.pdf")
        compose.waitUntilOnMain(15_000) { vm.getState().value.selectedWallet?.available == "5500.00" }
        // This state is read inside setContent, so assigning it swaps the visible screen without
        // building new content.
        val shown = mutableStateOf("create")
        compose.setContent {
            val state by vm.getState().collectAsState()
            if (shown.value == "orders") FuelNetworkOrdersListScreen(state.loading, state.orders, state.error, {}, {}, {}, Modifier)
            else if (shown.value == "detail") FuelNetworkOrderDetailScreen(state.loading, state.submitting, state.selectedOrder,
                state.selectedReceipt, state.error, state.actionSuccessMessage, {}, {}, Modifier)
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
        // The order is read only after the reducer has stored it as selectedOrder, because its id
        // and reference drive the later steps.
        compose.waitUntilOnMain(15_000) { vm.getState().value.selectedOrder != null }
        val order = vm.getState().value.selectedOrder!!
        // The order shows in the list, its detail carries the voucher, and the wallet paid 10 × 21.50 of its 5 500.00.
        shown.value = "orders"
        vm.loadOrders(1)
        waitFor(order.orderReference!!)
        vm.loadOrder(1, order.id)
        // The order is fetched again and the test waits until the fetched copy carries a voucher,
        // before it shows the detail screen.
        compose.waitUntilOnMain(15_000) { vm.getState().value.selectedOrder?.voucher != null }
        shown.value = "detail"
        waitFor("Number: " + vm.getState().value.selectedOrder?.voucher?.number)
        // Receipt and dispute go through the same request runner and reducer.
        mutate({ FetchOrderJob(vm, 1, order.id, 1).execute() }, FuelNetworkStateReducer(1, 0))
        compose.waitUntilOnMain(15_000) { vm.getState().value.selectedReceipt != null }
        mutate({ SubmitDisputeJob(vm, 1, order.id, "Short-filled by 5 litres").execute() }, FuelNetworkStateReducer(order.id, 1))
        // The success message is expected to be the server's reply text for an opened dispute.
        compose.waitUntilOnMain(15_000) { vm.getState().value.actionSuccessMessage == "Dispute opened." }
        waitFor("Reason: Short-filled by 5 litres")
        vm.loadWallet(1, "ZAR")
        compose.waitUntilOnMain(15_000) { vm.getState().value.selectedWallet != null }
        // Ten litres of diesel at 21.50 is 215.00, so the expected balance is 5500.00 − 215.00 =
        // 5285.00.
        assertEquals("5285.00", vm.getState().value.selectedWallet?.available)
    }
}
