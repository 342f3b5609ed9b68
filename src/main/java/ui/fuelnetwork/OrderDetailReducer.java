package ui.fuelnetwork;

import com.ralvevio.driverapp.domain.model.FuelNetworkOrder;
import com.ralvevio.driverapp.domain.model.FuelNetworkOrderDetailPayload;

import functions.NodeSetter;

/**
 * Writes an order detail payload into the UI state for one fuel network id and order id pair.
 */
public final class OrderDetailReducer implements NodeSetter {
    public final long fuelNetworkId;
    public final long orderId;

    public OrderDetailReducer(long j, long j2) {
        this.fuelNetworkId = j;
        this.orderId = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FuelNetworkUiState fuelNetworkUiState = (FuelNetworkUiState) obj;
        FuelNetworkOrderDetailPayload fuelNetworkOrderDetailPayload = (FuelNetworkOrderDetailPayload) obj2;
        fuelNetworkUiState.getClass();
        fuelNetworkOrderDetailPayload.getClass();
        // The order is read without a null check. Both its network id and its own id must match,
        // otherwise null is passed in the order slot.
        FuelNetworkOrder order = fuelNetworkOrderDetailPayload.getOrder();
        // Only keep the order when it belongs to the requested network and id
        return FuelNetworkUiState.copy(fuelNetworkUiState, false, null, null, null, null, order.getFuelNetworkId() != fuelNetworkId || order.getId() != orderId ? null : order, null, false, null, null, false, 2014);
    }
}
