/*
 * A single Function1 whose behavior is fixed at construction by switching_field. Most modes pull a
 * key such as an id, a name or a checkout session id out of a domain object. Some modes produce
 * sort keys that push entries without a distance to the end. Several modes return an updated copy
 * of a FuelNetworkUiState. One mode formats a byte as hex, and two modes only check the argument's
 * type and return Unit.
 */
package ui.discovery;

import kotlin.collections.EmptyList;
import app.mapui.ListingItem;
import kotlin.Pair;
import kotlin.Unit;
import app.ui.ops.ActiveRouteNearbyLocation;
import com.ralvevio.driverapp.domain.model.CartItem;
import com.ralvevio.driverapp.domain.model.DriverNotification;
import com.ralvevio.driverapp.domain.model.FuelNetwork;
import com.ralvevio.driverapp.domain.model.FuelNetworkOrder;
import com.ralvevio.driverapp.domain.model.FuelOrder;
import com.ralvevio.driverapp.domain.model.GroupedOrderHistory;
import com.ralvevio.driverapp.domain.model.OrderSummary;
import com.ralvevio.driverapp.domain.model.RouteMerchant;
import com.ralvevio.driverapp.domain.model.ServiceListing;
import ui.fuelnetwork.FuelNetworkUiState;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

public final class ModelSelector implements Function1 {
    public final int switching_field;

