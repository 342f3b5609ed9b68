package app.ui.nav;

import app.ui.screens.ChangePasswordCoroutine;
import app.ui.screens.RegistrationViewModel;

public final class LoginRequestLambda implements z7.h_2 {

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
        j8.z_2.s(androidx.lifecycle.t0_2.i(vm), null, new ChangePasswordCoroutine(vm, current, old, confirm, new2, null), 3);
        return l7.p_2.a;
    }
}
