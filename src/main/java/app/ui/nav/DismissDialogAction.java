/*
 * Closes a dialog and resets the order history filters by setting the shared visibility flag to
 * false and then calling resetFilters on the view model; both variant values take this same path.
 */
package app.ui.nav;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import app.ui.ops.OrderHistoryViewModel;

import kotlin.jvm.functions.Function0;

public final class DismissDialogAction implements Function0 {
    public final int variant;
    public final OrderHistoryViewModel viewModel;
    public final MutableState visible;

    public DismissDialogAction(OrderHistoryViewModel orderHistoryViewModel, MutableState mutableState, int i) {
        this.variant = i;
        this.viewModel = orderHistoryViewModel;
        this.visible = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The flag is cleared before the reset, so the dialog is already hidden even if
                // resetFilters throws.
                this.visible.setValue(Boolean.FALSE);
                this.viewModel.resetFilters();
                return Unit.INSTANCE;
            default:
                this.visible.setValue(Boolean.FALSE);
                this.viewModel.resetFilters();
                return Unit.INSTANCE;
        }
    }
}
