/*
 * Runs a no-argument action against a MelvoLinController. Kind 0 asks the controller to reload.
 * Kind 1 and any other kind set the loading flag of its FuelOrderUiState flow to false and keep
 * every other field.
 */
package app.ui.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import melvolin.FuelOrderUiState;
import melvolin.MelvoLinController;

/**
 * No-argument actions on a MelvoLinController, chosen by kind.
 */
public final class ClickActionLambda implements Function0 {
    public final int kind;

    public final MelvoLinController viewModel;

    public ClickActionLambda(MelvoLinController melvoLinController, int kind) {
        this.kind = kind;
        this.viewModel = melvoLinController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.reload();
                return Unit.INSTANCE;
            case 1: {
                MutableStateFlow<FuelOrderUiState> stateFlow = this.viewModel.getStateFlow();
                // The loop reads the current value and repeats until compareAndSet returns true for
                // a copy built from that same read.
                while (true) {
                    FuelOrderUiState value = stateFlow.getValue();
                    // The first copy argument is loading, as the other FuelOrderUiState copies in
                    // this package show. Passing false there, with the other four fields read back
                    // from the same snapshot, changes only that flag.
                    if (stateFlow.compareAndSet(value, value.copy(false, value.getMelvoLin(), value.getSelectedOrderDetail(), value.getError(), value.getSessionExpired()))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 performs the same loading reset as kind 1, with the same
            // retry loop.
            default: {
                MutableStateFlow<FuelOrderUiState> stateFlow = this.viewModel.getStateFlow();
                while (true) {
                    FuelOrderUiState value = stateFlow.getValue();
                    if (stateFlow.compareAndSet(value, value.copy(false, value.getMelvoLin(), value.getSelectedOrderDetail(), value.getError(), value.getSessionExpired()))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
