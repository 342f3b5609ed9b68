/*
 * Runs one of three actions picked by mode, reading four untyped fields as that mode's arguments;
 * each path returns Unit. Mode 0 calls openInMaps with a context, two Doubles and a string, mode 1
 * launches a coroutine with pending text, and mode 3 starts sign-in with a GoogleSignInClient. The
 * only constructor sets mode 3, so an instance built here always takes that path.
 */
package app.ui.trips;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.driver.coroutines.CoroutineLauncher;
import app.driver.coroutines.CoroutineScope;
import app.result.Unit;
import app.strings.StringUtils;
import app.ui.screens.AuthUiState;
import app.ui.screens.RegistrationViewModel;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.inappmessaging.display.CompletionListener;
import flow.MutableStateFlow;
import session.AppDependencies;

import activity.ActivityLauncher;

/**
 * ActionLambda's modes 0, 1 and 3, moved out of the built class: their callees
 * (TripRouteSection.openInMaps, ActionContinuation's kind 7 on AppDependencies, the sign-out
 * CompletionListener) exist nowhere, and nothing builds these modes.
 */
public final class ActionLambdaKinds {
    public final int mode;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    /**
     * The string goes to quaternary and the three collaborators to primary, secondary and
     * tertiary, the slots mode 3 reads them back from.
     */
    public ActionLambdaKinds(String str, RegistrationViewModel registrationViewModel, GoogleSignInClient googleSignInClient, ActivityLauncher activityLauncher) {
        this.mode = 3;
        this.quaternary = str;
        this.primary = registrationViewModel;
        this.secondary = googleSignInClient;
        this.tertiary = activityLauncher;
    }

    public final Object invoke() {
        Unit unit;
        Unit unit2 = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                TripRouteSection.openInMaps((Context) this.primary, (Double) this.secondary, (Double) this.tertiary, (String) this.quaternary);
                return unit2;
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) this.primary;
                MutableState mutableState = (MutableState) this.secondary;
                AppDependencies appDependencies = (AppDependencies) this.tertiary;
                Long l = (Long) this.quaternary;
                // The text is taken and cleared in one step, so it is used once; it is cleared
                // even when blank.
                String str = (String) mutableState.getValue();
                mutableState.setValue(null);
                // Null or blank text launches nothing.
                if (str != null && !StringUtils.isBlank(str)) {
                    CoroutineLauncher.launch$default(coroutineScope, null, new ActionContinuation(appDependencies, str, l, null, 7), 3);
                }
                return unit2;
            case 3:
                String str2 = (String) this.quaternary;
                RegistrationViewModel registrationViewModel = (RegistrationViewModel) this.primary;
                GoogleSignInClient googleSignInClient = (GoogleSignInClient) this.secondary;
                ActivityLauncher activityLauncher = (ActivityLauncher) this.tertiary;
                // A blank string stops here and shows the setup message through updateQuery
                // instead of signing in.
                if (StringUtils.isBlank(str2)) {
                    registrationViewModel.updateQuery("Google sign-in is not configured. Re-download google-services.json after enabling Google sign-in in Firebase.");
                } else {
                    // Compare-and-set loop: it copies the current state and swaps it in only if no
                    // other writer changed it meanwhile, retrying otherwise, so no concurrent
                    // update is lost.
                    while (true) {
                        MutableStateFlow mutableStateFlow = registrationViewModel.uiState;
                        Object value = mutableStateFlow.getValue();
                        AuthUiState authUiState = (AuthUiState) value;
                        unit = unit2;
                        if (mutableStateFlow.compareAndSet(value, AuthUiState.copy$default(authUiState, false, false, false, null, null, false, null, null, 239))) {
                            break;
                        }
                        unit2 = unit;
                    }
                    // Signing out comes after the state update; the listener gets the launcher and
                    // the client.
                    googleSignInClient.signOut().addOnCompleteListener(new CompletionListener(4, activityLauncher, googleSignInClient));
                    return unit;
                }
                return unit2;
            // Unknown modes do nothing.
            default:
                return unit2;
        }
    }
}
