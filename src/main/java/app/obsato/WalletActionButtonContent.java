/*
 * Renders a text button that submits the wallet form through a FuelNetworkActions handler. The
 * handler is built from the screen's listing, amount and phone states, the view model and one more
 * input. Two constructors choose the variant: kind 0 takes that input as a plain String, kind 1
 * takes it as a MutableState, and both store it in one Object field that invoke casts back
 * according to kind. The handler is remembered in the composer and rebuilt only when one of its
 * inputs changes. The button's enabled flag derives from the enabled field, and kind 1 also checks
 * the form values.
 */
package app.obsato;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.ralvevio.driverapp.domain.model.ProviderFuelListing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import ui.fuelnetwork.FuelNetworkActions;

/* compiled from: ProviderWalletScreen.kt */
public final class WalletActionButtonContent implements Function2 {
    public final MutableState amountState;
    /**
     * Passed to TextButton negated in both variants, so a value of true disables the button.
     */
    public final boolean enabled;
    public final MutableState listingState;
    public final MutableState phoneState;
    public final int kind;
    public final ProviderWalletViewModel viewModel;
    /**
     * The constructor that sets kind also fixes this field's runtime type, which invoke relies on
     * when it casts.
     */
    public final Object inputState;

    public WalletActionButtonContent(MutableState listingState, String inputState, ProviderWalletViewModel viewModel, MutableState amountState, MutableState phoneState, boolean enabled) {
        this.kind = 0;
        this.listingState = listingState;
        this.inputState = inputState;
        this.viewModel = viewModel;
        this.amountState = amountState;
        this.phoneState = phoneState;
        this.enabled = enabled;
    }

    public WalletActionButtonContent(MutableState listingState, ProviderWalletViewModel viewModel, MutableState amountState, MutableState phoneState, MutableState inputState, boolean enabled) {
        this.kind = 1;
        this.listingState = listingState;
        this.viewModel = viewModel;
        this.amountState = amountState;
        this.phoneState = phoneState;
        this.inputState = inputState;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String input = (String) this.inputState;
                Composer composer = (Composer) obj;
                int dirty = (Integer) obj2;
                // Skips the group when no argument changed and the composer permits skipping.
                if ((dirty & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-881401191, dirty, -1, "com.ralvevio.driverapp.ui.obsato.ProviderWalletScreen.<anonymous>.<anonymous> (ProviderWalletScreen.kt:175)");
                    }
                    MutableState listingState = this.listingState;
                    // The non-short-circuit | makes every changed call run on each composition,
                    // which the composer needs to keep its stored comparison values in step; any
                    // single change then rebuilds the handler.
                    boolean invalid = composer.changed(listingState) | composer.changed(input);
                    ProviderWalletViewModel viewModel = this.viewModel;
                    invalid = invalid | composer.changedInstance(viewModel);
                    MutableState amountState = this.amountState;
                    invalid = invalid | composer.changed(amountState);
                    MutableState phoneState = this.phoneState;
                    invalid = invalid | composer.changed(phoneState);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == Composer.Companion.getEmpty()) {
                        // FuelNetworkActions receives its arguments in a different order here than
                        // in kind 1: the String comes first here, while the MutableState comes
                        // last there.
                        onClick = new FuelNetworkActions(input, viewModel, listingState, amountState, phoneState);
                        composer.updateRememberedValue(onClick);
                    }
                    // This variant applies no check on the field values; only the negated enabled
                    // field decides whether the button can be pressed.
                    ButtonKt.TextButton((Function0) onClick, null, !this.enabled, null, null, null, null, null, null, ProviderWalletComposables.lambda16, composer, 805306368, 506);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                MutableState input = (MutableState) this.inputState;
                Composer composer = (Composer) obj;
                int dirty = (Integer) obj2;
                if ((dirty & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1286090572, dirty, -1, "com.ralvevio.driverapp.ui.obsato.ProviderWalletScreen.<anonymous>.<anonymous> (ProviderWalletScreen.kt:214)");
                    }
                    // Reading the four states with getValue for the enabled expression subscribes
                    // this scope, so typing in any field recomputes it. For example, with amount
                    // filled in and phone blank the button stays disabled. When the enabled field
                    // is true, the && chain stops at its first term and none of the states is
                    // read.
                    MutableState listingState = this.listingState;
                    boolean invalid = composer.changed(listingState);
                    ProviderWalletViewModel viewModel = this.viewModel;
                    invalid = invalid | composer.changedInstance(viewModel);
                    MutableState amountState = this.amountState;
                    invalid = invalid | composer.changed(amountState);
                    MutableState phoneState = this.phoneState;
                    // The text input is compared here as a state object, unlike kind 0, which
                    // compares a String value.
                    invalid = invalid | composer.changed(phoneState) | composer.changed(input);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == Composer.Companion.getEmpty()) {
                        FuelNetworkActions actions = new FuelNetworkActions(listingState, viewModel, amountState, phoneState, input);
                        composer.updateRememberedValue(actions);
                        onClick = actions;
                    }
                    // Enabled only when a listing is selected and every text field is filled in
                    ButtonKt.TextButton((Function0) onClick, null,
                            !this.enabled && (ProviderFuelListing) listingState.getValue() != null
                            && !StringsKt.isBlank((String) amountState.getValue())
                            && !StringsKt.isBlank((String) phoneState.getValue())
                            && !StringsKt.isBlank((String) input.getValue()),
                            null, null, null, null, null, null, ProviderWalletComposables.lambda22, composer, 805306368, 506);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
