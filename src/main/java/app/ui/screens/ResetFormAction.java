/*
 * Resets a country-picker form: it selects the captured country and clears the loading and error
 * values held in three Compose MutableStates.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class ResetFormAction implements Function0<Unit> {
    public final DialCountry country;
    public final MutableState countryState;
    public final MutableState loadingState;
    public final MutableState errorState;

    public ResetFormAction(
            DialCountry country,
            MutableState countryState,
            MutableState loadingState,
            MutableState errorState
    ) {
        this.country = country;
        this.countryState = countryState;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    @Override
    public final Unit invoke() {
        List sadc = RegisterKt.getSadcCountries();
        this.countryState.setValue((Object) this.country);
        this.loadingState.setValue(Boolean.FALSE);
        // The error is cleared to an empty string, not null, so readers should test for emptiness.
        this.errorState.setValue("");
        return Unit.INSTANCE;
    }
}
