/*
 * Runs one of two argument-free rewards navigation actions, chosen by kind. Kind 0 refreshes the
 * driver view model and opens the rewards route. Any other kind clears the selection in the view
 * model's state and goes back one screen.
 */
package app.ui.nav;

import kotlin.Unit;
import app.rewards.DriverViewModel;
import app.rewards.RewardsUiState;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.EmptyList;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function0;

public final class RewardsAction implements Function0 {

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
                // The refresh is started before the navigate call.
                this.viewModel.refresh();
                this.navController.navigate("rewards", new NavOptionsAction(8));
                break;
            }
            default: {
                // The cleared state is written before popBackStack, so whatever reads this state
                // after going back already sees no selection.
                MutableStateFlow stateFlow = this.viewModel.getUiState();
                Object value;
                // Retry until the reset copy replaces the current state without a concurrent change
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(), withoutSelection((RewardsUiState) value))) {
                }
                this.navController.popBackStack();
                break;
            }
        }
        return Unit.INSTANCE;
    }

    // The state with the selected network's programme and history cleared.
    private static RewardsUiState withoutSelection(RewardsUiState s) {
        // Loading, submitting, wallet, terms, message, error and programs are copied unchanged;
        // only the last two fields take new values.
        return s.copy(s.getLoading(), s.getSubmitting(), s.getWallet(), s.getTerms(), s.getMessage(), s.getError(), s.getPrograms(), null, EmptyList.INSTANCE);
    }
}
