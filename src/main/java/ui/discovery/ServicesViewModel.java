package ui.discovery;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.network.call.DriverApiClient;

/**
 * Holds the discovery screen state. The state starts empty, and a first load begins as soon as the
 * model is created.
 */
public final class ServicesViewModel extends ViewModel {
    public final DriverApiClient repository;
    public final m8.w0_2 stateFlow;
    public final m8.j0_2 state;

    public ServicesViewModel(DriverApiClient driverApiClient) {
        this.repository = driverApiClient;
        m7.x_2 emptyList = m7.x_2.h;
        // Starting state: all flags false, counts 0, all four lists empty, the query string empty,
        // and the remaining fields null.
        DiscoveryUiState discoveryUiState = new DiscoveryUiState(false, false, false, 0, false, false, false, emptyList, emptyList, emptyList, emptyList, false, false, false, 0, null, "", null, null, null);
        this.stateFlow = m8.k_2.b(discoveryUiState);
        // Callers get this wrapper rather than the mutable flow, so updates go through the model.
        this.state = new m8.j0_2(this.stateFlow);
        // Runs in the view model scope, so the load is tied to this model's lifetime.
        j8.z_2.s(ViewModelKt.getViewModelScope(this), null, new LoadCategoriesContinuation(this, null, 0), 3);
    }

    public final m8.u0_2 getState() {
        return this.state;
    }

    public final void refresh() {
        // Variant 1 of the same loader used at construction.
        j8.z_2.s(ViewModelKt.getViewModelScope(this), null, new LoadCategoriesContinuation(this, null, 1), 3);
    }

    public final void setLocationEnabled(boolean enabled) {
        // The two setters share one loader class and differ only in the kind passed.
        j8.z_2.s(ViewModelKt.getViewModelScope(this), null, new ListingsLoader(this, enabled, null, 0), 3);
    }

    public final void setNotificationsEnabled(boolean enabled) {
        j8.z_2.s(ViewModelKt.getViewModelScope(this), null, new ListingsLoader(this, enabled, null, 1), 3);
    }
}
