/*
 * Renders a text button whose click calls dismissDetails on the view model, as a composable body
 * that Compose invokes with a Composer and an int of change flags. The kind field picks one of two
 * variants. They share the same click handling and differ only in the trace key and in the button
 * content: lambda19 for kind 0, lambda30 for any other value. The click handler is kept in the
 * composer's remembered slot, so later recompositions reuse it instead of building a new one.
 */
package app.obsato;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import reference.ViewModelFunctionRef;

/* compiled from: ProviderWalletScreen.kt */
public final class DismissDetailsButtonContent implements Function2 {
    /**
     * Only 0 is matched explicitly; every other value takes the default branch.
     */
    public final int kind;
    public final ProviderWalletViewModel viewModel;

    public DismissDetailsButtonContent(ProviderWalletViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0: {
                int dirty = (Integer) obj2;
                // Low two bits equal to 2 mean no parameter changed; if the composer also allows
                // skipping, the whole group is skipped and the previous output stays on screen.
                if ((dirty & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1845301919, dirty, -1, "com.ralvevio.driverapp.ui.obsato.ProviderWalletScreen.<anonymous>.<anonymous> (ProviderWalletScreen.kt:194)");
                    }
                    ProviderWalletViewModel viewModel = this.viewModel;
                    // changedInstance compares the view model by identity, so a different view
                    // model instance forces a fresh function reference.
                    boolean invalid = composer.changedInstance(viewModel);
                    Object onClick = composer.rememberedValue();
                    // The reference is built on the first composition, while the slot still holds
                    // the Empty marker, or after the view model changed; otherwise the remembered
                    // reference is reused, which keeps onClick stable across recompositions.
                    if (invalid || onClick == Composer.Companion.getEmpty()) {
                        ViewModelFunctionRef reference = new ViewModelFunctionRef(0, viewModel, ProviderWalletViewModel.class, "dismissDetails", "dismissDetails()V", 0, 4);
                        composer.updateRememberedValue(reference);
                        onClick = reference;
                    }
                    ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null, ProviderWalletComposables.lambda19, composer, 805306368, 510);
                    // traceEventEnd runs under the same check as traceEventStart, so start and end
                    // events stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // This branch repeats the kind 0 steps with its own trace key and content, so any
                // change to the click handling must be made in both branches.
                int dirty = (Integer) obj2;
                if ((dirty & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2070232262, dirty, -1, "com.ralvevio.driverapp.ui.obsato.ProviderWalletScreen.<anonymous>.<anonymous> (ProviderWalletScreen.kt:225)");
                    }
                    ProviderWalletViewModel viewModel = this.viewModel;
                    boolean invalid = composer.changedInstance(viewModel);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == Composer.Companion.getEmpty()) {
                        // Bound to the same dismissDetails method of the view model as in the kind
                        // 0 branch.
                        ViewModelFunctionRef reference = new ViewModelFunctionRef(0, viewModel, ProviderWalletViewModel.class, "dismissDetails", "dismissDetails()V", 0, 8);
                        composer.updateRememberedValue(reference);
                        onClick = reference;
                    }
                    ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null, ProviderWalletComposables.lambda30, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
