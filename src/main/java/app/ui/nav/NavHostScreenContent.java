/*
 * Renders one fuel network screen inside a navigation destination from the scaffold padding, a
 * Composer and the caller's change flags. invoke turns the padding into a Modifier and passes it
 * to one of two composable bodies. Each body reads the shared walletUiState, builds or reuses
 * remembered callbacks tied to viewModel, networkId and navController, and calls the screen
 * composable. Both bodies compute change flags, skip when nothing changed, and wrap their work in
 * optional trace events.
 */
package app.ui.nav;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.ralvevio.driverapp.domain.model.FuelNetworkWallet;
import ui.fuelnetwork.FuelNetworkDetailScreenKt;
import ui.fuelnetwork.FuelNetworkOrdersListScreenKt;
import ui.fuelnetwork.FuelNetworkUiState;
import ui.fuelnetwork.WalletViewModel;
import app.ui.trips.ComposeLambda;
import app.ui.trips.ScreenActionLambda;
import app.ui.trips.SwitchLambda;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Screen content for the fuel network detail (variant 0) and orders list (other variants) destinations. */
public final class NavHostScreenContent implements Function3 {
    /**
     * Fixed at construction: 0 picks the detail screen and every other value picks the orders
     * list.
     */
    public final int variant;
    public final WalletViewModel viewModel;
    /**
     * Boxed, and invokeDetailScreen unboxes it with longValue, so a null id throws
     * NullPointerException once a wallet is selected.
     */
    public final Long networkId;
    public final NavController navController;
    /**
     * Read through getValue inside each body, so a change to this state makes the body that read
     * it run again.
     */
    public final State<FuelNetworkUiState> walletUiState;

    public NavHostScreenContent(WalletViewModel viewModel, Long networkId, NavController navController, State<FuelNetworkUiState> state, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.networkId = networkId;
        this.navController = navController;
        this.walletUiState = state;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        // Variant 0 shows the detail screen and every other value shows the orders list, each
        // padded by the scaffold's bars. A null changed value fails on unboxing.
        switch (this.variant) {
            case 0:
                return invokeDetailScreen(PaddingKt.padding(Modifier.Companion, (PaddingValues) modifier), (Composer) composer, (Integer) changed);
            default:
                return invokeOrdersListScreen(PaddingKt.padding(Modifier.Companion, (PaddingValues) modifier), (Composer) composer, (Integer) changed);
        }
    }

