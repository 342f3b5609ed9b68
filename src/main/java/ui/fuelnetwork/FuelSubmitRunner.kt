package ui.fuelnetwork

import com.ralvevio.driverapp.domain.model.FuelNetworkFundingSubmit
import com.ralvevio.driverapp.domain.model.FuelNetworkOrderCreateRequest
import com.ralvevio.driverapp.domain.model.FuelNetworkRefundSubmit

/**
 * Runs one fuel-network repository call and returns its result. [kind] selects the call
 * (0 = order create, 1 = string-keyed call, 2 = funding request, other = refund request),
 * and [request] carries the matching argument.
 */
internal class FuelSubmitRunner(
    private val kind: Int,
    private val store: WalletViewModel,
    private val id: Long,
    private val request: Any?,
) : suspend () -> Result<Any?> {
    /**
     * The cast in each branch throws ClassCastException when request does not match kind. Any kind
     * outside 0 to 2 falls through to the refund call.
     */
    override suspend operator fun invoke(): Result<Any?> = when (kind) {
        0 -> store.repository.createFuelNetworkOrder(id, request as FuelNetworkOrderCreateRequest)
        1 -> store.repository.fetchFuelNetworkWallet(id, request as String?)
        2 -> store.repository.requestFuelNetworkFunding(id, request as FuelNetworkFundingSubmit)
        else -> store.repository.requestFuelNetworkRefund(id, request as FuelNetworkRefundSubmit)
    }
}
