/*
 * Turns a one-argument callback into one of two trip actions, picked by variant. A
 * CreateTripRequest launches a coroutine in the view model's scope, carrying the request and a
 * NavigateAction on the same nav controller. A trip id makes the view model load that trip and
 * then navigates to its route. The callback returns Unit either way, so callers get nothing back.
 */
package app.ui.nav;

import com.ralvevio.driverapp.domain.model.CreateTripRequest;

import app.ui.trips.ActionContinuation;
import app.ui.trips.ActionDispatcher;
import app.ui.trips.TripViewModel;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TripActionHandler implements Function1 {
    // 0 creates a trip from a request; any other value opens the trip with the given id.
    public final int variant;
    public final TripViewModel tripViewModel;
    public final NavController navController;

    public TripActionHandler(TripViewModel tripViewModel, NavController navController, int variant) {
        this.variant = variant;
        this.tripViewModel = tripViewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (variant) {
            case 0:
                {
                    CreateTripRequest request = (CreateTripRequest) arg;
                    NavigateAction onCreated = new NavigateAction(this.navController, 11);
                    TripViewModel tripViewModel = this.tripViewModel;
                    // The coroutine runs in viewModelScope, so it outlives this call and is
                    // cancelled when the view model is cleared; the Job that launch returns is not
                    // kept.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(tripViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new ActionContinuation(tripViewModel, request, onCreated, null, 1));
                    break;
                }
            default:
                {
                    // A non-Long argument throws ClassCastException here, and a null throws
                    // NullPointerException on unboxing.
                    long tripId = (Long) arg;
                    this.tripViewModel.loadTrip(tripId);
                    // For id 42 the route is trips/42.
                    String route = "trips/" + tripId;
                    ActionDispatcher optionsBuilder = new ActionDispatcher(19);
                    NavController navController = this.navController;
                    navController.navigate(route, optionsBuilder);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
