/*
 * Runs effect coroutines, chosen by kind, that react to screen state. Kinds 0 and 6 call refresh
 * on the registration view model and clear a session-expired flag once the observed state reports
 * an expired session; kind 5 does the same check and then rewrites the trip state. Kind 1 follows
 * a deep-link route from the activity's intent, kind 2 clears two holders when the user is not
 * authenticated, kinds 3 and 4 load a trip or an order, and the remaining kind completes dialog
 * transitions. The coroutine machinery calls create to copy the fields into a new instance bound
 * to a continuation, and invoke runs create and then invokeSuspend. No body suspends, so each
 * returns Unit on its first run.
 */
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

public final class LaunchedEffectCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Selects the branch in create and invokeSuspend. Values 0 to 6 have their own branch, and any
     * other value takes the dialog branch.
     */
    public final int kind;

    /**
     * Usually the observed Compose State, read through getValue in invokeSuspend. For kind 4 it
     * holds the second Long id instead.
     */
    public final Object state;

    public final Object firstArg;

    public final Object secondArg;

    /**
     * Used by kinds 0, 1, 3, 5 and 6, which pass two view models, an activity and a controller, or
     * a view model and an id, with the observed State last.
     */
    public LaunchedEffectCoroutine(Object first, Object second, State state, kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Each branch casts the stored fields back to their types and builds a fresh instance with
        // the same kind, so the instance that runs holds the continuation given here. The value
        // argument is not used.
        switch (this.kind) {
            case 0:
                return new LaunchedEffectCoroutine((RegistrationViewModel) this.firstArg, (WalletViewModel) this.secondArg, (State) this.state, continuation, 0);
            case 1:
                return new LaunchedEffectCoroutine((Activity) this.firstArg, (androidx.navigation.NavHostController) this.secondArg, (State) this.state, continuation, 1);
            case 2:
                // Kind 2 goes through the constructor whose first parameter is State, so the two
                // MutableState holders stay in firstArg and secondArg.
                return new LaunchedEffectCoroutine((State) this.state, (Object) (MutableState) this.firstArg, (Object) (MutableState) this.secondArg, continuation, 2);
            case 3:
                return new LaunchedEffectCoroutine((TripViewModel) this.firstArg, (Long) this.secondArg, (State) this.state, continuation, 3);
            case 4:
                // Kind 4 uses the four-argument constructor, which fixes kind to 4 and keeps the
                // two Long ids in firstArg and state.
                return new LaunchedEffectCoroutine((WalletViewModel) this.secondArg, (Long) this.firstArg, (Long) this.state, continuation);
            case 5:
                return new LaunchedEffectCoroutine((RegistrationViewModel) this.firstArg, (TripViewModel) this.secondArg, (State) this.state, continuation, 5);
            case 6:
                return new LaunchedEffectCoroutine((RegistrationViewModel) this.firstArg, (MelvoLinController) this.secondArg, (State) this.state, continuation, 6);
            default:
                return new LaunchedEffectCoroutine((State) this.state, (androidx.navigation.compose.DialogNavigator) this.firstArg, (SnapshotStateList) this.secondArg, continuation, 7);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every branch does the same thing: it builds a new instance for the given continuation
        // and starts it with Unit as the result.
        switch (this.kind) {
            case 0:
                return ((LaunchedEffectCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                return ((LaunchedEffectCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 2:
                return ((LaunchedEffectCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 3:
                return ((LaunchedEffectCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 4:
                return ((LaunchedEffectCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 5:
                return ((LaunchedEffectCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 6:
                return ((LaunchedEffectCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((LaunchedEffectCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                // throwOnFailure rethrows if the coroutine was resumed with a failure result, so
                // no body runs after a failed start.
                kotlin.ResultKt.throwOnFailure(result);
                // Nothing happens unless the current wallet state reports an expired session.
                if (((FuelNetworkUiState) ((State) this.state).getValue()).getSessionExpired()) {
                    ((RegistrationViewModel) this.firstArg).refresh();
                    kotlinx.coroutines.flow.MutableStateFlow stateFlow = ((WalletViewModel) this.secondArg).getStateFlow();
                    while (true) {
                        FuelNetworkUiState value = (FuelNetworkUiState) stateFlow.getValue();
                        // The final copy argument is false, while all the earlier ones are read
                        // back from the snapshot. If another writer changes the flow in between,
                        // compareAndSet fails and the loop retries with the newer value.
                        if (stateFlow.compareAndSet(value, value.copy(value.getLoading(), value.getNetworks(), value.getSelectedWallet(), value.getBranches(), value.getOrders(), value.getSelectedOrder(), value.getSelectedReceipt(), value.getSubmitting(), value.getActionSuccessMessage(), value.getError(), false))) {
                            break;
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Activity activity = (Activity) this.firstArg;
                kotlin.ResultKt.throwOnFailure(result);
                // The route is followed only when the user is authenticated and an activity is
                // present. A null activity, intent or extra ends the effect without navigating.
                if (((AuthUiState) ((State) this.state).getValue()).isAuthenticated() && activity != null) {
                    Intent intent = activity.getIntent();
                    if (intent != null) {
                        String stringExtra = intent.getStringExtra("deep_link_route");
                        if (stringExtra != null) {
                            // The extra is removed before navigating, so a later run of this
                            // effect with the same intent finds no route and does not navigate
                            // again.
                            activity.getIntent().removeExtra("deep_link_route");
                            ((androidx.navigation.NavHostController) this.secondArg).navigate(stringExtra, new ClickAction(20));
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                kotlin.ResultKt.throwOnFailure(result);
                // When the user is not authenticated, firstArg is set to null and secondArg to
                // an empty set.
                if (!((AuthUiState) ((State) this.state).getValue()).isAuthenticated()) {
                    ((MutableState) this.firstArg).setValue(null);
                    ((MutableState) this.secondArg).setValue(kotlin.collections.SetsKt.emptySet());
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                kotlin.ResultKt.throwOnFailure(result);
                ((TripViewModel) this.firstArg).loadTrip((Long) this.secondArg);
                // loadTrip always runs with the id from secondArg. Active trips are also loaded,
                // but only when the current state has no statuses.
                if (((TripUiState) ((State) this.state).getValue()).getStatuses().isEmpty()) {
                    ((TripViewModel) this.firstArg).loadActiveTrips();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                kotlin.ResultKt.throwOnFailure(result);
                ((WalletViewModel) this.secondArg).loadOrder((Long) this.firstArg, (Long) this.state);
                return kotlin.Unit.INSTANCE;
            case 5:
                kotlin.ResultKt.throwOnFailure(result);
                if (((TripUiState) ((State) this.state).getValue()).getSessionExpired()) {
                    ((RegistrationViewModel) this.firstArg).refresh();
                    kotlinx.coroutines.flow.MutableStateFlow stateFlow2 = ((TripViewModel) this.secondArg).mutableUiState;
                    while (true) {
                        Object value2 = stateFlow2.getValue();
                        // Replaces the trip state with a copy built by TripUiState.copy from the
                        // snapshot just read. The loop retries until no other writer has changed
                        // the flow in between.
                        if (stateFlow2.compareAndSet(value2, TripUiState.copy((TripUiState) value2, false, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, 131071))) {
                            break;
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                kotlin.ResultKt.throwOnFailure(result);
                if (((FuelOrderUiState) ((State) this.state).getValue()).getSessionExpired()) {
                    ((RegistrationViewModel) this.firstArg).refresh();
                    kotlinx.coroutines.flow.MutableStateFlow stateFlow3 = ((MelvoLinController) this.secondArg).getStateFlow();
                    while (true) {
                        FuelOrderUiState value3 = (FuelOrderUiState) stateFlow3.getValue();
                        // Copies the fuel order state with sessionExpired set to false, keeping
                        // loading, the order data and the error. The check above then no longer
                        // matches the new state.
                        if (stateFlow3.compareAndSet(value3, value3.copy(value3.getLoading(), value3.getMelvoLin(), value3.getSelectedOrderDetail(), value3.getError(), false))) {
                            break;
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(result);
                // Walks the entries held by the observed State. An entry that is still on the
                // dialog navigator's back stack is skipped.
                for (androidx.navigation.NavBackStackEntry entry : (Iterable<androidx.navigation.NavBackStackEntry>) ((State) this.state).getValue()) {
                    if (((List) ((androidx.navigation.compose.DialogNavigator) this.firstArg).getBackStack$navigation_compose_release().getValue()).contains(entry)) {
                        continue;
                    } else {
                        // An entry that has left the back stack and is also absent from secondArg
                        // is marked complete. For example, a popped entry not listed in secondArg
                        // gets onTransitionComplete, while one still listed there is left alone.
                        if (!((SnapshotStateList) this.secondArg).contains(entry)) {
                            ((androidx.navigation.compose.DialogNavigator) this.firstArg).onTransitionComplete$navigation_compose_release(entry);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Takes the State first; create uses this constructor for kind 2 and for the dialog kind.
     */
    public LaunchedEffectCoroutine(State state, Object first, Object second, kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.state = state;
        this.firstArg = first;
        this.secondArg = second;
    }

    /**
     * Always sets kind to 4. The view model goes to secondArg, first goes to firstArg and second
     * goes to state.
     */
    public LaunchedEffectCoroutine(WalletViewModel walletViewModel, Long first, Long second, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = 4;
        this.secondArg = walletViewModel;
        this.firstArg = first;
        this.state = second;
    }
}
