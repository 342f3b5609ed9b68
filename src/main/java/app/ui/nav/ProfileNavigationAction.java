/*
 * Click handler that clears the registration view model's state and then navigates: kind 0 goes to
 * "profile" and any other kind to "change-password". Each route gets a NavOptionsAction built from
 * a fixed kind.
 */
package app.ui.nav;

import kotlin.Unit;

import app.ui.screens.RegistrationViewModel;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class ProfileNavigationAction implements Function0 {
    public final int kind;
    public final RegistrationViewModel authService;
    public final NavController navController;

    public ProfileNavigationAction(RegistrationViewModel authService, NavController navController, int kind) {
        this.kind = kind;
        this.authService = authService;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // State is cleared before navigating, so the destination opens with the view
                    // model already reset.
                    authService.clearState();
                    NavOptionsAction navOptions = new NavOptionsAction(1);
                    NavController navController = this.navController;
                    // getClass on a null navController throws NullPointerException here, before
                    // navigate is reached.
                    navController.getClass();
                    navController.navigate("profile", navOptions);
                    break;
                }
            default:
                {
                    authService.clearState();
                    NavOptionsAction navOptions = new NavOptionsAction(9);
                    NavController navController = this.navController;
                    navController.getClass();
                    navController.navigate("change-password", navOptions);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
