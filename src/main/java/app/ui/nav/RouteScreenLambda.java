/*
 * Supplies two navigation destination bodies as a composable taking a Modifier, the Composer and
 * changed flags, with kind choosing the screen. Kind 0 reads route data from an OperationsUiState
 * and dashboard locations from a DiscoveryUiState. It remembers callbacks bound to an
 * OrderHistoryViewModel and the NavController and passes them to
 * ActiveRouteComposables.routesScreen. Other kinds read a TripUiState and GpsData, take funds and
 * expense summaries from a TripDetailPayload, and show AddExpenseScreen. Its submit callback
 * launches in the TripViewModel's scope, and a separate callback goes back.
 */
package app.ui.nav;

import app.ui.trips.AddExpenseScreenKt;
import app.ui.trips.SubmitActionCoroutine;
import app.ui.trips.TripUiState;
import app.ui.trips.TripViewModel;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.ui.ops.ActiveRouteComposables;
import app.ui.ops.OperationsUiState;
import app.ui.ops.OrderHistoryViewModel;

import ui.discovery.DiscoveryUiState;

import com.ralvevio.driverapp.domain.model.ActivePlannedRoute;
import com.ralvevio.driverapp.domain.model.ExpenseFormData;
import com.ralvevio.driverapp.domain.model.GpsData;
import com.ralvevio.driverapp.domain.model.TripDetailPayload;

import java.util.List;

import kotlin.collections.EmptyList;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function1;

/**
 * The Object and State fields are typed by kind. Kind 0 uses a String, two Doubles and an
 * OrderHistoryViewModel, with tripState holding OperationsUiState and gpsState DiscoveryUiState.
 * Other kinds use a TripDetailPayload, a TripViewModel, a Context and a Long trip id, with
 * tripState holding TripUiState and gpsState a MutableState of GpsData.
 */
public final class RouteScreenLambda implements Function3 {
    public final int kind;
    public final Object value1;
    public final Object value2;
    public final Object value3;
    public final Object value4;
    public final NavController navController;
    public final State tripState;
    public final State gpsState;

    public RouteScreenLambda(Object value1, Object value2, Object value3, Object value4, NavController navController, State tripState, State gpsState, int kind) {
        this.kind = kind;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.navController = navController;
        this.tripState = tripState;
        this.gpsState = gpsState;
    }

