/*
 * Coroutine body that uses the authentication state, a trip id, an isReady flag and enabledState
 * to choose one action. It either shows loading, resets a pending counter to 0, or starts a
 * delayed action for the trip in the given scope. invoke builds a fresh copy through create and
 * runs its invokeSuspend once with Unit, so each call starts from the captured values. The two
 * MutableState fields are written here; the other states are only read.
 */
package app.ui.nav;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.coroutines.Continuation;
import app.coroutine.lambda.LambdaWithArity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import app.ui.screens.AuthUiState;

import session.AppDependencies;

import kotlin.jvm.functions.Function2;

public final class TripRefreshEffect extends LambdaWithArity implements Function2<Object, Object, Object> {
    public final Long tripId;
    public final boolean isReady;
    public final CoroutineScope scope;
    public final State uiState;
    public final MutableState loadingState;
    public final MutableState pendingState;
    public final State enabledState;
    public final AppDependencies repository;

    public TripRefreshEffect(Long tripId, boolean isReady, CoroutineScope scope, State uiState, MutableState loadingState, MutableState pendingState, State enabledState, AppDependencies repository, Continuation continuation) {
        super(2, continuation);
        this.tripId = tripId;
        this.isReady = isReady;
        this.scope = scope;
        this.uiState = uiState;
        this.loadingState = loadingState;
        this.pendingState = pendingState;
        this.enabledState = enabledState;
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        State enabledState = this.enabledState;
        AppDependencies repository = this.repository;
        return new TripRefreshEffect(tripId, isReady, scope, uiState, loadingState, pendingState, enabledState, repository, continuation);
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        TripRefreshEffect effect = (TripRefreshEffect) create((CoroutineScope) value, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend returns Unit on every path and never suspends, so its result is discarded
        // and Unit is returned directly.
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Integer zero = 0;
        kotlin.ResultKt.throwOnFailure(result);
        // Read once per run. A false value falls through to the reset at the end, as does a null
        // tripId.
        boolean isAuthenticated = ((AuthUiState) this.uiState.getValue()).isAuthenticated();
        Unit unit = Unit.INSTANCE;
        MutableState pendingState = this.pendingState;
        MutableState loadingState = this.loadingState;
        if (isAuthenticated) {
            Long tripId = this.tripId;
            if (tripId != null) {
                boolean isReady = this.isReady;
                State enabledState = this.enabledState;
                // If ready and enabledState is false, loading is set to false, pending to 0, and
                // DelayedAction is launched. Otherwise loading becomes the negation of
                // enabledState. For example, not ready with enabled false gives loading true and
                // leaves pending unchanged, while enabled true gives loading false and pending 0.
                if (isReady && !(Boolean) enabledState.getValue()) {
                    loadingState.setValue(Boolean.FALSE);
                    pendingState.setValue(zero);
                    DelayedAction delayedAction = new DelayedAction(0, this.repository, tripId);
                    // The job runs in the captured scope rather than in this coroutine, and the
                    // method returns without waiting for it.
                    BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> delayedAction.invoke(c));
                    return unit;
                }
                loadingState.setValue(!(Boolean) enabledState.getValue());
                if (!(Boolean) loadingState.getValue()) {
                    pendingState.setValue(zero);
                }
                return unit;
            }
        }
        // Not signed in or no trip: reset both states
        loadingState.setValue(Boolean.FALSE);
        pendingState.setValue(zero);
        return unit;
    }
}
