/*
 * Holds authentication UI state in a MutableStateFlow, exposed read-only as state, and starts a
 * session check in viewModelScope as soon as it is built. clearState and updateQuery change the
 * state synchronously with compare-and-set retry loops. refresh and signOut launch coroutines
 * bound to this view model. The nested Factory lets a ViewModelProvider build it with a given
 * MultiRoleHolder.
 */
package app.ui.screens;

import android.app.Activity;
import android.content.Intent;
import androidx.activity.result.ActivityResult;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import app.core.MultiRoleHolder;
import app.ui.nav.GoogleSignInHandler;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * View model holding the registration screen's UI state.
 */
public final class RegistrationViewModel extends ViewModel {
    public final MultiRoleHolder repository;
    /**
     * The first flag, the one copy reads through getInitializing, starts true; every other flag
     * starts false and every other value null.
     */
    public final MutableStateFlow<AuthUiState> uiState = StateFlowKt.MutableStateFlow(new AuthUiState(true, false, false, null, null, false, null, null));
    public final StateFlow<AuthUiState> state = FlowKt.asStateFlow(uiState);

    public RegistrationViewModel(MultiRoleHolder repository) {
        this.repository = repository;
        // Launched before any caller can collect state, so early emissions may already come from
        // the session check; it is cancelled with viewModelScope when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckSessionCoroutine(this, null));
    }

    public final void clearState() {
        MutableStateFlow<AuthUiState> uiState;
        AuthUiState value;
        // If another writer replaces the value between getValue and compareAndSet, the loop
        // re-reads and reapplies the change, so no concurrent update is lost. Only the two
        // change-password message fields are set to null.
        do {
            uiState = this.uiState;
            value = uiState.getValue();
        } while (!uiState.compareAndSet(value, value.copy(value.getInitializing(), value.getLoading(), value.isAuthenticated(), value.getProfile(), value.getMessage(), value.getChangePasswordLoading(), null, null)));
    }

    public final StateFlow<AuthUiState> getState() {
        return state;
    }

    public final void refresh() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthActionCoroutine(this, null, 1));
    }

    public final void updateQuery(String query) {
        MutableStateFlow<AuthUiState> uiState;
        AuthUiState value;
        do {
            uiState = this.uiState;
            value = uiState.getValue();
        } while (!uiState.compareAndSet(value, value.copy(value.getInitializing(), false, value.isAuthenticated(), value.getProfile(), query, value.getChangePasswordLoading(), value.getChangePasswordMessage(), value.getChangePasswordErrorMessage())));
    }

    /** Signs out here and on the server (AuthActionCoroutine kind 2, clearSessionAction). */
    public final void signOut() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthActionCoroutine(this, null, 2));
    }

    public final void refreshProfile() {
        refresh();
    }

    /** The Google sign-in activity's result, handled by GoogleSignInHandler kind 1. */
    public final void onGoogleSignInResult(Intent data) {
        // Wraps the intent in an ActivityResult that always carries RESULT_OK, whatever result
        // code the sign-in activity actually returned.
        new GoogleSignInHandler(this, 1).invoke(new ActivityResult(Activity.RESULT_OK, data));
    }

    /** Called instead of starting Google sign-in when the build has no web client id. */
    public final void onGoogleSignInUnavailable() {
        // Goes through updateQuery, so the notice lands in the message field and loading is
        // cleared.
        updateQuery("Google sign-in is not available in this build.");
    }

    public static final class Factory implements ViewModelProvider.Factory {
        private final MultiRoleHolder repository;

        public Factory(MultiRoleHolder repository) {
            this.repository = repository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // The cast throws ClassCastException if modelClass is neither RegistrationViewModel
            // nor a supertype of it. Each call builds a new instance, which starts its own session
            // check.
            return modelClass.cast(new RegistrationViewModel(repository));
        }
    }
}