    @Override
    public final Object invoke(Object modifierParam, Object composerParam, Object changedParam) {
        switch (this.kind) {
            case 0:
                {
                    // value1, value2 and value3 are passed unchanged to routesScreen, between the
                    // active route and the message.
                    String value1 = (String) this.value1;
                    Double value2 = (Double) this.value2;
                    Double value3 = (Double) this.value3;
                    OrderHistoryViewModel viewModel = (OrderHistoryViewModel) this.value4;
                    Modifier modifier = (Modifier) modifierParam;
                    Composer composer = (Composer) composerParam;
                    int flags = (Integer) changedParam;
                    // When the modifier's bits 1 and 2 are both clear, its status is unknown. The
                    // composer then compares the modifier and sets 4 if it changed or 2 if it did
                    // not.
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(modifier) ? 4 : 2;
                    }
                    // Skipping needs bits 1 and 4 set and bit 0 clear. Incoming 16 with an
                    // unchanged modifier becomes 18, so a skipping composer jumps ahead; a changed
                    // modifier gives 20, which masks to 16, so the body runs.
                    if ((flags & 19) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Tracing is paired: traceEventStart runs here only while tracing is on,
                        // and traceEventEnd runs after the screen call under the same check.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1379158051, flags, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:1138)");
                        }
                        // Each field is read with its own getValue call during composition, so any
                        // change to tripState or gpsState schedules a recomposition of this body.
                        boolean loadingRoutes = ((OperationsUiState) this.tripState.getValue()).getLoadingRoutes();
                        boolean creatingRoute = ((OperationsUiState) this.tripState.getValue()).getCreatingRoute();
                        List routes = ((OperationsUiState) this.tripState.getValue()).getRoutes();
                        List dashboardLocations = ((DiscoveryUiState) this.gpsState.getValue()).getDashboardLocations();
                        ActivePlannedRoute activePlannedRoute = ((OperationsUiState) this.tripState.getValue()).getActivePlannedRoute();
                        String message = ((OperationsUiState) this.tripState.getValue()).getMessage();
                        String errorMessage = ((OperationsUiState) this.tripState.getValue()).getErrorMessage();
                        List recentRoutes = ((OperationsUiState) this.tripState.getValue()).getRecentRoutes();
                        // Each callback is remembered in its own slot and rebuilt only when the
                        // view model instance changes. Slots are read in call order, so adding,
                        // removing or reordering these blocks shifts every later slot.
                        boolean changed1 = composer.changedInstance(viewModel);
                        Object rememberedAction1 = composer.rememberedValue();
                        if (changed1 || rememberedAction1 == Composer.Companion.getEmpty()) {
                            rememberedAction1 = new ViewModelAction(viewModel, 0);
                            composer.updateRememberedValue(rememberedAction1);
                        }
                        Function0 action1 = (Function0) rememberedAction1;
                        boolean changed2 = composer.changedInstance(viewModel);
                        Object rememberedAction2 = composer.rememberedValue();
                        if (changed2 || rememberedAction2 == Composer.Companion.getEmpty()) {
                            rememberedAction2 = new SubmitTripAction(viewModel);
                            composer.updateRememberedValue(rememberedAction2);
                        }
                        // SubmitTripAction is a ten-argument function, remembered like the others
                        // and passed to routesScreen right after action1.
                        Function10 action2 = (Function10) rememberedAction2;
                        NavController navController = this.navController;
                        boolean navChanged = composer.changedInstance(navController);
                        Object rememberedCallback1 = composer.rememberedValue();
                        if (navChanged || rememberedCallback1 == Composer.Companion.getEmpty()) {
                            // This is the only kind-0 callback keyed on the NavController rather
                            // than the view model. A new view model keeps it, while a new
                            // NavController replaces it.
                            rememberedCallback1 = new RouteNavigationAction2(navController, 0);
                            composer.updateRememberedValue(rememberedCallback1);
                        }
                        Function1 callback1 = (Function1) rememberedCallback1;
                        boolean changed3 = composer.changedInstance(viewModel);
                        Object rememberedCallback2 = composer.rememberedValue();
                        if (changed3 || rememberedCallback2 == Composer.Companion.getEmpty()) {
                            rememberedCallback2 = new StateUpdateHandler(viewModel, 0);
                            composer.updateRememberedValue(rememberedCallback2);
                        }
                        Function1 callback2 = (Function1) rememberedCallback2;
                        boolean changed4 = composer.changedInstance(viewModel);
                        Object rememberedCallback3 = composer.rememberedValue();
                        if (changed4 || rememberedCallback3 == Composer.Companion.getEmpty()) {
                            rememberedCallback3 = new StateUpdateHandler(viewModel, 1);
                            composer.updateRememberedValue(rememberedCallback3);
                        }
                        Function1 callback3 = (Function1) rememberedCallback3;
                        boolean changed5 = composer.changedInstance(viewModel);
                        Object rememberedCallback4 = composer.rememberedValue();
                        if (changed5 || rememberedCallback4 == Composer.Companion.getEmpty()) {
                            rememberedCallback4 = new StateUpdateHandler(viewModel, 2);
                            composer.updateRememberedValue(rememberedCallback4);
                        }
                        Function1 callback4 = (Function1) rememberedCallback4;
                        boolean changed6 = composer.changedInstance(viewModel);
                        Object rememberedAction3 = composer.rememberedValue();
                        if (changed6 || rememberedAction3 == Composer.Companion.getEmpty()) {
                            rememberedAction3 = new ViewModelAction(viewModel, 1);
                            composer.updateRememberedValue(rememberedAction3);
                        }
                        Function0 action3 = (Function0) rememberedAction3;
                        boolean changed7 = composer.changedInstance(viewModel);
                        Object rememberedSetter1 = composer.rememberedValue();
                        if (changed7 || rememberedSetter1 == Composer.Companion.getEmpty()) {
                            // ItemSyncCoroutine is created with a null continuation and kinds 0
                            // and 1, giving routesScreen two separate two-argument callbacks.
                            rememberedSetter1 = new ItemSyncCoroutine(viewModel, null, 0);
                            composer.updateRememberedValue(rememberedSetter1);
                        }
                        Function2 setter1 = (Function2) rememberedSetter1;
                        boolean changed8 = composer.changedInstance(viewModel);
                        Object rememberedSetter2 = composer.rememberedValue();
                        if (changed8 || rememberedSetter2 == Composer.Companion.getEmpty()) {
                            rememberedSetter2 = new ItemSyncCoroutine(viewModel, null, 1);
                            composer.updateRememberedValue(rememberedSetter2);
                        }
                        // The first flags word carries ActivePlannedRoute's stability bits shifted
                        // into that argument's slot (slot 0 is the object routesScreen belongs to).
                        // The last moves this lambda's modifier change bits into the slot
                        // routesScreen reads for its modifier.
                        ActiveRouteComposables.routesScreen(loadingRoutes, creatingRoute, routes, dashboardLocations, activePlannedRoute, value1, value2, value3, message, errorMessage, action1, action2, callback1, callback2, callback3, callback4, action3, setter1, (Function2) rememberedSetter2, modifier, recentRoutes, composer, ActivePlannedRoute.$stable << 15, 0, flags & 0xE);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Other kinds unpack a TripDetailPayload that may be null, the TripViewModel
                    // whose scope runs the submit, the Context, and a boxed trip id that the
                    // submit lambda captures.
                    TripDetailPayload value1 = (TripDetailPayload) this.value1;
                    TripViewModel value2 = (TripViewModel) this.value2;
                    Context value3 = (Context) this.value3;
                    Long tripId = (Long) this.value4;
                    State gpsHolder = (MutableState) this.gpsState;
                    Modifier modifier = (Modifier) modifierParam;
                    Composer composer = (Composer) composerParam;
                    int flags = (Integer) changedParam;
                    // Same modifier check and skip rule as kind 0.
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(modifier) ? 4 : 2;
                    }
                    if ((flags & 19) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-163808777, flags, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2062)");
                        }
                        boolean isSubmitting = ((TripUiState) this.tripState.getValue()).isSubmitting();
                        List expenseCategories = ((TripUiState) this.tripState.getValue()).getExpenseCategories();
                        // Both fallbacks share EmptyList.INSTANCE. For example, a payload with a
                        // null funds summary and a two-entry expense summary yields an empty funds
                        // list and that two-entry expense list.
                        EmptyList emptyList = EmptyList.INSTANCE;
                        // Missing trip or missing summaries fall back to an empty list
                        List fundsSummary;
                        if (value1 == null || (fundsSummary = value1.getFundsSummary()) == null) {
                            fundsSummary = emptyList;
                        }
                        List expenseSummary;
                        if (value1 == null || (expenseSummary = value1.getExpenseSummary()) == null) {
                            expenseSummary = emptyList;
                        }
                        GpsData gpsData = (GpsData) gpsHolder.getValue();
                        String error = ((TripUiState) this.tripState.getValue()).getError();
                        // The non-short-circuit | makes every changed and changedInstance call run
                        // on each pass, so each one compares against and stores its value; with
                        // ||, a true result would skip the later calls. The submit callback is
                        // rebuilt when the view model, context, trip id or NavController changes,
                        // since it captures all four.
                        boolean changed1 = (composer.changedInstance(value2) | composer.changedInstance(value3)) | composer.changed(tripId);
                        NavController navController = this.navController;
                        boolean changed2 = changed1 | composer.changedInstance(navController);
                        Object rememberedCallback = composer.rememberedValue();
                        // The lambda launches on the view model's scope with the default start, so
                        // a submission keeps running after this composition leaves, for as long as
                        // that scope lives.
                        if (changed2 || rememberedCallback == Composer.Companion.getEmpty()) {
                            // The expense submit as ScreenActionLambda kind 1 runs it (that class stays
                            // left out): the expense with its receipt, then back to the trip.
                            rememberedCallback = (Function2) (form, receipt) -> BuildersKt.launch(ViewModelKt.getViewModelScope(value2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitActionCoroutine(value2, value3, tripId, (ExpenseFormData) form, (Uri) receipt, new RouteNavigationAction(navController, 28)));
                            composer.updateRememberedValue(rememberedCallback);
                        }
                        Function2 setter = (Function2) rememberedCallback;
                        // The back callback is RouteNavigationAction kind 23, and the one handed
                        // to SubmitActionCoroutine is kind 28; both kinds call navigateUp.
                        boolean changed3 = composer.changedInstance(navController);
                        Object rememberedCallback2 = composer.rememberedValue();
                        if (changed3 || rememberedCallback2 == Composer.Companion.getEmpty()) {
                            rememberedCallback2 = new RouteNavigationAction(navController, 23);
                            composer.updateRememberedValue(rememberedCallback2);
                        }
                        // (flags << 24) & 0xE000000 moves the modifier's change bits 1 to 3 into
                        // bits 25 to 27, the slot for AddExpenseScreen's ninth argument, the
                        // modifier. For example, flags 4 becomes 0x4000000.
                        AddExpenseScreenKt.AddExpenseScreen(isSubmitting, expenseCategories, fundsSummary, expenseSummary, gpsData, error, setter, (Function0) rememberedCallback2, modifier, composer, (flags << 24) & 0xE000000);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    // Unit is returned on both the skipped path and the executed path.
                    return Unit.INSTANCE;
                }
        }
    }
}
