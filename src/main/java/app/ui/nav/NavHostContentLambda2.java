/*
 * Supplies the content of two trip destinations: kind 0 shows CreateTripScreen and any other kind
 * shows TripsScreen, each padded by the PaddingValues passed in. On each composition it reads
 * fields of the TripUiState held in screenState and remembers callback objects built from the
 * TripViewModel and the NavHostController. It then hands the fields and callbacks to the screen.
 * The composer returns remembered values in call order, so the sequence of remember blocks in each
 * branch must stay the same from one composition to the next.
 */
package app.ui.nav;

import app.ui.trips.CreateTripScreenKt;
import app.ui.trips.ActionContinuation;
import app.ui.trips.DispatchLambda;
import app.ui.trips.StateResetAction;
import app.ui.trips.TripUiState;
import app.ui.trips.TripViewModel;
import app.ui.trips.TripsScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;

import com.ralvevio.driverapp.domain.model.Trip;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.navigation.NavHostController;
import kotlin.Unit;

public final class NavHostContentLambda2 implements Function3 {
    public final int kind;

    /**
     * The TripViewModel handed to the trip action, reset and dispatch callbacks. A different
     * instance causes those callbacks to be rebuilt.
     */
    public final TripViewModel navigator;
    public final NavHostController navController;
    /**
     * State holding a TripUiState. Each getValue call during composition subscribes this content
     * to later changes of that state.
     */
    public final State screenState;

