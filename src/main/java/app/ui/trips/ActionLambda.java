/*
 * Builds a no-argument click action whose behaviour depends on the mode code given to the
 * constructor, with four untyped slots the chosen branch casts back to concrete types. Mode 2
 * starts a trip action as a coroutine in the view model's scope, passing the current GPS reading
 * and a navigation request. Every other mode forwards three Compose state values to a
 * three-argument callback, but only when the first string is not blank.
 */
package app.ui.trips;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ui.nav.TripActionRequest2;
import app.ui.screens.AuthUiState;
import app.ui.screens.RegistrationViewModel;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.ralvevio.driverapp.domain.model.GpsData;
import androidx.navigation.NavController;
import session.AppDependencies;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ActionLambda implements Function0 {
    public final int mode;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    /**
     * The argument order is primary, secondary, tertiary, quaternary, then mode. Each slot must
     * hold the type its branch casts it to, or invoke throws ClassCastException.
     */
    public ActionLambda(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.mode = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.quaternary = obj4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit;
        Unit unit2 = Unit.INSTANCE;
        switch (this.mode) {
            // Mode 2 expects the view model, a boxed trip id, a state holding GpsData and a
            // NavController, in that order. A null id throws NullPointerException at the unboxing
            // below.
            case 2:
                TripViewModel tripViewModel = (TripViewModel) this.primary;
                Long l2 = (Long) this.secondary;
                State state = (MutableState) this.tertiary;
                NavController navController = (NavController) this.quaternary;
                // The suspend block captures the GPS value read now, so a later change to the
                // state does not reach it. The same id also goes into the navigation request,
                // built with the fixed code 6.
                BuildersKt.launch(ViewModelKt.getViewModelScope(tripViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TripActionSuspend(tripViewModel, l2.longValue(), (GpsData) state.getValue(), new TripActionRequest2(navController, l2, 6), null, 0));
                return unit2;
            // Any mode other than 2 lands here, so the class has exactly two behaviours.
            default:
                Function3 composeFunction3 = (Function3) this.primary;
                State state2 = (MutableState) this.secondary;
                State state3 = (MutableState) this.tertiary;
                State state4 = (MutableState) this.quaternary;
                // The first string is tested for blankness but passed on untrimmed, while the
                // second is trimmed. For example, a first value of "  " skips the callback, and a
                // second value of " abc " arrives as "abc".
                if (!StringsKt.isBlank((String) state2.getValue())) {
                    composeFunction3.invoke((String) state2.getValue(), StringsKt.trim((String) state3.getValue()).toString(), (List) state4.getValue());
                }
                return unit2;
        }
    }
}
