/*
 * A coroutine lambda taking a scope that, when run, starts a LoadDataJob in the DriverViewModel's
 * viewModelScope if the interval is positive. create builds a fresh copy bound to a new
 * continuation, and invoke runs that copy's invokeSuspend at once. Nothing here suspends, so the
 * lambda finishes as soon as the launch is issued.
 */
package app.ui.nav;

import kotlin.coroutines.Continuation;
import app.coroutine.lambda.LambdaWithArity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.rewards.DriverViewModel;
import app.ui.trips.LoadDataJob;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class TripRefreshCoroutine extends LambdaWithArity implements Function2<Object, Object, Object> {
    /**
     * Only values above 0 start a load; 0 or a negative value makes the lambda a no-op.
     */
    public final long interval;
    public final DriverViewModel viewModel;

    public TripRefreshCoroutine(long interval, DriverViewModel driverViewModel, Continuation continuation) {
        super(2, continuation);
        this.interval = interval;
        this.viewModel = driverViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is ignored; only interval and viewModel carry over.
        return new TripRefreshCoroutine(this.interval, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TripRefreshCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any work is done.
        ResultKt.throwOnFailure(result);
        long interval = this.interval;
        if (interval > 0) {
            DriverViewModel driverViewModel = this.viewModel;
            // The load runs in the view model's scope, not in this lambda's own scope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(driverViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDataJob(driverViewModel, interval, null, 2));
        }
        return Unit.INSTANCE;
    }
}
