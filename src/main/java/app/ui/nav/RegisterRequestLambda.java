/*
 * Turns a registration form's four inputs into a sign-up request. The inputs are checked for null,
 * then RegisterDriverCoroutine is launched in the view model's scope. The call returns Unit at
 * once without waiting for the result.
 */
package app.ui.nav;

import app.ui.screens.RegisterDriverCoroutine;
import app.ui.screens.RegistrationViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RegisterRequestLambda implements Function4<Object, Object, Object, Object, Object> {

    public final RegistrationViewModel viewModel;

    public RegisterRequestLambda(RegistrationViewModel registrationViewModel) {
        this.viewModel = registrationViewModel;
    }

    @Override
    public final Object invoke(Object fullNameInput, Object emailInput, Object passwordInput, Object phoneNumberInput) {
        String fullName = (String) fullNameInput;
        String email = (String) emailInput;
        String password = (String) passwordInput;
        String phoneNumber = (String) phoneNumberInput;
        // getClass() on each input throws NullPointerException on a null value, before any
        // coroutine starts.
        fullName.getClass();
        email.getClass();
        password.getClass();
        phoneNumber.getClass();
        RegistrationViewModel vm = this.viewModel;
        // The coroutine receives the name, email, phone number, then password. The phone number
        // comes before the password here, unlike the order in which they are received.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterDriverCoroutine(vm, fullName, email, phoneNumber, password, null));
        return Unit.INSTANCE;
    }
}
