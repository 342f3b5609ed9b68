/*
 * A coroutine lambda that asks a WalletViewModel to load data for one id. Kind 0 calls loadWallet
 * with null as the second argument, kind 1 calls loadOrders and any other kind calls loadBranches.
 * create makes a fresh instance with the same view model, id and kind for a new continuation, and
 * invoke runs it at once. The loads are plain calls, so the lambda ends without suspending and
 * returns Unit.
 */
package app.ui.nav;

import kotlin.coroutines.Continuation;
import app.coroutine.lambda.LambdaWithArity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import kotlin.ResultKt;

import ui.fuelnetwork.WalletViewModel;

import kotlin.jvm.functions.Function2;

public final class TripSyncCoroutine extends LambdaWithArity implements Function2<Object, Object, Object> {
    public final int kind;
    public final WalletViewModel repository;
    /**
     * Unboxed with longValue when the lambda runs, so a null id throws NullPointerException.
     */
    public final Long tripId;

    public TripSyncCoroutine(WalletViewModel walletViewModel, Long tripId, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.repository = walletViewModel;
        this.tripId = tripId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Any kind other than 0 or 1 is recreated as 2, which runs the same loadBranches branch.
        switch (this.kind) {
            case 0:
                return new TripSyncCoroutine(this.repository, this.tripId, continuation, 0);
            case 1:
                return new TripSyncCoroutine(this.repository, this.tripId, continuation, 1);
            default:
                return new TripSyncCoroutine(this.repository, this.tripId, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int kind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // All three branches are identical; kind only matters in create and invokeSuspend.
        switch (kind) {
            case 0:
                return ((TripSyncCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((TripSyncCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((TripSyncCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                // A failed resume result is rethrown before the load is requested.
                ResultKt.throwOnFailure(result);
                this.repository.loadWallet(this.tripId.longValue(), null);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                this.repository.loadOrders(this.tripId.longValue());
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                this.repository.loadBranches(this.tripId.longValue());
                return Unit.INSTANCE;
        }
    }
}