    /**
     * The mode is not range-checked. Values 0 to 28 select a case, and any other value, including
     * a negative one, falls to the default branch, which expects an ActiveRouteNearbyLocation.
     */
    public ModelSelector(int switchingField) {
        this.switching_field = switchingField;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        // Each case casts the argument to the type it expects, so an argument of the wrong type
        // for the mode throws ClassCastException.
        switch (this.switching_field) {
            case 0: {
                ServiceListing listing = (ServiceListing) value;
                return listing.getId();
            }
            case 1: {
                MerchantItem item = (MerchantItem) value;
                return item.getId();
            }
            case 2: {
                MerchantItem item = (MerchantItem) value;
                // Returns true when the distance is missing. Because false orders before true,
                // using this as a sort key puts items without a distance after those with one.
                return Boolean.valueOf(item.getNearestDistanceKm() == null);
            }
            case 3: {
                MerchantItem item = (MerchantItem) value;
                Double distanceKm = item.getNearestDistanceKm();
                // unknown distances sort last
                return distanceKm == null ? Double.valueOf(Double.MAX_VALUE) : distanceKm;
            }
            case 4: {
                MerchantItem item = (MerchantItem) value;
                return item.getName();
            }
            case 5: {
                FuelNetworkOrder order = (FuelNetworkOrder) value;
                return order.getId();
            }
            case 6: {
                FuelNetworkUiState state = (FuelNetworkUiState) value;
                // The first copy argument is the loading flag (mode 7 fills it from getLoading).
                // This copy sets loading to true and carries every other field over unchanged, the
                // same as mode 12.
                return state.copy(true, state.getNetworks(), state.getSelectedWallet(), state.getBranches(), state.getOrders(), state.getSelectedOrder(), state.getSelectedReceipt(), state.getSubmitting(), state.getActionSuccessMessage(), state.getError(), state.getSessionExpired());
            }
            case 7: {
                FuelNetworkUiState state = (FuelNetworkUiState) value;
                // Modes 7, 9 and 10 make the same copy. Loading is kept, the submitting slot
                // becomes true, and the success message and error are cleared to null.
                return state.copy(state.getLoading(), state.getNetworks(), state.getSelectedWallet(), state.getBranches(), state.getOrders(), state.getSelectedOrder(), state.getSelectedReceipt(), true, null, null, state.getSessionExpired());
            }
            case 8: {
                FuelNetworkUiState state = (FuelNetworkUiState) value;
                // Sets loading and clears only the selected receipt.
                return state.copy(true, state.getNetworks(), state.getSelectedWallet(), state.getBranches(), state.getOrders(), state.getSelectedOrder(), null, state.getSubmitting(), state.getActionSuccessMessage(), state.getError(), state.getSessionExpired());
            }
            case 9: {
                FuelNetworkUiState state = (FuelNetworkUiState) value;
                return state.copy(state.getLoading(), state.getNetworks(), state.getSelectedWallet(), state.getBranches(), state.getOrders(), state.getSelectedOrder(), state.getSelectedReceipt(), true, null, null, state.getSessionExpired());
            }
            case 10: {
                FuelNetworkUiState state = (FuelNetworkUiState) value;
                return state.copy(state.getLoading(), state.getNetworks(), state.getSelectedWallet(), state.getBranches(), state.getOrders(), state.getSelectedOrder(), state.getSelectedReceipt(), true, null, null, state.getSessionExpired());
            }
            case 11: {
                FuelNetworkUiState state = (FuelNetworkUiState) value;
                // Sets loading and replaces the orders list with the shared empty list.
                return state.copy(true, state.getNetworks(), state.getSelectedWallet(), state.getBranches(), EmptyList.INSTANCE, state.getSelectedOrder(), state.getSelectedReceipt(), state.getSubmitting(), state.getActionSuccessMessage(), state.getError(), state.getSessionExpired());
            }
            case 12: {
                FuelNetworkUiState state = (FuelNetworkUiState) value;
                return state.copy(true, state.getNetworks(), state.getSelectedWallet(), state.getBranches(), state.getOrders(), state.getSelectedOrder(), state.getSelectedReceipt(), state.getSubmitting(), state.getActionSuccessMessage(), state.getError(), state.getSessionExpired());
            }
            case 13: {
                FuelNetworkUiState state = (FuelNetworkUiState) value;
                // Sets loading and replaces the branches list with the shared empty list. Orders
                // are kept.
                return state.copy(true, state.getNetworks(), state.getSelectedWallet(), EmptyList.INSTANCE, state.getOrders(), state.getSelectedOrder(), state.getSelectedReceipt(), state.getSubmitting(), state.getActionSuccessMessage(), state.getError(), state.getSessionExpired());
            }
            case 14: {
                FuelNetworkUiState state = (FuelNetworkUiState) value;
                // Sets loading and clears both the selected order and the selected receipt.
                return state.copy(true, state.getNetworks(), state.getSelectedWallet(), state.getBranches(), state.getOrders(), null, null, state.getSubmitting(), state.getActionSuccessMessage(), state.getError(), state.getSessionExpired());
            }
            case 15: {
                FuelNetwork network = (FuelNetwork) value;
                return network.getId();
            }
            case 16: {
                FuelOrder order = (FuelOrder) value;
                return order.getId();
            }
            case 17: {
                byte byteValue = ((Byte) value).byteValue();
                // Gives two lowercase hex digits. For a negative Byte, %x uses the unsigned value,
                // so (byte) -1 gives "ff" and 10 gives "0a".
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(byteValue)}, 1));
            }
            case 18: {
                Pair pair = (Pair) value;
                // Uses the pair's first element as the sort key. It must implement Comparable, or
                // the cast fails.
                return (Comparable) pair.getFirst();
            }
            case 19: {
                Pair pair = (Pair) value;
                // Same missing-distance test as mode 2, applied to the ListingItem held as the
                // pair's second element.
                return Boolean.valueOf(((ListingItem) pair.getSecond()).getDistance() == null);
            }
            case 20: {
                Pair pair = (Pair) value;
                Double distanceKm = ((ListingItem) pair.getSecond()).getDistance();
                // A missing distance becomes Double.MAX_VALUE, so it compares after every real
                // distance.
                return Double.valueOf(distanceKm != null ? distanceKm.doubleValue() : Double.MAX_VALUE);
            }
            case 21: {
                ListingItem listingItem = (ListingItem) value;
                return listingItem.getId();
            }
            // Modes 22 and 25 return Unit after checking the argument's type. A null argument
            // passes the cast but throws NullPointerException at getClass.
            case 22:
                ((Long) value).getClass();
                return Unit.INSTANCE;
            case 23: {
                DriverNotification notification = (DriverNotification) value;
                return notification.getId();
            }
            case 24: {
                CartItem cartItem = (CartItem) value;
                return cartItem.getListingId();
            }
            case 25:
                ((String) value).getClass();
                return Unit.INSTANCE;
            case 26: {
                OrderSummary summary = (OrderSummary) value;
                return summary.getId();
            }
            case 27: {
                GroupedOrderHistory history = (GroupedOrderHistory) value;
                return history.getCheckoutSessionId();
            }
            case 28: {
                RouteMerchant merchant = (RouteMerchant) value;
                return merchant.getId();
            }
            default: {
                // Returns the latitude of the nearby location's point.
                ActiveRouteNearbyLocation location = (ActiveRouteNearbyLocation) value;
                return location.point.getLatitude();
            }
        }
    }
}
