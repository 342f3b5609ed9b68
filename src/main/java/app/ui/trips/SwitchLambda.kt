package app.ui.trips

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.ui.ops.OrderHistoryViewModel
import com.ralvevio.driverapp.domain.model.FuelNetworkRefundSubmit
import com.ralvevio.driverapp.domain.model.FuelOrder
import melvolin.MelvoLinController
import ui.fuelnetwork.FuelSubmitRunner
import ui.fuelnetwork.WalletSelectionReducer
import ui.fuelnetwork.WalletViewModel

/**
 * One-argument callbacks the content classes remember, selected by [kind]: 4 deletes a planned
 * route and goes back, 5 opens a fuel order, 6 is the fuel-network wallet's refund request ([first]
 * the WalletViewModel, [second] the network id), 9 a search field's edit.
 */
class SwitchLambda(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            4 -> {
                (first as OrderHistoryViewModel).deleteRoute(p1 as Long)
                (second as NavController).popBackStack()
            }
            5 -> {
                val order = p1 as FuelOrder
                (first as MelvoLinController).loadDetail(order.id)
                (second as NavController).navigate("fuel-orders/" + order.id)
            }
            6 -> refund(p1 as String)
            9 -> {
                (second as MutableState<String>).value = p1 as String
                (first as (Any?) -> Any?)(p1)
            }
        }
        return Unit
    }

    private fun refund(amountInput: String) {
        val viewModel = first as WalletViewModel
        val networkId = second as Long
        // Nothing is sent without the settled wallet of this network or with an invalid amount.
        val wallet = viewModel.getWallet(networkId, "refund") ?: return
        val amount = viewModel.validateAmount(2, amountInput) ?: return
        val key = viewModel.keyFor(listOf("refund", "$networkId", "${wallet.walletId}", "${wallet.currencyCode}", amount))
        val request = FuelNetworkRefundSubmit(amount, key, currencyCode = wallet.currencyCode)
        viewModel.launchRequest("mutation", { it.copy(submitting = true, error = null, actionSuccessMessage = null) },
            FuelSubmitRunner(3, viewModel, networkId, request),
            { state, payload -> WalletSelectionReducer(viewModel, networkId, wallet.currencyCode)(state, payload).copy(submitting = false, actionSuccessMessage = "Refund requested.") })
    }
}