    public NavHostContentLambda2(TripViewModel tripViewModel, NavHostController navController, State state, int kind) {
        this.kind = kind;
        this.navigator = tripViewModel;
        this.navController = navController;
        this.screenState = state;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Modifier modifier = PaddingKt.padding(Modifier.Companion, (PaddingValues) modifierArg);
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                modifier.getClass();
                // The modifier's change bits are filled in only when the caller left them zero: 4
                // if the composer saw a different modifier, 2 if not.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changed(modifier) ? 4 : 2;
                }
                // Skipping requires flags & 19 to equal 18. For example, caller flags 16 with an
                // unchanged modifier become 16 | 2 = 18, so a skipping composer jumps past the
                // screen.
                if ((changedFlags & 19) != 18 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1938062403, changedFlags, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:1705)");
                    }
                    boolean isSubmitting = ((TripUiState) this.screenState.getValue()).isSubmitting();
                    String error = ((TripUiState) this.screenState.getValue()).getError();
                    boolean canCreateTrips = ((TripUiState) this.screenState.getValue()).getCanCreateTrips();
                    TripViewModel viewModel = this.navigator;
                    boolean viewModelChanged = composer.changedInstance(viewModel);
                    NavHostController navController = this.navController;
                    // The handler depends on both the view model and the controller, so a change
                    // in either one, compared by instance, builds a new TripActionHandler.
                    boolean handlerInputsChanged = viewModelChanged | composer.changedInstance(navController);
                    Object tripActionHandler = composer.rememberedValue();
                    if (handlerInputsChanged || tripActionHandler == Composer.Companion.getEmpty()) {
                        tripActionHandler = new TripActionHandler(viewModel, navController, 0);
                        composer.updateRememberedValue(tripActionHandler);
                    }
                    Function1 valueCallback = (Function1) tripActionHandler;
                    boolean navControllerChanged = composer.changedInstance(this.navController);
                    // This second remembered slot depends only on the controller, so it survives a
                    // change of view model.
                    Object routeAction = composer.rememberedValue();
                    if (navControllerChanged || routeAction == Composer.Companion.getEmpty()) {
                        routeAction = new RouteNavigationAction(this.navController, 21);
                        composer.updateRememberedValue(routeAction);
                    }
                    // Shifting by 15 and masking with 0x70000 moves the modifier's three change
                    // bits into the slot the screen reads for its sixth parameter, the modifier.
                    // For example, flags 4 give 0x20000.
                    CreateTripScreenKt.CreateTripScreen(isSubmitting, error, canCreateTrips, valueCallback, (Function0) routeAction, modifier, composer, 0x70000 & (changedFlags << 15));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Modifier modifier2 = PaddingKt.padding(Modifier.Companion, (PaddingValues) modifierArg);
                Composer composer2 = (Composer) composerArg;
                int changedFlags2 = ((Number) changedArg).intValue();
                modifier2.getClass();
                if ((changedFlags2 & 6) == 0) {
                    changedFlags2 |= composer2.changed(modifier2) ? 4 : 2;
                }
                if ((changedFlags2 & 19) != 18 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1517943458, changedFlags2, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:1654)");
                    }
                    // All nine fields are read during composition, so a change to any of them
                    // recomposes this content.
                    boolean loading = ((TripUiState) this.screenState.getValue()).getLoading();
                    List<Trip> trips = ((TripUiState) this.screenState.getValue()).getTrips();
                    Trip trip = ((TripUiState) this.screenState.getValue()).getActiveTrip();
                    boolean tripsEnabled = ((TripUiState) this.screenState.getValue()).getTripsEnabled();
                    boolean canCreateTrips2 = ((TripUiState) this.screenState.getValue()).getCanCreateTrips();
                    String driverType = ((TripUiState) this.screenState.getValue()).getDriverType();
                    String tripsMessage = ((TripUiState) this.screenState.getValue()).getTripsMessage();
                    String message = ((TripUiState) this.screenState.getValue()).getMessage();
                    String error2 = ((TripUiState) this.screenState.getValue()).getError();
                    TripViewModel viewModel2 = this.navigator;
                    // The reset action is keyed on the view model instance only.
                    boolean resetInputsChanged = composer2.changedInstance(viewModel2);
                    Object resetAction = composer2.rememberedValue();
                    if (resetInputsChanged || resetAction == Composer.Companion.getEmpty()) {
                        resetAction = new StateResetAction(viewModel2, 10);
                        composer2.updateRememberedValue(resetAction);
                    }
                    Function0 nodeFactory = (Function0) resetAction;
                    NavHostController navController2 = this.navController;
                    boolean routeInputsChanged = composer2.changedInstance(navController2);
                    // The route action is keyed on the controller alone and is built with kind 24,
                    // while the create-trip branch uses 21, so the two branches build different
                    // actions.
                    Object routeAction2 = composer2.rememberedValue();
                    if (routeInputsChanged || routeAction2 == Composer.Companion.getEmpty()) {
                        routeAction2 = new RouteNavigationAction(navController2, 24);
                        composer2.updateRememberedValue(routeAction2);
                    }
                    TripViewModel viewModel3 = this.navigator;
                    // The handler is remembered against both the view model and the controller.
                    // Its kind 1 sets it apart from the create screen's handler.
                    boolean handlerInputsChanged2 = composer2.changedInstance(viewModel3) | composer2.changedInstance(navController2);
                    Object tripActionHandler2 = composer2.rememberedValue();
                    if (handlerInputsChanged2 || tripActionHandler2 == Composer.Companion.getEmpty()) {
                        tripActionHandler2 = new TripActionHandler(viewModel3, navController2, 1);
                        composer2.updateRememberedValue(tripActionHandler2);
                    }
                    Function1 valueCallback2 = (Function1) tripActionHandler2;
                    TripViewModel viewModel4 = this.navigator;
                    boolean dispatchInputsChanged = composer2.changedInstance(viewModel4);
                    Object dispatchAction = composer2.rememberedValue();
                    // The DispatchLambda built with kind 4 is the Function1 callback that
                    // TripsScreen receives just before the modifier.
                    if (dispatchInputsChanged || dispatchAction == Composer.Companion.getEmpty()) {
                        dispatchAction = new DispatchLambda(viewModel4, 4);
                        composer2.updateRememberedValue(dispatchAction);
                    }
                    // The first flag word is 0, and the second carries the modifier bits. Shifting
                    // by 9 and masking with 0x1c00 moves bits 1 to 3 into bits 10 to 12, the slot
                    // of the fourteenth parameter. For example, flags 4 give 0x800.
                    TripsScreenKt.TripsScreen(loading, trips, trip, tripsEnabled, canCreateTrips2, driverType, tripsMessage, message, error2, nodeFactory, (Function0) routeAction2, valueCallback2, (Function1) dispatchAction, modifier2, composer2, 0, (changedFlags2 << 9) & 0x1c00);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
