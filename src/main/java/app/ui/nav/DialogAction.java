/*
 * Closes a dialog or runs one of two callbacks when invoked with no arguments, depending on the
 * variant fixed at construction. For variants 0 and 1, viewModel must hold an
 * OrderHistoryViewModel and showDialog a MutableState, or the casts in invoke throw
 * ClassCastException. For any other variant, both fields must hold Function0 instances.
 */
package app.ui.nav;

import androidx.compose.runtime.MutableState;

import app.ui.ops.OrderHistoryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Variants 0 and 1 close the dialog and reset the order history filters; other variants run one of two callbacks. */
public final class DialogAction implements Function0 {
    /**
     * Picks the branch in invoke: 0 and 1 take the same dialog path, and any other number,
     * negative included, takes the callback path.
     */
    public final int variant;
    /**
     * On the dialog path, true makes invoke do nothing, and false hides the dialog and resets the
     * filters.
     */
    public final boolean value;
    // For the callback variant, viewModel and showDialog hold the callbacks for true and false
    public final Object viewModel;
    public final Object showDialog;

    public DialogAction(int variant, Object viewModel, boolean value, Object showDialog) {
        this.variant = variant;
        this.value = value;
        this.viewModel = viewModel;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                OrderHistoryViewModel orderHistoryViewModel = (OrderHistoryViewModel) this.viewModel;
                MutableState showDialogState = (MutableState) this.showDialog;
                if (!this.value) {
                    // The state is set to false before resetFilters runs, so the dialog is already
                    // hidden if the reset throws.
                    showDialogState.setValue(false);
                    orderHistoryViewModel.resetFilters();
                    break;
                }
                break;
            }
            case 1: {
                OrderHistoryViewModel orderHistoryViewModel = (OrderHistoryViewModel) this.viewModel;
                MutableState showDialogState = (MutableState) this.showDialog;
                if (!this.value) {
                    showDialogState.setValue(false);
                    orderHistoryViewModel.resetFilters();
                    break;
                }
                break;
            }
            default: {
                Function0 onTrue = (Function0) this.viewModel;
                Function0 onFalse = (Function0) this.showDialog;
                if (!this.value) {
                    onFalse.invoke();
                    break;
                } else {
                    onTrue.invoke();
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
