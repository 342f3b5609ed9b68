package app.ui.screens;

import androidx.compose.runtime.MutableState;

import app.functions.NodeFactory;
import app.result.Unit;

import java.util.List;

/**
 * Applies a chosen country. It stores the country, switches loading off and sets the error message
 * to an empty string.
 */
public final class ResetFormAction implements NodeFactory {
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
    public final Object invoke() {
        List sadc = RegisterKt.sadcCountries;
        this.countryState.setValue((Object) this.country);
        this.loadingState.setValue(Boolean.FALSE);
        this.errorState.setValue("");
        return Unit.INSTANCE;
    }
}
