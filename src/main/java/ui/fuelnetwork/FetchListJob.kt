/*
 * Routes a list fetch through the owner view model's repository: mode 0 requests branches, and
 * every other mode requests orders.
 */
package ui.fuelnetwork

class FetchListJob(
    private val owner: WalletViewModel,
    private val branchId: Long,
    private val mode: Int,
) {

    suspend fun execute(): Result<Any?> {
        return when (mode) {

            0 -> owner.repository.fetchFuelNetworkBranches(branchId)

            else -> owner.repository.fetchFuelNetworkOrders(branchId)
        }
    }
}
