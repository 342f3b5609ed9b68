package app.ui.nav;

import app.ui.screens.ChangePasswordCoroutine;
import app.ui.screens.RegistrationViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoginRequestLambda implements Function4<Object, Object, Object, Object, Object> {

    public final RegistrationViewModel viewModel;

    public LoginRequestLambda(RegistrationViewModel registrationViewModel) {
        this.viewModel = registrationViewModel;
    }

    @Override
    public final Object invoke(Object currentInput, Object oldInput, Object newInput, Object confirmInput) {
        String current = (String) currentInput;
        String old = (String) oldInput;
        String new2 = (String) newInput;
        String confirm = (String) confirmInput;
        // getClass throws NullPointerException when any input is null, so nothing is launched in
        // that case.
        current.getClass();
        old.getClass();
        new2.getClass();
        confirm.getClass();
        RegistrationViewModel vm = this.viewModel;
        // The coroutine receives current, old, confirm, then new. Confirm comes before new here,
        // unlike the order in which they are received.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangePasswordCoroutine(vm, current, old, confirm, new2, null));
        return Unit.INSTANCE;
    }
}
