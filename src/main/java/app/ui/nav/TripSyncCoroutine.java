package app.ui.nav;

import app.coroutine.Continuation;
import app.coroutine.lambda.LambdaWithArity;
import app.driver.coroutines.CoroutineScope;
import app.result.Unit;

import com.google.android.play.core.appupdate.b_2;

import ui.fuelnetwork.WalletViewModel;

import functions.NodeSetter;

/**
 * Suspend lambda that loads data for tripId on the wallet view model: kind 0 the wallet, 1 the
 * orders, and any other kind the branches.
 */
public final class TripSyncCoroutine extends LambdaWithArity implements NodeSetter {
    public final int kind;
    public final WalletViewModel repository;
    public final Long tripId;

    public TripSyncCoroutine(WalletViewModel walletViewModel, Long tripId, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.repository = walletViewModel;
        this.tripId = tripId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // The new instance keeps kind 0 or 1; any higher kind becomes 2, which runs the
                // same default branch.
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
        switch (kind) {
            case 0:
                // All three branches do the same thing; the switch only mirrors kind.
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
                b_2.o(result);
                // tripId is unboxed here, so a null tripId throws NullPointerException before any
                // load starts.
                this.repository.loadWallet(this.tripId.longValue(), null);
                return Unit.INSTANCE;
            case 1:
                b_2.o(result);
                this.repository.loadOrders(this.tripId.longValue());
                return Unit.INSTANCE;
            default:
                b_2.o(result);
                this.repository.loadBranches(this.tripId.longValue());
                return Unit.INSTANCE;
        }
    }
}
