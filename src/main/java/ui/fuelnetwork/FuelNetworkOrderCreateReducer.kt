/*
 * Returns the reducer for a fuel order creation reply. It accepts the order only when the payload
 * network, the order's network and the order's currency match the requested network and wallet;
 * otherwise it clears submitting and sets an error.
 */
package ui.fuelnetwork

import com.ralvevio.driverapp.domain.model.FuelNetworkOrderCreatePayload
import com.ralvevio.driverapp.domain.model.FuelNetworkWallet

internal fun FuelNetworkViewModel.orderCreateMutation(
    networkId: Long,
    wallet: FuelNetworkWallet,
    requestFingerprint: List<Any?>,
): (FuelNetworkUiState, FuelNetworkOrderCreatePayload) -> FuelNetworkUiState =
    { state, payload ->
        if (payload.networkId == networkId && payload.order.fuelNetworkId == networkId && payload.order.currencyCode == wallet.currencyCode) {
            // The entry is removed only on a match, so a mismatched reply leaves this
            // fingerprint's entry in idempotencyKeys.
            idempotencyKeys.remove(requestFingerprint)
            state.copy(
                selectedWallet = null,
                selectedOrder = payload.order,
                submitting = false,
                actionSuccessMessage = "Fuel order ${payload.order.orderReference.orEmpty()} created.",
            )
        } else {
            state.copy(submitting = false, error = "The order did not match this Network wallet.")
        }
    }
