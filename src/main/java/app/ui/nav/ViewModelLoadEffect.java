/*
 * Coroutine body that starts a detail load for a trip id on a ServicesViewModel's own scope.
 * create copies the view model, id and kind into a new instance with the given continuation, and
 * invoke runs that copy's invokeSuspend once with Unit. invokeSuspend launches
 * LoadDetailsContinuation and returns at once: kind 0 launches LoadDetailsContinuation kind 1, and
 * any other kind launches kind 0.
 */
package app.ui.nav;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;

import ui.discovery.LoadDetailsContinuation;
import ui.discovery.ServicesViewModel;

import kotlin.jvm.functions.Function2;

public final class ViewModelLoadEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final ServicesViewModel repository;
    public final Long tripId;

    /**
     * tripId is stored boxed and is unboxed only in invokeSuspend, where a null value throws
     * NullPointerException.
     */
    public ViewModelLoadEffect(ServicesViewModel repository, Long tripId, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.repository = repository;
        this.tripId = tripId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy keeps kind 0 for kind 0 and takes kind 1 for any other value. For example, kind
        // 5 becomes 1 in the copy and then behaves exactly like kind 1.
        switch (kind) {
            case 0:
                {
                    Long tripId = this.tripId;
                    return new ViewModelLoadEffect(repository, tripId, continuation, 0);
                }
            default:
                {
                    Long tripId = this.tripId;
                    return new ViewModelLoadEffect(repository, tripId, continuation, 1);
                }
        }
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) value;
        Continuation continuation = (Continuation) cont;
        // Both branches do the same thing: build the copy, run it, and return Unit whatever
        // invokeSuspend returns.
        switch (kind) {
            case 1:
                {
                    ViewModelLoadEffect effect = (ViewModelLoadEffect) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    effect.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ViewModelLoadEffect effect = (ViewModelLoadEffect) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    effect.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                {
                    kotlin.ResultKt.throwOnFailure(result);
                    long tripIdValue = tripId.longValue();
                    ServicesViewModel repository = this.repository;
                    // Launching on viewModelScope instead of the calling scope ties the load to
                    // the view model's lifetime. Cancelling the effect that started it does not
                    // cancel the load.
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(repository), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDetailsContinuation(repository, tripIdValue, null, 1));
                    break;
                }
            default:
                {
                    kotlin.ResultKt.throwOnFailure(result);
                    long tripIdValue = tripId.longValue();
                    ServicesViewModel repository = this.repository;
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(repository), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDetailsContinuation(repository, tripIdValue, null, 0));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
