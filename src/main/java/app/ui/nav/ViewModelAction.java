/*
 * Turns a no-argument UI callback into one order-history action chosen by the variant. The actions
 * are retrying or refreshing through the view model, clearing the active planned route or the cart
 * in the state flow, or launching an alert coroutine in the view model's scope. State changes go
 * through a compareAndSet retry loop, so an update that lands between the read and the write
 * causes a fresh attempt rather than a lost change.
 */
package app.ui.nav;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import app.ui.ops.AlertStateLambda;
import app.ui.ops.OperationsUiState;
import app.ui.ops.OrderHistoryViewModel;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
    public final int variant;
    public final OrderHistoryViewModel $viewModel;

    public ViewModelAction(OrderHistoryViewModel orderHistoryViewModel, int i) {
        this.variant = i;
        this.$viewModel = orderHistoryViewModel;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$viewModel.retryLoad();
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                MutableStateFlow mutableStateFlow = this.$viewModel.uiStateFlow;
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    // Sets the active planned route to null, the reverse of StateUpdateHandler
                    // variant 2.
                    if (mutableStateFlow.compareAndSet(value, ((OperationsUiState) value).withActivePlannedRoute(null))) {
                        return Unit.INSTANCE;
                    }
                }
            case 2:
                this.$viewModel.refreshOrders();
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 3:
                MutableStateFlow mutableStateFlow2 = this.$viewModel.uiStateFlow;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    // Empties the cart but carries the existing error message into the new state.
                    if (mutableStateFlow2.compareAndSet(value2, ((OperationsUiState) value2).withCartItems(EmptyList.INSTANCE, ((OperationsUiState) value2).getErrorMessage()))) {
                        return Unit.INSTANCE;
                    }
                }
            case 4:
                OrderHistoryViewModel orderHistoryViewModel = this.$viewModel;
                // The coroutine runs in viewModelScope, so it is cancelled when the view model is
                // cleared; the call returns at once without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(orderHistoryViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlertStateLambda(5, orderHistoryViewModel));
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            // Reached for variant 5, which ComposeButtonContent binds to its button, and for any
            // other unlisted value.
            default:
                OrderHistoryViewModel orderHistoryViewModel2 = this.$viewModel;
                MutableStateFlow mutableStateFlow3 = orderHistoryViewModel2.uiStateFlow;
                while (true) {
                    Object value3 = mutableStateFlow3.getValue();
                    if (mutableStateFlow3.compareAndSet(value3, ((OperationsUiState) value3).withSosCancelling())) {
                        // The launch sits inside the success branch, so it happens exactly once
                        // and only after the cancelling state is published, even when the loop
                        // retries.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(orderHistoryViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlertStateLambda(0, orderHistoryViewModel2));
                        Unit unit4 = Unit.INSTANCE;
                        return unit4;
                    }
                }
        }
    }
}
