package app.ui.nav;

import app.result.Unit;
import ui.discovery.DiscoveryUiState;
import ui.discovery.ServicesViewModel;

import flow.MutableStateFlow;

import functions.ValueCallback;

/**
 * Updates one field of the services view model state. Kind 0 sets a String; any other kind sets an
 * Integer and then enables notifications.
 */
public final class StateUpdater implements ValueCallback {
    public final int kind;
    public final ServicesViewModel viewModel;

    public StateUpdater(ServicesViewModel servicesViewModel, int kind) {
        this.kind = kind;
        this.viewModel = servicesViewModel;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                String str = (String) input;
                MutableStateFlow mutableStateFlow = this.viewModel.stateFlow;
                // Compare-and-set loop: if another writer changed the state in between, it
                // re-reads and retries, so no concurrent update is lost.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    if (mutableStateFlow.compareAndSet(value, DiscoveryUiState.copy$default((DiscoveryUiState) value, false, false, false, 0, false, false, false, null, null, null, null, false, false, false, 0, null, str, null, null, null, 983039))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                Integer num = (Integer) input;
                ServicesViewModel servicesViewModel2 = this.viewModel;
                MutableStateFlow mutableStateFlow2 = servicesViewModel2.stateFlow;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    if (mutableStateFlow2.compareAndSet(value2, DiscoveryUiState.copy$default((DiscoveryUiState) value2, false, false, false, 0, false, false, false, null, null, null, null, false, false, false, 0, num, null, null, null, null, 1015795))) {
                        // Runs only after the compare-and-set succeeds, so it runs once per
                        // invoke.
                        servicesViewModel2.setNotificationsEnabled(true);
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
