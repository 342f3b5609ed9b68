package app.ui.nav;

import melvolin.FuelOrderUiState;
import melvolin.MelvoLinController;

/**
 * No-argument actions on a MelvoLinController, chosen by kind.
 */
public final class ClickActionLambda implements z7.a_2 {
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
                return l7.p_2.a;
            case 1: {
                m8.w0_2 stateFlow = this.viewModel.stateFlow;
                // The loop reads the current value and repeats until stateFlow.i returns true for
                // a copy built from that same read.
                while (true) {
                    Object value = stateFlow.getValue();
                    if (stateFlow.i(value, FuelOrderUiState.copy((FuelOrderUiState) value, false, null, null, null, false, 30))) {
                        break;
                    }
                }
                return l7.p_2.a;
            }
            default: {
                m8.w0_2 stateFlow = this.viewModel.stateFlow;
                while (true) {
                    Object value = stateFlow.getValue();
                    if (stateFlow.i(value, FuelOrderUiState.copy((FuelOrderUiState) value, false, null, null, null, false, 30))) {
                        break;
                    }
                }
                return l7.p_2.a;
            }
        }
    }
}