    private Unit invokeDetailScreen(Modifier modifier, Composer composer, int changed) {
        int flags;
        // The bits masked by 6 are empty when the caller left the modifier's status unknown, so it
        // is compared with composer.changed and recorded as 4 (changed) or 2 (same). For example,
        // changed 0 with an unchanged modifier gives flags 2.
        if ((changed & 6) == 0) {
            flags = (composer.changed((Object) modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // The body is skipped only when flags masked by 19 equal 18 and the composer allows
        // skipping. With flags 2 from the example above, 2 & 19 is 2, so the body still runs.
        if ((flags & 19) != 18 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(117524761, flags, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2451)");
            }
            boolean isLoading = this.walletUiState.getValue().getLoading();
            boolean submitting = this.walletUiState.getValue().getSubmitting();
            FuelNetworkWallet selectedWallet = this.walletUiState.getValue().getSelectedWallet();
            // Only pass the wallet on when it belongs to this destination's network
            if (selectedWallet == null || selectedWallet.getNetworkId() != this.networkId.longValue()) {
                selectedWallet = null;
            }
            String error = this.walletUiState.getValue().getError();
            String actionSuccessMessage = this.walletUiState.getValue().getActionSuccessMessage();

            // Uses | rather than || so that every changed call runs each time. These calls advance
            // the composer's slot position, and skipping one would misalign the remembered values
            // that follow.
            boolean composeLambdaInvalid = composer.changedInstance(this.viewModel) | composer.changed(this.networkId);
            // rememberedValue returns the next slot in sequence, so these five remember blocks
            // must keep their order. Each callback is rebuilt only when one of its keys changed or
            // its slot is still empty.
            Object composeLambda = composer.rememberedValue();
            if (composeLambdaInvalid || composeLambda == Composer.Companion.getEmpty()) {
                composeLambda = new ComposeLambda(7, this.viewModel, this.networkId);
                composer.updateRememberedValue(composeLambda);
            }

            boolean switchLambdaInvalid = composer.changedInstance(this.viewModel) | composer.changed(this.networkId);
            Object switchLambda = composer.rememberedValue();
            if (switchLambdaInvalid || switchLambda == Composer.Companion.getEmpty()) {
                switchLambda = new SwitchLambda(6, this.viewModel, this.networkId);
                composer.updateRememberedValue(switchLambda);
            }

            // This callback and the next also key on navController, so a new controller instance
            // rebuilds them as well. They differ only in the last constructor argument, 1 or 2.
            boolean firstOrderActionInvalid = composer.changedInstance(this.viewModel) | composer.changed(this.networkId) | composer.changedInstance(this.navController);
            Object firstOrderAction = composer.rememberedValue();
            if (firstOrderActionInvalid || firstOrderAction == Composer.Companion.getEmpty()) {
                firstOrderAction = new FuelOrderAction(this.viewModel, this.networkId, this.navController, 1);
                composer.updateRememberedValue(firstOrderAction);
            }

            boolean secondOrderActionInvalid = composer.changedInstance(this.viewModel) | composer.changed(this.networkId) | composer.changedInstance(this.navController);
            Object secondOrderAction = composer.rememberedValue();
            if (secondOrderActionInvalid || secondOrderAction == Composer.Companion.getEmpty()) {
                secondOrderAction = new FuelOrderAction(this.viewModel, this.networkId, this.navController, 2);
                composer.updateRememberedValue(secondOrderAction);
            }

            boolean longValueActionInvalid = composer.changedInstance(this.viewModel) | composer.changed(this.networkId);
            Object longValueAction = composer.rememberedValue();
            if (longValueActionInvalid || longValueAction == Composer.Companion.getEmpty()) {
                longValueAction = new LongValueAction(this.viewModel, this.networkId, 2);
                composer.updateRememberedValue(longValueAction);
            }

            // FuelNetworkWallet.$stable << 6 passes the wallet class's stability value into the
            // first flag word. flags & 14 passes on only the modifier's change bits computed
            // above.
            FuelNetworkDetailScreenKt.FuelNetworkDetailScreen(isLoading, submitting, selectedWallet, error, actionSuccessMessage, (Function2) composeLambda, (Function1) switchLambda, (Function0) firstOrderAction, (Function0) secondOrderAction, (Function0) longValueAction, modifier, composer, FuelNetworkWallet.$stable << 6, flags & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and skipping is allowed, so the composer keeps what this group
            // emitted last time.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private Unit invokeOrdersListScreen(Modifier modifier, Composer composer, int changed) {
        int flags;
        // Same modifier flag computation as in the detail body, with the same 4-or-2 outcome.
        if ((changed & 6) == 0) {
            flags = (composer.changed((Object) modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((flags & 19) != 18 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-302594184, flags, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2512)");
            }
            boolean isLoading = this.walletUiState.getValue().getLoading();
            // The orders list is taken straight from the shared state, and unlike the wallet in
            // the detail body it is not checked against networkId.
            List orders = this.walletUiState.getValue().getOrders();
            String error = this.walletUiState.getValue().getError();

            // Three remember blocks follow in a fixed slot order, as in the detail body. The first
            // keys on viewModel and networkId, and the other two also key on navController.
            boolean longValueActionInvalid = composer.changedInstance(this.viewModel) | composer.changed(this.networkId);
            Object longValueAction = composer.rememberedValue();
            if (longValueActionInvalid || longValueAction == Composer.Companion.getEmpty()) {
                longValueAction = new LongValueAction(this.viewModel, this.networkId, 0);
                composer.updateRememberedValue(longValueAction);
            }

            boolean screenActionInvalid = composer.changedInstance(this.viewModel) | composer.changed(this.networkId) | composer.changedInstance(this.navController);
            Object screenAction = composer.rememberedValue();
            if (screenActionInvalid || screenAction == Composer.Companion.getEmpty()) {
                screenAction = new ScreenActionLambda(this.viewModel, this.networkId, this.navController, 3);
                composer.updateRememberedValue(screenAction);
            }

            boolean orderActionInvalid = composer.changedInstance(this.viewModel) | composer.changed(this.networkId) | composer.changedInstance(this.navController);
            Object orderAction = composer.rememberedValue();
            if (orderActionInvalid || orderAction == Composer.Companion.getEmpty()) {
                orderAction = new FuelOrderAction(this.viewModel, this.networkId, this.navController, 0);
                composer.updateRememberedValue(orderAction);
            }

            // (flags << 18) & 3670016 moves the modifier's change bits from their low position
            // into the range this mask keeps. For example, flags 4 becomes 4 << 18 = 1048576,
            // which lies inside the mask.
            FuelNetworkOrdersListScreenKt.FuelNetworkOrdersListScreen(isLoading, orders, error, (Function0) longValueAction, (Function1) screenAction, (Function0) orderAction, modifier, composer, (flags << 18) & 3670016);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
