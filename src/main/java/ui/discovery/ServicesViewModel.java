package ui.discovery;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import app.network.call.DriverApiClient;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the discovery screen state. The state starts empty until load() runs the first load, which
 * AppNavHost does once the driver is signed in.
 */
public final class ServicesViewModel extends ViewModel {
    public final DriverApiClient repository;
    public final MutableStateFlow<DiscoveryUiState> stateFlow;
    public final StateFlow<DiscoveryUiState> state;

    public ServicesViewModel(DriverApiClient driverApiClient) {
        this.repository = driverApiClient;
        java.util.List emptyList = CollectionsKt.emptyList();
        // Starting state: all flags false, counts 0, all four lists empty, the query string empty,
        // and the remaining fields null.
        DiscoveryUiState discoveryUiState = new DiscoveryUiState(false, false, false, 0, false, false, false, emptyList, emptyList, emptyList, emptyList, false, false, false, 0, null, "", null, null, null);
        this.stateFlow = StateFlowKt.MutableStateFlow(discoveryUiState);
        // Callers get this wrapper rather than the mutable flow, so updates go through the model.
        this.state = FlowKt.asStateFlow(this.stateFlow);
    }

    /**
     * The first load: categories, then the dashboard locations, merchant locations and listings. It
     * needs the driver's session, so AppNavHost runs it once the driver is signed in.
     */
    public final void load() {
        // Runs in the view model scope, so the load is tied to this model's lifetime.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCategoriesContinuation(this, null, 0));
    }

    public final StateFlow<DiscoveryUiState> getState() {
        return this.state;
    }

    public final void refresh() {
        // Variant 1 of the same loader that load() uses.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCategoriesContinuation(this, null, 1));
    }

    public final void setLocationEnabled(boolean enabled) {
        // The two setters share one loader class and differ only in the kind passed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListingsLoader(this, enabled, null, 0));
    }

    public final void setNotificationsEnabled(boolean enabled) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListingsLoader(this, enabled, null, 1));
    }

    public static final class Factory implements ViewModelProvider.Factory {
        private final DriverApiClient repository;

        public Factory(DriverApiClient repository) {
            this.repository = repository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return modelClass.cast(new ServicesViewModel(repository));
        }
    }
}
