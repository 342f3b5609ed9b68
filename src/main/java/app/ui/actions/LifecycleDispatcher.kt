package app.ui.actions

import app.network.call.AccountApiCall
import ui.discovery.ModelSelector
import ui.fuelnetwork.ArgsLambda
import ui.fuelnetwork.FuelNetworkUiState
import ui.fuelnetwork.WalletViewModel

/**
 * The fuel-network list's retry (kind 4): the same reset and "networks" request as the list's
 * first load (SuspendActionLambda kind 4).
 */
class LifecycleDispatcher(
    private val viewModel: WalletViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.reset()
        viewModel.launchRequest("networks", ModelSelector(12) as (FuelNetworkUiState) -> FuelNetworkUiState, AccountApiCall(viewModel, null, 3), ArgsLambda(3))
    }
}
