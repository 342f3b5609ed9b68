/*
 * Receives eight strings from a UI callback, rejects any null, and starts an UpdateDriverProfile
 * coroutine on the registration view model's scope. It passes the strings in the same order they
 * arrive. The call returns Unit as soon as the coroutine is launched, so the caller never waits
 * for the update to finish.
 */
package app.ui.nav;

import androidx.lifecycle.ViewModelKt;

import app.ui.screens.RegistrationViewModel;
import app.ui.screens.UpdateDriverProfile;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function8;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TripActionLauncher implements Function8 {
    public final RegistrationViewModel viewModel;

    public TripActionLauncher(RegistrationViewModel registrationViewModel) {
        this.viewModel = registrationViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        // Each cast throws ClassCastException if an argument is not a String.
        String str = (String) obj;
        String str2 = (String) obj2;
        String str3 = (String) obj3;
        String str4 = (String) obj4;
        String str5 = (String) obj5;
        String str6 = (String) obj6;
        String str7 = (String) obj7;
        String str8 = (String) obj8;
        // Each getClass call throws NullPointerException on a null argument, so a missing field
        // fails here and no coroutine is started.
        str.getClass();
        str2.getClass();
        str3.getClass();
        str4.getClass();
        str5.getClass();
        str6.getClass();
        str7.getClass();
        str8.getClass();
        RegistrationViewModel registrationViewModel = this.viewModel;
        // Runs the profile update in the view model's coroutine scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(registrationViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateDriverProfile(registrationViewModel, str, str2, str3, str4, str5, str6, str7, str8, null));
        // The Job returned by launch is discarded, so the update can be cancelled only through the
        // view model's scope, for example when that scope is cleared.
        return Unit.INSTANCE;
    }
}
