package app.ui.nav;

import app.coroutine.Continuation;
import app.coroutine.lambda.LambdaWithArity;
import app.driver.coroutines.CoroutineLauncher;
import app.driver.coroutines.CoroutineScope;
import app.result.Unit;
import app.rewards.DriverViewModel;
import app.ui.trips.LoadDataJob;

import androidx.lifecycle.t0_2;

import com.google.android.play.core.appupdate.b_2;

import functions.NodeSetter;

/**
 * Suspend lambda that launches a LoadDataJob on the driver view model when interval is positive.
 */
public final class TripRefreshCoroutine extends LambdaWithArity implements NodeSetter {
    public final long interval;
    public final DriverViewModel viewModel;

    public TripRefreshCoroutine(long interval, DriverViewModel driverViewModel, Continuation continuation) {
        super(2, continuation);
        this.interval = interval;
        this.viewModel = driverViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a fresh instance with the same interval and view model for each run; the value
        // argument is ignored.
        return new TripRefreshCoroutine(this.interval, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TripRefreshCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        b_2.o(result);
        long interval = this.interval;
        // A zero or negative interval launches nothing and returns Unit at once.
        if (interval > 0) {
            DriverViewModel driverViewModel = this.viewModel;
            // The job is launched on the scope from t0_2.i, not on this lambda's own scope.
            CoroutineLauncher.launch(t0_2.i(driverViewModel), null, new LoadDataJob(driverViewModel, interval, null, 2), 3);
        }
        return Unit.INSTANCE;
    }
}
