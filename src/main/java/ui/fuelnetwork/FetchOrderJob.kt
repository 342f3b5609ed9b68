/*
 * Routes an order-level fetch through the owner view model's repository, passing both ids
 * unchanged. Mode 0 loads the order detail, and every other mode loads the receipt.
 */
package ui.fuelnetwork

class FetchOrderJob(
    private val owner: WalletViewModel,
    private val orderId: Long,
    private val receiptId: Long,
    private val mode: Int,
) {

    suspend fun execute(): Result<Any?> {
        return when (mode) {

            0 -> owner.repository.fetchFuelNetworkOrderDetail(orderId, receiptId)

            else -> owner.repository.fetchFuelNetworkReceipt(orderId, receiptId)
        }
    }
}
