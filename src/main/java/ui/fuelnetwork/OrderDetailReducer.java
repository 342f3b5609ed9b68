/*
 * State reducer that merges an order detail payload into FuelNetworkUiState. It rebuilds the state
 * with copy, passing false as the first argument and keeping every other field except the selected
 * order. That slot receives the payload's order only when both its network id and its id equal the
 * ones captured at construction; otherwise it is cleared to null.
 */
package ui.fuelnetwork;

import com.ralvevio.driverapp.domain.model.FuelNetworkOrder;
import com.ralvevio.driverapp.domain.model.FuelNetworkOrderDetailPayload;

import kotlin.jvm.functions.Function2;

public final class OrderDetailReducer implements Function2<FuelNetworkUiState, Object, FuelNetworkUiState> {
    public final long fuelNetworkId;
    public final long orderId;

    public OrderDetailReducer(long j, long j2) {
        this.fuelNetworkId = j;
        this.orderId = j2;
    }

    @Override
    public final FuelNetworkUiState invoke(FuelNetworkUiState obj, Object obj2) {
        FuelNetworkUiState fuelNetworkUiState = (FuelNetworkUiState) obj;
        FuelNetworkOrderDetailPayload fuelNetworkOrderDetailPayload = (FuelNetworkOrderDetailPayload) obj2;
        // Both getClass calls make a null state or a null payload throw before any field is read.
        fuelNetworkUiState.getClass();
        fuelNetworkOrderDetailPayload.getClass();
        // The order's ids are read without a null check, so the payload must carry an order.
        // Example: with fuelNetworkId 5 and orderId 9, an order with network 5 and id 8 leaves the
        // selected order null, while network 5 and id 9 stores it.
        FuelNetworkOrder order = fuelNetworkOrderDetailPayload.getOrder();
        // Only keep the order when it belongs to the requested network and id
        return fuelNetworkUiState.copy(false, fuelNetworkUiState.getNetworks(), fuelNetworkUiState.getSelectedWallet(), fuelNetworkUiState.getBranches(), fuelNetworkUiState.getOrders(), order.getFuelNetworkId() != fuelNetworkId || order.getId() != orderId ? null : order, fuelNetworkUiState.getSelectedReceipt(), fuelNetworkUiState.getSubmitting(), fuelNetworkUiState.getActionSuccessMessage(), fuelNetworkUiState.getError(), fuelNetworkUiState.getSessionExpired());
    }
}
