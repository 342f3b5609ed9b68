package app.obsato

import app.core.MultiRoleHolder
import app.wallet.WalletWorker
import backend.DriverBackendStub
import com.ralvevio.driverapp.data.network.NetworkClient
import com.ralvevio.driverapp.domain.model.ProviderVoucher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.AppDependencies

/**
 * The provider-wallet jobs (60–63) through ProviderWalletViewModel and WalletWorker against the
 * stand-in. ProviderWalletScreen is still left out, so the tests call the view model as its
 * buttons would.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ProviderWalletViewModelTest {
    private lateinit var stub: DriverBackendStub
    private lateinit var deps: AppDependencies
    private lateinit var vm: ProviderWalletViewModel

    @Before
    fun setUp() {
        Dispatchers.setMain(Dispatchers.Unconfined)
        stub = DriverBackendStub.start(0)
        System.setProperty(AppDependencies.BASE_URL_PROPERTY, stub.baseUrl())
        deps = AppDependencies(RuntimeEnvironment.getApplication())
        val api = NetworkClient.createDriverApi(deps)
        runBlocking { MultiRoleHolder(api, deps).login("driver@example.test", "secret").getOrThrow() }
        vm = ProviderWalletViewModel(WalletWorker(api))
    }

    @After
    fun tearDown() {
        runBlocking { deps.clearSession() }
        System.clearProperty(AppDependencies.BASE_URL_PROPERTY)
        stub.stop()
        Dispatchers.resetMain()
    }

    private fun until(check: (ProviderWalletState) -> Boolean): ProviderWalletState {
        val end = System.currentTimeMillis() + 15_000
        while (!check(vm.state.value)) {
            check(System.currentTimeMillis() < end) { "Timed out in ${vm.state.value}" }
            Thread.sleep(20)
        }
        return vm.state.value
    }

    private fun open(providerName: String): ProviderWalletState {
        vm.setAmount(1)
        val choice = until { it.choices.isNotEmpty() }.choices.first { it.providerName == providerName }
        vm.loadBalance(choice.key(), 1)
        return until { it.wallet != null }
    }

    @Test
    fun topUpGivesBankInstructionsAndTakesTheProofOfPayment() {
        val wallet = open("Highway Fuel").wallet!!
        assertEquals("First Example Bank", wallet.banks!!.single().bankName)
        vm.submit("funding", mapOf("amount" to "300.00", "bank_account_id" to 21L))
        val instructions = until { it.instructions != null }.instructions!!
        assertEquals("pending", instructions.requestStatus)
        assertEquals("62004321", instructions.accountNumber)
        val funding = vm.state.value.fundingRequestId!!
        vm.uploadProof(wallet.key(), funding, "%PDF-1.4 proof".toByteArray(), "application/pdf")
        assertNotNull(until { it.mutationResult?.evidenceId != null }.mutationResult)
    }

    @Test
    fun buyingFuelHoldsTheAmountAndGivesAVoucherButARefundOverTheBalanceIsRefused() {
        val key = open("Roadside Diesel Supply").wallet!!.key()
        vm.submit("refunds", mapOf("amount" to "99999.00"))
        assertEquals("Unable to confirm this request. Check your connection or provider permissions, then retry the same details.",
            until { it.error != null }.error)
        vm.submit("orders", mapOf("listing_id" to 401L, "location_id" to 301L, "litres" to "20.000",
            "personal_vehicle" to mapOf("registration_number" to "CA 123-456", "description" to "White Isuzu bakkie")))
        val order = until { !it.loading && it.wallet?.orders?.isNotEmpty() == true }.wallet!!
        assertEquals("419.00", order.held)
        val voucher = runBlocking { vm.repository.fetchWalletRecord(key, order.orders!!.first().id) }.getOrThrow() as ProviderVoucher
        assertEquals("active", voucher.status)
    }
}
