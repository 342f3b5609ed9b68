/*
 * Adapts the view model's orderCreateMutation into a two-argument reducer, keeping the network id,
 * wallet and request fingerprint so each call rebuilds the mutation and applies it to the given
 * state and payload.
 */
package app.ui.fuelnetwork

import com.ralvevio.driverapp.domain.model.FuelNetworkOrderCreatePayload
import com.ralvevio.driverapp.domain.model.FuelNetworkWallet
import ui.fuelnetwork.FuelNetworkUiState
import ui.fuelnetwork.WalletViewModel
import ui.fuelnetwork.orderCreateMutation

/** launchRequest's reducer for a created fuel order: orderCreateMutation for this network, wallet and request. */
class FuelUpdater(
    private val networkId: Long,
    private val wallet: FuelNetworkWallet,
    private val viewModel: WalletViewModel,
    private val requestFingerprint: List<Any?>,
) : (FuelNetworkUiState, Any?) -> FuelNetworkUiState {
    /**
     * The payload cast is to a non-null type, so a null or differently typed payload throws
     * ClassCastException instead of reducing.
     */
    override fun invoke(state: FuelNetworkUiState, payload: Any?): FuelNetworkUiState =
        viewModel.orderCreateMutation(networkId, wallet, requestFingerprint)(state, payload as FuelNetworkOrderCreatePayload)
}
