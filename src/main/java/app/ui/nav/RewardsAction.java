package app.ui.nav;

import app.result.Unit;
import app.rewards.DriverViewModel;
import app.rewards.RewardsUiState;
import flow.MutableStateFlow;
import collections.EmptyList;
import navigation.NavController;
import callbacks.NodeFactory;

/**
 * A rewards navigation action. Kind 0 refreshes and opens the rewards route. Any other kind resets
 * part of the rewards state and goes back.
 */
public final class RewardsAction implements NodeFactory {

    public final int kind;

    public final DriverViewModel viewModel;

    public final NavController navController;

    public RewardsAction(DriverViewModel driverViewModel, NavController navController, int i) {
        this.kind = i;
        this.viewModel = driverViewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The refresh is requested before navigating, so the rewards screen opens with new
                // data already on the way.
                this.viewModel.refresh();
                NavController.navigate$default(this.navController, "rewards", com.bumptech.glide.c_2.p(new NavOptionsAction(8)), 4);
                break;
            }
            default: {
                MutableStateFlow stateFlow = this.viewModel.stateFlow;
                Object value;
                // Retry until the reset copy replaces the current state without a concurrent change
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(), RewardsUiState.copy$default((RewardsUiState) value, false, false, null, null, null, null, null, null, EmptyList.INSTANCE, 127))) {
                }
                // Pops only after the reset has been applied to the state flow.
                this.navController.popBackStack();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
