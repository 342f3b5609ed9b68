/*
 * Calls ProviderWalletViewModel directly, as the screen's buttons would, and waits on its state
 * flow for each outcome. open picks a provider by name from the loaded choices and loads its
 * balance, and every test starts with it. The tests cover a top-up with a proof upload, a repeated
 * top-up that must get a new funding request, and a refused oversized refund followed by a fuel
 * order that holds funds and issues an active voucher.
 */
package app.obsato

import app.wallet.WalletWorker
import com.ralvevio.driverapp.domain.model.ProviderVoucher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandInBackend
import testing.await

/**
 * The provider-wallet jobs through ProviderWalletViewModel and WalletWorker against the
 * stand-in. The tests call the view model as ProviderWalletScreen's buttons would.
 */
@RunWith(RobolectricTestRunner::class)
class ProviderWalletViewModelTest {
    @get:Rule
    val backend = StandInBackend()

    private lateinit var vm: ProviderWalletViewModel

    @Before
    fun setUp() {
        vm = ProviderWalletViewModel(WalletWorker(backend.api))
    }

    /**
     * Blocks until the state satisfies check, then returns that state.
     */
    private fun until(check: (ProviderWalletState) -> Boolean) = vm.state.await(check)

    private fun open(providerName: String): ProviderWalletState {
        vm.setAmount(1)
        // first throws if no choice has that provider name, so a missing provider fails the test
        // here.
        val choice = until { it.choices.isNotEmpty() }.choices.first { it.providerName == providerName }
        vm.loadBalance(choice.key(), 1)
        return until { it.wallet != null }
    }

    @Test
    fun topUpGivesBankInstructionsAndTakesTheProofOfPayment() {
        val wallet = open("Highway Fuel").wallet!!
        assertEquals("First Example Bank", wallet.banks!!.single().bankName)
        // submit takes a kind (funding here, refunds and orders below) and a map of fields for
        // that kind.
        vm.submit("funding", mapOf("amount" to "300.00", "bank_account_id" to 21L))
        val instructions = until { it.instructions != null }.instructions!!
        assertEquals("pending", instructions.requestStatus)
        assertEquals("62004321", instructions.accountNumber)
        // The funding request id is read after the instructions arrive, because uploadProof needs
        // it.
        val funding = vm.state.value.fundingRequestId!!
        vm.uploadProof(wallet.key(), funding, "%PDF-1.4 proof".toByteArray(), "application/pdf")
        assertNotNull(until { it.mutationResult?.evidenceId != null }.mutationResult)
    }

    @Test
    fun aSecondTopUpOfTheSameAmountIsANewRequest() {
        open("Highway Fuel")
        val topUp = mapOf("amount" to "300.00", "bank_account_id" to 21L)
        vm.submit("funding", topUp)
        val first = until { it.instructions != null }.fundingRequestId
        // Dismissed first, so the next wait cannot return the first request's instructions.
        vm.dismissInstructions()
        vm.submit("funding", topUp)
        assertNotEquals(first, until { it.instructions != null }.fundingRequestId)
    }

    @Test
    fun buyingFuelHoldsTheAmountAndGivesAVoucherButARefundOverTheBalanceIsRefused() {
        val key = open("Roadside Diesel Supply").wallet!!.key()
        // 99999.00 is above the wallet balance, so the request is refused with the generic
        // confirmation error.
        vm.submit("refunds", mapOf("amount" to "99999.00"))
        assertEquals("Unable to confirm this request. Check your connection or provider permissions, then retry the same details.",
            until { it.error != null }.error)
        vm.submit("orders", mapOf("listing_id" to 401L, "location_id" to 301L, "litres" to "20.000",
            "personal_vehicle" to mapOf("registration_number" to "CA 123-456", "description" to "White Isuzu bakkie")))
        // Waits until loading has ended and the wallet lists an order, so held is read after the
        // order has been applied.
        val order = until { !it.loading && it.wallet?.orders?.isNotEmpty() == true }.wallet!!
        assertEquals("419.00", order.held)
        // Reads the order's record straight from the repository and casts it to ProviderVoucher;
        // any other type throws ClassCastException.
        val voucher = runBlocking { vm.repository.fetchWalletRecord(key, order.orders!!.first().id) }.getOrThrow() as ProviderVoucher
        assertEquals("active", voucher.status)
    }
}
