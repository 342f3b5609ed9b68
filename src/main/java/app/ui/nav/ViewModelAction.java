package app.ui.nav;

import androidx.lifecycle.t0_2;
import app.driver.coroutines.CoroutineLauncher;
import app.result.Unit;
import app.ui.ops.AlertStateLambda;
import app.ui.ops.OperationsUiState;
import app.ui.ops.OrderHistoryViewModel;
import collections.EmptyList;
import flow.MutableStateFlow;
import functions.NodeFactory;

/**
 * A zero-argument action bound to one OrderHistoryViewModel. `variant` picks which action runs.
 */
public final class ViewModelAction implements NodeFactory {
    public final int variant;
    public final OrderHistoryViewModel $viewModel;

    public ViewModelAction(OrderHistoryViewModel orderHistoryViewModel, int i) {
        this.variant = i;
        this.$viewModel = orderHistoryViewModel;
    }

    @Override // functions.NodeFactory
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                OrderHistoryViewModel.retryLoad(this.$viewModel);
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                MutableStateFlow mutableStateFlow = this.$viewModel.uiStateFlow;
                // This is a compare-and-set loop. If another writer changed uiStateFlow between
                // the read and the write, the copy is rebuilt from the newer value and tried
                // again, so no concurrent update is overwritten.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    // The copy is always derived from the value just read, so each retry starts
                    // from the latest state.
                    if (mutableStateFlow.compareAndSet(value, OperationsUiState.copy((OperationsUiState) value, false, false, null, false, null, false, false, false, null, null, false, null, null, null, null, null, null, null, null, false, false, null, false, null, false, false, null, false, false, null, 1073709055))) {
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
                    // The same retry loop, except that one field is given EmptyList.INSTANCE, an
                    // empty list rather than null.
                    if (mutableStateFlow2.compareAndSet(value2, OperationsUiState.copy((OperationsUiState) value2, false, false, null, false, null, false, false, false, null, null, false, null, null, null, null, null, EmptyList.INSTANCE, null, null, false, false, null, false, null, false, false, null, false, false, null, 1073676287))) {
                        return Unit.INSTANCE;
                    }
                }
            case 4:
                OrderHistoryViewModel orderHistoryViewModel = this.$viewModel;
                CoroutineLauncher.launch(t0_2.i(orderHistoryViewModel), null, new AlertStateLambda(orderHistoryViewModel, null, 5), 3);
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            default:
                OrderHistoryViewModel orderHistoryViewModel2 = this.$viewModel;
                MutableStateFlow mutableStateFlow3 = orderHistoryViewModel2.uiStateFlow;
                while (true) {
                    Object value3 = mutableStateFlow3.getValue();
                    if (mutableStateFlow3.compareAndSet(value3, OperationsUiState.copy((OperationsUiState) value3, false, false, null, false, null, false, false, false, null, null, false, null, null, null, null, null, null, null, null, false, false, null, false, null, true, false, null, false, false, null, 989855743))) {
                        // The alert job is launched only after the state write has succeeded,
                        // exactly once per call. It is never launched from a failed attempt.
                        CoroutineLauncher.launch(t0_2.i(orderHistoryViewModel2), null, new AlertStateLambda(orderHistoryViewModel2, null, 0), 3);
                        Unit unit4 = Unit.INSTANCE;
                        return unit4;
                    }
                }
        }
    }
}
