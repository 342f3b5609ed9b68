package app.ui.trips

import com.ralvevio.driverapp.domain.model.FuelNetworkRefundSubmit
import ui.fuelnetwork.FuelSubmitRunner
import ui.fuelnetwork.WalletSelectionReducer
import ui.fuelnetwork.WalletViewModel

/**
 * One-argument callbacks the content classes remember, selected by [kind]. Kind 6 is the
 * fuel-network wallet's refund request: [first] is the WalletViewModel, [second] the network id.
 */
class SwitchLambda(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val viewModel = first as WalletViewModel
        val networkId = second as Long
        // Nothing is sent without the settled wallet of this network or with an invalid amount.
        val wallet = viewModel.getWallet(networkId, "refund") ?: return Unit
        val amount = viewModel.validateAmount(2, p1 as String) ?: return Unit
        val key = viewModel.keyFor(listOf("refund", "$networkId", "${wallet.walletId}", "${wallet.currencyCode}", amount))
        val request = FuelNetworkRefundSubmit(amount, key, currencyCode = wallet.currencyCode)
        viewModel.launchRequest("mutation", { it.copy(submitting = true, error = null, actionSuccessMessage = null) },
            FuelSubmitRunner(3, viewModel, networkId, request),
            { state, payload -> WalletSelectionReducer(viewModel, networkId, wallet.currencyCode)(state, payload).copy(submitting = false, actionSuccessMessage = "Refund requested.") })
        return Unit
    }
}
