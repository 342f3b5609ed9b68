package app.ui.screens;

import androidx.lifecycle.t0_2;
import androidx.lifecycle.y0;

import app.core.MultiRoleHolder;
import app.driver.coroutines.CoroutineLauncher;
import app.flow.MutableStateFlow;
import app.flow.ReadonlyStateFlow;
import app.flow.StateFlow;
import app.flow.StateFlows;

/**
 * View model holding the registration screen's UI state.
 */
public final class RegistrationViewModel extends y0 {
    public final MultiRoleHolder repository;
    /**
     * Initial state. clearState and updateQuery build every later value from it through
     * AuthUiState.copy.
     */
    public final MutableStateFlow uiState = StateFlows.mutableStateFlow(new AuthUiState(true, false, false, null, null, false, null, null));
    public final ReadonlyStateFlow state = new ReadonlyStateFlow(uiState);

    public RegistrationViewModel(MultiRoleHolder repository) {
        this.repository = repository;
        // The session check is launched from the constructor, so it starts before any screen call
        // reaches this view model.
        CoroutineLauncher.launch(t0_2.i(this), null, new CheckSessionCoroutine(this, null), 3);
    }

    public final void clearState() {
        MutableStateFlow uiState;
        Object value;
        // Retry until compareAndSet succeeds, so a concurrent writer's change is re-read and the
        // copy is applied to the newest value rather than overwriting it.
        do {
            uiState = this.uiState;
            value = uiState.getValue();
        } while (!uiState.compareAndSet(value, AuthUiState.copy((AuthUiState) value, false, false, false, null, null, false, null, null, 63)));
    }

    public final StateFlow getState() {
        return state;
    }

    public final void refresh() {
        CoroutineLauncher.launch(t0_2.i(this), null, new AuthActionCoroutine(this, null, 1), 3);
    }

    public final void updateQuery(String query) {
        MutableStateFlow uiState;
        Object value;
        // Same retry loop as clearState; the query goes into the fifth argument of copy.
        do {
            uiState = this.uiState;
            value = uiState.getValue();
        } while (!uiState.compareAndSet(value, AuthUiState.copy((AuthUiState) value, false, false, false, null, query, false, null, null, 237)));
    }
}
