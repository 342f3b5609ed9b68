/*
 * Turns replies for receipts, disputes, orders and branches into new FuelNetworkUiState values.
 * Each private factory captures the id the request was made for and returns a reducer.
 * FuelNetworkStateReducer picks one of them by kind and casts the untyped payload to that
 * factory's payload type.
 */
package ui.fuelnetwork

import com.ralvevio.driverapp.domain.model.FuelNetworkBranchesPayload
import com.ralvevio.driverapp.domain.model.FuelNetworkDisputePayload
import com.ralvevio.driverapp.domain.model.FuelNetworkOrdersPayload
import com.ralvevio.driverapp.domain.model.FuelNetworkReceiptPayload

/**
 * A receipt for another network clears selectedReceipt instead of keeping the previous one.
 */
private fun receiptMutation(networkId: Long): (FuelNetworkUiState, FuelNetworkReceiptPayload) -> FuelNetworkUiState =
    { state, payload ->
        val receipt = payload.receipt
        state.copy(
            loading = false,
            selectedReceipt = if (receipt.networkId == networkId) receipt else null,
        )
    }

/**
 * If no order is selected or its id differs, selectedOrder becomes null, while submitting is still
 * cleared and the success message is still set.
 */
private fun disputeMutation(orderId: Long): (FuelNetworkUiState, FuelNetworkDisputePayload) -> FuelNetworkUiState =
    { state, payload ->
        // Only the currently selected order gets the new dispute attached.
        val order = state.selectedOrder?.takeIf { it.id == orderId }?.copy(dispute = payload.dispute)
        state.copy(
            selectedOrder = order,
            submitting = false,
            actionSuccessMessage = "Dispute opened.",
        )
    }

/**
 * As in branchesMutation, a reply for a different network empties the list rather than leaving the
 * earlier entries.
 */
private fun ordersMutation(networkId: Long): (FuelNetworkUiState, FuelNetworkOrdersPayload) -> FuelNetworkUiState =
    { state, payload ->
        state.copy(
            loading = false,
            orders = if (payload.networkId == networkId) payload.orders else emptyList(),
        )
    }

private fun branchesMutation(networkId: Long): (FuelNetworkUiState, FuelNetworkBranchesPayload) -> FuelNetworkUiState =
    { state, payload ->
        state.copy(
            loading = false,
            branches = if (payload.networkId == networkId) payload.branches else emptyList(),
        )
    }

/**
 * One of the mutations above as a launchRequest reducer: kind 0 a receipt, 1 a dispute (id is the
 * order's), 2 orders and 3 branches (id is the network's).
 */
class FuelNetworkStateReducer(private val id: Long, private val kind: Int) : (FuelNetworkUiState, Any?) -> FuelNetworkUiState {
    /**
     * Any kind other than 0, 1 or 2 falls through to branches, and a payload of the wrong type
     * makes the cast throw ClassCastException.
     */
    override fun invoke(state: FuelNetworkUiState, payload: Any?): FuelNetworkUiState = when (kind) {
        0 -> receiptMutation(id)(state, payload as FuelNetworkReceiptPayload)
        1 -> disputeMutation(id)(state, payload as FuelNetworkDisputePayload)
        2 -> ordersMutation(id)(state, payload as FuelNetworkOrdersPayload)
        else -> branchesMutation(id)(state, payload as FuelNetworkBranchesPayload)
    }
}
