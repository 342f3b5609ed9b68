package ui.fuelnetwork

import com.ralvevio.driverapp.domain.model.FuelNetworksPayload

/** launchRequest's reducer for the fuel-network list; kind 3 is the one its caller builds. */
class ArgsLambda(@Suppress("UNUSED_PARAMETER") kind: Int) : (FuelNetworkUiState, Any?) -> FuelNetworkUiState {
    override fun invoke(state: FuelNetworkUiState, payload: Any?): FuelNetworkUiState =
        state.copy(loading = false, networks = (payload as FuelNetworksPayload).networks)
}
