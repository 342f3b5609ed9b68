/*
 * Forwards one UI event argument to the order-history view model, with the variant choosing the
 * action. The actions are toggling, deleting or cancelling by id, marking a notification read, or
 * editing the ui state flow directly. The direct edits read the current OperationsUiState, build a
 * changed copy and publish it with compareAndSet. When another writer changed the flow in between,
 * they retry with a fresh read, so no concurrent update is lost.
 */
package app.ui.nav;

import kotlin.Unit;
import app.ui.ops.OperationsUiState;
import app.ui.ops.OrderHistoryViewModel;
import com.ralvevio.driverapp.domain.model.ActivePlannedRoute;
import com.ralvevio.driverapp.domain.model.CartItem;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class StateUpdateHandler implements Function1 {
    public final int variant;
    public final OrderHistoryViewModel $viewModel;

    public StateUpdateHandler(OrderHistoryViewModel orderHistoryViewModel, int i) {
        this.variant = i;
        this.$viewModel = orderHistoryViewModel;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                long longValue = ((Long) obj).longValue();
                OrderHistoryViewModel orderHistoryViewModel = this.$viewModel;
                // Variants 0 and 3 both toggle the saved flag for the given route id.
                orderHistoryViewModel.toggleRouteSaved(longValue);
                return Unit.INSTANCE;
            case 1:
                long longValue2 = ((Long) obj).longValue();
                OrderHistoryViewModel orderHistoryViewModel2 = this.$viewModel;
                orderHistoryViewModel2.deleteRoute(longValue2);
                return Unit.INSTANCE;
            case 2:
                ActivePlannedRoute result = (ActivePlannedRoute) obj;
                // A null result throws here, before the state is touched.
                result.getClass();
                OrderHistoryViewModel orderHistoryViewModel3 = this.$viewModel;
                MutableStateFlow mutableStateFlow = orderHistoryViewModel3.uiStateFlow;
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    OperationsUiState operationsUiState = (OperationsUiState) value;
                    // compareAndSet fails if the value changed after getValue; the loop then
                    // rebuilds the copy from the new value instead of overwriting the other
                    // change.
                    if (mutableStateFlow.compareAndSet(value, operationsUiState.withActivePlannedRoute(result))) {
                        return Unit.INSTANCE;
                    }
                }
            case 3:
                long longValue3 = ((Long) obj).longValue();
                OrderHistoryViewModel orderHistoryViewModel4 = this.$viewModel;
                orderHistoryViewModel4.toggleRouteSaved(longValue3);
                return Unit.INSTANCE;
            case 4:
                List orderIds = (List) obj;
                orderIds.getClass();
                // An empty list is ignored, so cancelOrders never receives zero ids.
                if (!orderIds.isEmpty()) {
                    OrderHistoryViewModel orderHistoryViewModel5 = this.$viewModel;
                    orderHistoryViewModel5.cancelOrders(orderIds);
                }
                return Unit.INSTANCE;
            case 5:
                long longValue4 = ((Long) obj).longValue();
                OrderHistoryViewModel orderHistoryViewModel6 = this.$viewModel;
                MutableStateFlow mutableStateFlow2 = orderHistoryViewModel6.uiStateFlow;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    OperationsUiState operationsUiState2 = (OperationsUiState) value2;
                    Iterable iterable = operationsUiState2.getCartItems();
                    ArrayList arrayList = new ArrayList();
                    for (Object obj2 : iterable) {
                        // Keeps every item with a different listing id and removes every match, so
                        // items with listing ids [3, 7, 3] and id 3 leave [7].
                        if (((CartItem) obj2).getListingId() != longValue4) {
                            arrayList.add(obj2);
                        }
                    }
                    // Passes null as the second argument, whereas ViewModelAction variant 3 keeps
                    // the current error message when it empties the cart.
                    if (mutableStateFlow2.compareAndSet(value2, operationsUiState2.withCartItems(arrayList, null))) {
                        return Unit.INSTANCE;
                    }
                }
            // Any value other than 0–5 lands here.
            default:
                long longValue5 = ((Long) obj).longValue();
                OrderHistoryViewModel orderHistoryViewModel7 = this.$viewModel;
                orderHistoryViewModel7.markNotificationRead(longValue5);
                return Unit.INSTANCE;
        }
    }
}
