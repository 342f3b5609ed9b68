/*
 * Supplies composable button content for two screens, chosen by the constructor: the wallet
 * constructor sets variant 1 and the order-history constructor sets variant 0. Each invoke
 * receives the Composer and the changed-flags integer. It skips all work when Compose says nothing
 * changed, and otherwise emits a text button whose click handler is cached in the composition. The
 * cached handler is rebuilt only when the view model instance differs from the remembered one, so
 * recomposition does not allocate a new handler each time.
 */
package app.ui.nav;

import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;
import app.obsato.ProviderWalletComposables;
import app.obsato.ProviderWalletViewModel;
import app.ui.ops.OrderHistoryViewModel;
import app.result.Unit;
import functions.NodeFactory;
import functions.NodeSetter;
import reference.ViewModelFunctionRef;
import reflect.WalletClickHandler;

public final class ComposeButtonContent implements NodeSetter {
    public final int variant;
    /**
     * Holds either a ProviderWalletViewModel or an OrderHistoryViewModel; invoke casts it by
     * variant, so each constructor must stay paired with its variant number.
     */
    public final androidx.lifecycle.y0 $viewModel;
    /**
     * Variant 1 negates this flag for the button's enabled argument; in variant 0, true means no
     * button is drawn at all.
     */
    public final boolean enabled;

    public ComposeButtonContent(ProviderWalletViewModel providerWalletViewModel, boolean z) {
        this.variant = 1;
        this.$viewModel = providerWalletViewModel;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        if (i != 0) {
            int intValue = ((Integer) obj2).intValue();
            ProviderWalletViewModel providerWalletViewModel = (ProviderWalletViewModel) this.$viewModel;
            // When the low two bits of the flags equal 2 and the composer allows skipping, the
            // previous output is kept through skipToGroupEnd; any other flags, for example 0,
            // force the body to run.
            if ((intValue & 3) != 2 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-843843890, intValue, -1, "com.ralvevio.driverapp.ui.obsato.ProviderWalletScreen.<anonymous>.<anonymous> (ProviderWalletScreen.kt:215)");
                }
                boolean changedInstance = composer.changedInstance(providerWalletViewModel);
                Object rememberedValue = composer.rememberedValue();
                // The Empty marker means nothing has been remembered yet, so the first composition
                // always builds the reference.
                if (changedInstance || rememberedValue == Composer.Companion_2.getEmpty()) {
                    // A reference bound to this view model's dismissDetails method, used as the
                    // button's click handler.
                    rememberedValue = new ViewModelFunctionRef(0, providerWalletViewModel, ProviderWalletViewModel.class, "dismissDetails", "dismissDetails()V", 0, 6);
                    composer.updateRememberedValue(rememberedValue);
                }
                // The enabled argument is !enabled, so the close button accepts clicks only while
                // the flag is false.
                ButtonKt.TextButton((NodeFactory) ((WalletClickHandler) rememberedValue), null, !this.enabled, null, null, null, null, null, null, ProviderWalletComposables.walletCloseLabel, composer, 805306368, 506);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        } else {
            int intValue2 = ((Integer) obj2).intValue();
            OrderHistoryViewModel orderHistoryViewModel = (OrderHistoryViewModel) this.$viewModel;
            if ((intValue2 & 3) != 2 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1377004445, intValue2, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous> (AppNavHost.kt:2782)");
                }
                // A true flag opens and closes an empty replace group, so nothing is drawn. The
                // two branches use different group keys, so Compose does not reuse one branch's
                // slots for the other.
                if (this.enabled) {
                    composer.startReplaceGroup(-1234815329);
                } else {
                    composer.startReplaceGroup(-1106726212);
                    boolean changedInstance2 = composer.changedInstance(orderHistoryViewModel);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion_2.getEmpty()) {
                        // ViewModelAction variant 5 runs its default branch: it moves the state to
                        // SOS-cancelling and then launches the alert coroutine.
                        rememberedValue2 = new ViewModelAction(orderHistoryViewModel, 5);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // Only the second colour argument carries a value and the others are passed as
                    // 0L; the enabled argument here is false.
                    ButtonKt.TextButton((NodeFactory) rememberedValue2, null, false, null, ButtonDefaults.INSTANCE.textButtonColors_ro_MJ88(0L, ColorKt.Color(4292617766L), 0L, 0L, composer, ButtonDefaults.$stable << 12 | 0x30, 13), null, null, null, null, ComposableSingletons.errorLambda, composer, 805306368, 494);
                }
                // Closes whichever replace group was started above; each branch must start exactly
                // one group for this call to balance.
                composer.endReplaceGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public ComposeButtonContent(boolean z, OrderHistoryViewModel orderHistoryViewModel) {
        this.variant = 0;
        this.enabled = z;
        this.$viewModel = orderHistoryViewModel;
    }
}
