/*
 * Draws the fuel network order detail screen as the padded body of a slot that receives padding
 * values. The constructor only stores its arguments, and invoke does all the work. Each
 * composition reads the wallet UI state and keeps two actions in remembered slots, rebuilding them
 * when the view model, network id or order id changes. It then passes the state's fields, those
 * actions and the padded Modifier to FuelNetworkOrderDetailScreen.
 */
package app.ui.nav;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.ui.trips.ClickAction;
import app.ui.trips.ScreenActionLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import ui.fuelnetwork.FuelNetworkOrderDetailScreenKt;
import ui.fuelnetwork.FuelNetworkUiState;
import ui.fuelnetwork.WalletViewModel;

/* Screen content for the fuel network order detail destination (fuel-networks/{networkId}/orders/{orderId}). */
public final class FuelOrderContent implements Function3 {
    public final int variant;
    public final WalletViewModel viewModel;
    public final Long networkId;
    public final Long orderId;
    public final State<FuelNetworkUiState> walletUiState;

    public FuelOrderContent(WalletViewModel viewModel, Long networkId, Long orderId, State<FuelNetworkUiState> state, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.networkId = networkId;
        this.orderId = orderId;
        this.walletUiState = state;
    }

    @Override
    public final Object invoke(Object padding, Object composerArg, Object changedArg) {
        // The padding values the caller hands in become a Modifier, so the screen is laid out
        // inside that padding.
        Modifier modifier = PaddingKt.padding(Modifier.Companion, (PaddingValues) padding);
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        // When the caller has not already reported on the modifier, the composer is asked whether
        // it differs from the last composition, and the answer is folded into flags.
        if ((flags & 6) == 0) {
            flags |= composer.changed((Object) modifier) ? 4 : 2;
        }
        // The body is skipped only when the flags say the modifier is unchanged and the composer
        // allows skipping; otherwise every step below runs.
        if ((flags & 19) != 18 || !composer.getSkipping()) {
            // Reading the state value during composition subscribes this content, so a new wallet
            // state recomposes it.
            FuelNetworkUiState state = this.walletUiState.getValue();
            // The same slot-order rule as NavHostScreenContent: both blocks run on every composition.
            boolean receiptActionInvalid = composer.changedInstance(this.viewModel) | composer.changed(this.networkId) | composer.changed(this.orderId);
            Object receiptAction = composer.rememberedValue();
            // A fresh action is built when any of the three keys changes, for example a different
            // orderId after opening another order, or when the slot is still empty on first
            // composition; otherwise the stored one is reused.
            if (receiptActionInvalid || receiptAction == Composer.Companion.getEmpty()) {
                receiptAction = new ClickAction(this.viewModel, this.networkId, this.orderId, 7);
                composer.updateRememberedValue(receiptAction);
            }

            boolean disputeActionInvalid = composer.changedInstance(this.viewModel) | composer.changed(this.networkId) | composer.changed(this.orderId);
            Object disputeAction = composer.rememberedValue();
            if (disputeActionInvalid || disputeAction == Composer.Companion.getEmpty()) {
                disputeAction = new ScreenActionLambda(this.viewModel, this.networkId, this.orderId, 4);
                composer.updateRememberedValue(disputeAction);
            }

            // The modifier is the ninth argument: shifting by 24 moves its bits 1–3 to bits 25–27.
            FuelNetworkOrderDetailScreenKt.FuelNetworkOrderDetailScreen(state.getLoading(), state.getSubmitting(), state.getSelectedOrder(), state.getSelectedReceipt(), state.getError(), state.getActionSuccessMessage(), (Function0) receiptAction, (Function1) disputeAction, modifier, composer, (flags << 24) & 234881024);
        } else {
            // Skipping leaves the previously composed screen and its remembered actions untouched.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
