/*
 * Supplies the composable content for two navigation destinations: the login screen for variant 0
 * and the registration screen for every other variant. Each call reads the loading flag and the
 * message from the shared auth UI state. It then builds or reuses the screen's callbacks through
 * the composer's remembered slots and hands them, with the shared action, to the screen function.
 * Compose pairs each remembered value with its slot by the order of the reads, so these blocks
 * must run in the same order on every composition.
 */
package app.ui.nav;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import app.ui.trips.ScreenLambda;

import kotlin.Unit;

import app.ui.screens.AuthUiState;
import app.ui.screens.LoginScreenKt;
import app.ui.screens.RegisterKt;
import app.ui.screens.RegistrationViewModel;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class AppNavContent implements Function4 {
    /**
     * Selects the destination: 0 gives the login screen and any other value gives the registration
     * screen.
     */
    public final int variant;
    /**
     * Passed unchanged to both screens as a callback; it is not remembered here, so the caller
     * decides whether its identity stays stable.
     */
    public final Function0 action;
    public final NavController navController;
    public final State uiState;
    public final RegistrationViewModel viewModel;

    public AppNavContent(RegistrationViewModel registrationViewModel, Function0 unitAction, NavController navController, State state, int i) {
        this.variant = i;
        this.viewModel = registrationViewModel;
        this.action = unitAction;
        this.navController = navController;
        this.uiState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.variant;
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj3;
                int m = (Integer) obj4;
                // Tracing wraps the screen call only while a trace is running, and each start is
                // matched by the end call before returning.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(995072236, m, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:593)");
                }
                State state = this.uiState;
                // Reading the State's value during composition makes this content recompose
                // whenever the auth state changes.
                boolean z = ((AuthUiState) state.getValue()).getLoading();
                String str = ((AuthUiState) state.getValue()).getMessage();
                RegistrationViewModel registrationViewModel = this.viewModel;
                boolean changedInstance = composer.changedInstance(registrationViewModel);
                Object rememberedValue = composer.rememberedValue();
                // The callback is rebuilt when the view model instance differs from the one seen
                // last time, or when the slot is still empty on first composition; otherwise the
                // stored object is reused, so the screen keeps receiving the same instance.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ScreenLambda(registrationViewModel, 7);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function2 nodeSetter = (Function2) rememberedValue;
                NavController navController = this.navController;
                boolean changedInstance2 = composer.changedInstance(navController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new RouteNavigationAction(navController, 5);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function0 unitAction = (Function0) rememberedValue2;
                // A second slot is keyed on the same controller; variants 5 and 6 of
                // RouteNavigationAction fill the last two callback parameters of LoginScreen.
                boolean changedInstance3 = composer.changedInstance(navController);
                Object rememberedValue3 = composer.rememberedValue();
                if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new RouteNavigationAction(navController, 6);
                    composer.updateRememberedValue(rememberedValue3);
                }
                // The argument order is the loading flag, the message, the view-model callback,
                // the shared action, and then the two navigation callbacks.
                LoginScreenKt.LoginScreen(z, str, nodeSetter, this.action, unitAction, (Function0) rememberedValue3, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj3;
                int m2 = (Integer) obj4;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1259522539, m2, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:604)");
                }
                State state2 = this.uiState;
                boolean z2 = ((AuthUiState) state2.getValue()).getLoading();
                String str2 = ((AuthUiState) state2.getValue()).getMessage();
                RegistrationViewModel registrationViewModel2 = this.viewModel;
                boolean changedInstance4 = composer2.changedInstance(registrationViewModel2);
                Object rememberedValue4 = composer2.rememberedValue();
                // Uses the same keying rule as the login branch, here producing a four-argument
                // callback from the view model.
                if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new RegisterRequestLambda(registrationViewModel2);
                    composer2.updateRememberedValue(rememberedValue4);
                }
                Function4 animatedContentContent = (Function4) rememberedValue4;
                NavController navController2 = this.navController;
                boolean changedInstance5 = composer2.changedInstance(navController2);
                Object rememberedValue5 = composer2.rememberedValue();
                if (changedInstance5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                    rememberedValue5 = new NotificationsAction(navController2, 24);
                    composer2.updateRememberedValue(rememberedValue5);
                }
                // RegisterScreen takes one navigation callback, so this branch remembers only one
                // navigator slot.
                RegisterKt.RegisterScreen(z2, str2, animatedContentContent, this.action, (Function0) rememberedValue5, composer2, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
