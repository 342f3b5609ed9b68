/*
 * Opens a dispute on an order through the owner's repository. It wraps the currency code in a
 * FuelNetworkDisputeRequest and returns the repository's Result directly.
 */
package ui.fuelnetwork

import com.ralvevio.driverapp.domain.model.FuelNetworkDisputeRequest

class SubmitDisputeJob(
    private val owner: WalletViewModel,
    private val walletId: Long,
    private val orderId: Long,
    private val currencyCode: String,
) {

    suspend fun execute(): Result<Any?> {
        return owner.repository.openFuelNetworkDispute(
            walletId,
            orderId,
            FuelNetworkDisputeRequest(currencyCode),
        )
    }
}
