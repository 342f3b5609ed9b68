package app.ui.nav;

import app.ui.screens.AuthUiState;
import app.ui.screens.RegistrationViewModel;
import app.ui.trips.TripUiState;
import app.ui.trips.TripViewModel;
import ui.fuelnetwork.FuelNetworkUiState;
import ui.fuelnetwork.WalletViewModel;
import melvolin.FuelOrderUiState;
import melvolin.MelvoLinController;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

/**
 * Each kind has its own suspend body. The three Object fields change meaning with kind, so create
 * must pass them back through the constructor whose field mapping matches. Otherwise invokeSuspend
 * casts the wrong object.
 */
public final class LaunchedEffectCoroutine extends r7.i_2 implements z7.f_2 {
    public final int kind;

    public final Object state;

    public final Object firstArg;

    public final Object secondArg;

    public LaunchedEffectCoroutine(Object first, Object second, State state, p7.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.state = state;
    }

    @Override
    public final p7.c_2 create(Object value, p7.c_2 continuation) {
        switch (this.kind) {
            case 0:
                // create returns a fresh instance with the same captured arguments and the new
                // continuation. The incoming value is ignored.
                return new LaunchedEffectCoroutine((RegistrationViewModel) this.firstArg, (WalletViewModel) this.secondArg, (State) this.state, continuation, 0);
            case 1:
                return new LaunchedEffectCoroutine((Activity) this.firstArg, (o1.b0_2) this.secondArg, (State) this.state, continuation, 1);
            case 2:
                // Kinds 2 and 7 go through the State-first constructor, which keeps state,
                // firstArg and secondArg in place.
                return new LaunchedEffectCoroutine((State) this.state, (Object) (MutableState) this.firstArg, (Object) (MutableState) this.secondArg, continuation, 2);
            case 3:
                return new LaunchedEffectCoroutine((TripViewModel) this.firstArg, (Long) this.secondArg, (State) this.state, continuation, 3);
            case 4:
                // Kind 4 stores the view model in secondArg and two Long values in firstArg and
                // state. This order must match the loadOrder arguments below.
                return new LaunchedEffectCoroutine((WalletViewModel) this.secondArg, (Long) this.firstArg, (Long) this.state, continuation);
            case 5:
                return new LaunchedEffectCoroutine((RegistrationViewModel) this.firstArg, (TripViewModel) this.secondArg, (State) this.state, continuation, 5);
            case 6:
                return new LaunchedEffectCoroutine((RegistrationViewModel) this.firstArg, (MelvoLinController) this.secondArg, (State) this.state, continuation, 6);
            default:
                return new LaunchedEffectCoroutine((State) this.state, (p1.t_2) this.firstArg, (SnapshotStateList) this.secondArg, continuation, 7);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.kind) {
            case 0:
                // Every kind starts a new instance and runs its body with Unit as the first
                // result.
                return ((LaunchedEffectCoroutine) create((j8.w_2) scope, (p7.c_2) continuation)).invokeSuspend(l7.p_2.a);
            case 1:
                return ((LaunchedEffectCoroutine) create((j8.w_2) scope, (p7.c_2) continuation)).invokeSuspend(l7.p_2.a);
            case 2:
                return ((LaunchedEffectCoroutine) create((j8.w_2) scope, (p7.c_2) continuation)).invokeSuspend(l7.p_2.a);
            case 3:
                return ((LaunchedEffectCoroutine) create((j8.w_2) scope, (p7.c_2) continuation)).invokeSuspend(l7.p_2.a);
            case 4:
                return ((LaunchedEffectCoroutine) create((j8.w_2) scope, (p7.c_2) continuation)).invokeSuspend(l7.p_2.a);
            case 5:
                return ((LaunchedEffectCoroutine) create((j8.w_2) scope, (p7.c_2) continuation)).invokeSuspend(l7.p_2.a);
            case 6:
                return ((LaunchedEffectCoroutine) create((j8.w_2) scope, (p7.c_2) continuation)).invokeSuspend(l7.p_2.a);
            default:
                return ((LaunchedEffectCoroutine) create((j8.w_2) scope, (p7.c_2) continuation)).invokeSuspend(l7.p_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                com.google.android.play.core.appupdate.b_2.o(result);
                // This kind acts only when the network state reports an expired session. It
                // refreshes, then writes a copy back into the wallet state in a retry loop.
                if (((FuelNetworkUiState) ((State) this.state).getValue()).sessionExpired) {
                    ((RegistrationViewModel) this.firstArg).refresh();
                    m8.w0_2 stateFlow = ((WalletViewModel) this.secondArg).stateFlow;
                    while (true) {
                        Object value = stateFlow.getValue();
                        if (stateFlow.i(value, FuelNetworkUiState.copy((FuelNetworkUiState) value, false, null, null, null, null, null, null, false, null, null, false, 1023))) {
                            break;
                        }
                    }
                }
                return l7.p_2.a;
            case 1:
                Activity activity = (Activity) this.firstArg;
                com.google.android.play.core.appupdate.b_2.o(result);
                // Both an authenticated user and a non-null activity are required. Otherwise the
                // deep link stays on the intent for a later run.
                if (((AuthUiState) ((State) this.state).getValue()).isAuthenticated && activity != null) {
                    Intent intent = activity.getIntent();
                    if (intent != null) {
                        String stringExtra = intent.getStringExtra("deep_link_route");
                        if (stringExtra != null) {
                            // The extra is removed before navigating, so a later run of this
                            // effect on the same intent does not navigate a second time.
                            activity.getIntent().removeExtra("deep_link_route");
                            o1.b0_2.l((o1.b0_2) this.secondArg, stringExtra, com.bumptech.glide.c_2.p(new ClickAction(20)), 4);
                        }
                    }
                }
                return l7.p_2.a;
            case 2:
                com.google.android.play.core.appupdate.b_2.o(result);
                // When the user is not authenticated, firstArg is set to null and secondArg to
                // m7.z_2.h.
                if (!((AuthUiState) ((State) this.state).getValue()).isAuthenticated) {
                    ((MutableState) this.firstArg).setValue(null);
                    ((MutableState) this.secondArg).setValue(m7.z_2.h);
                }
                return l7.p_2.a;
            case 3:
                com.google.android.play.core.appupdate.b_2.o(result);
                ((TripViewModel) this.firstArg).loadTrip((Long) this.secondArg);
                // Active trips are loaded only when the status list is empty, so a list that is
                // already filled is not requested again.
                if (((TripUiState) ((State) this.state).getValue()).statuses.isEmpty()) {
                    ((TripViewModel) this.firstArg).loadActiveTrips();
                }
                return l7.p_2.a;
            case 4:
                com.google.android.play.core.appupdate.b_2.o(result);
                ((WalletViewModel) this.secondArg).loadOrder((Long) this.firstArg, (Long) this.state);
                return l7.p_2.a;
            case 5:
                com.google.android.play.core.appupdate.b_2.o(result);
                if (((TripUiState) ((State) this.state).getValue()).sessionExpired) {
                    ((RegistrationViewModel) this.firstArg).refresh();
                    m8.w0_2 stateFlow2 = ((TripViewModel) this.secondArg).mutableUiState;
                    while (true) {
                        Object value2 = stateFlow2.getValue();
                        if (stateFlow2.i(value2, TripUiState.copy((TripUiState) value2, false, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, 131071))) {
                            break;
                        }
                    }
                }
                return l7.p_2.a;
            case 6:
                com.google.android.play.core.appupdate.b_2.o(result);
                if (((FuelOrderUiState) ((State) this.state).getValue()).sessionExpired) {
                    ((RegistrationViewModel) this.firstArg).refresh();
                    m8.w0_2 stateFlow3 = ((MelvoLinController) this.secondArg).stateFlow;
                    while (true) {
                        Object value3 = stateFlow3.getValue();
                        if (stateFlow3.i(value3, FuelOrderUiState.copy((FuelOrderUiState) value3, false, null, null, null, false, 15))) {
                            break;
                        }
                    }
                }
                return l7.p_2.a;
            default:
                com.google.android.play.core.appupdate.b_2.o(result);
                // For each entry in state, entries already in the list from firstArg are skipped,
                // and so are entries held in secondArg. Only the remaining entries are passed to
                // b.
                for (o1.j entry : (Iterable<o1.j>) ((State) this.state).getValue()) {
                    if (((List) ((p1.t_2) this.firstArg).b().e.h.getValue()).contains(entry)) {
                        continue;
                    } else {
                        if (!((SnapshotStateList) this.secondArg).contains(entry)) {
                            ((p1.t_2) this.firstArg).b().b(entry);
                        }
                    }
                }
                return l7.p_2.a;
        }
    }

    public LaunchedEffectCoroutine(State state, Object first, Object second, p7.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.state = state;
        this.firstArg = first;
        this.secondArg = second;
    }

    /**
     * This constructor is dedicated to kind 4, so the kind is fixed here rather than passed in.
     */
    public LaunchedEffectCoroutine(WalletViewModel walletViewModel, Long first, Long second, p7.c_2 continuation) {
        super(2, continuation);
        this.kind = 4;
        this.secondArg = walletViewModel;
        this.firstArg = first;
        this.state = second;
    }
}
