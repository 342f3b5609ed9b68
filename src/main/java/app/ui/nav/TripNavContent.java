/*
 * Provides the content lambda for two trip destinations. It receives the scaffold's PaddingValues,
 * the Composer and a change bitmask. Variant 0 draws UpdateStatusScreen and variant 1 draws
 * TripDetailScreen. Both variants read the current TripUiState from the shared uiState, pad a
 * fresh Modifier, and build callbacks that capture the view model, the trip id, the GPS state and
 * the nav controller. Each callback is cached with remember and rebuilt only when its captured
 * inputs change or on the first composition. When nothing has changed and the composer allows it,
 * the body is skipped entirely.
 */
package app.ui.nav;

import app.ui.trips.TripViewModel;
import app.ui.trips.TripUiState;
import app.ui.trips.SubmitActionCoroutine;
import app.ui.trips.ActionLambda;
import app.ui.trips.ClickAction;
import app.ui.trips.TripDetailScreenKt;
import app.ui.trips.UpdateStatusScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;

import com.ralvevio.driverapp.domain.model.GpsData;
import com.ralvevio.driverapp.domain.model.Trip;
import com.ralvevio.driverapp.domain.model.TripDetailPayload;

import java.util.List;


import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TripNavContent implements Function3 {
    // 0 renders the status update screen, 1 the trip detail screen
    public final int variant;
    public final TripViewModel actions;
    public final Long tripIdValue;
    public final NavHostController navController;
    /**
     * Reading this State's value during composition subscribes the lambda, so it recomposes when
     * the trip UI state changes.
     */
    public final State uiState;
    /**
     * The state object itself is captured by several callbacks. Variant 0 also reads its current
     * value for the screen.
     */
    public final MutableState gpsState;

    /**
     * This parameter order selects variant 0. The other constructor takes the same values with the
     * nav controller first and selects variant 1.
     */
    public TripNavContent(TripViewModel actions, Long tripIdValue, NavHostController navController, State uiState, MutableState gpsState) {
        this.variant = 0;
        this.actions = actions;
        this.tripIdValue = tripIdValue;
        this.navController = navController;
        this.uiState = uiState;
        this.gpsState = gpsState;
    }

    /**
     * Only the order of the first two parameters tells the two constructors apart, so swapping
     * them changes which screen is drawn.
     */
    public TripNavContent(NavHostController navController, TripViewModel actions, Long tripIdValue, State uiState, MutableState gpsState) {
        this.variant = 1;
        this.navController = navController;
        this.actions = actions;
        this.tripIdValue = tripIdValue;
        this.uiState = uiState;
        this.gpsState = gpsState;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.variant) {
            case 0:
                // The argument order is padding, composer and change flags. The padding is applied
                // before the flags are examined.
                Modifier modifier = PaddingKt.padding(Modifier.Companion, (PaddingValues) arg1);
                Composer composer = (Composer) arg2;
                int intValue = (Integer) arg3;
                modifier.getClass();
                // Only record the modifier's change state when the caller has not already done so
                int i = (intValue & 6) == 0 ? intValue | (composer.changed(modifier) ? 4 : 2) : intValue;
                // Skipping requires bits 2 and 16 of the mask to be set and bit 1 to be clear. For
                // example, i = 18 skips while the composer is skipping, but i = 20 (modifier
                // changed) always recomposes.
                if ((i & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Any trace started here must be closed by the traceEventEnd call after the
                    // screen is drawn.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1516667003, i, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:1836)");
                    }
                    State state = this.uiState;
                    boolean isSubmitting = ((TripUiState) state.getValue()).isSubmitting();
                    List statuses = ((TripUiState) state.getValue()).getStatuses();
                    State state2 = this.uiState;
                    TripDetailPayload selectedTripDetail = ((TripUiState) state2.getValue()).getSelectedTripDetail();
                    Trip trip;
                    String currentStatusCode;
                    // If there is no selected detail, the detail has no trip, or the trip has no
                    // status code, the screen receives an empty status code instead of null.
                    if (selectedTripDetail == null || (trip = selectedTripDetail.getTrip()) == null || (currentStatusCode = trip.getCurrentStatusCode()) == null) {
                        currentStatusCode = "";
                    }
                    GpsData gpsData = (GpsData) this.gpsState.getValue();
                    String str = ((TripUiState) state2.getValue()).getError();
                    TripViewModel tripViewModel = this.actions;
                    Long l = this.tripIdValue;
                    MutableState mutableState = this.gpsState;
                    NavHostController navController = this.navController;
                    // Each rememberedValue call reads the next slot in order. These remember
                    // blocks must therefore run in the same order on every composition, or cached
                    // values would be matched to the wrong callbacks. The GPS state is captured
                    // here but is not part of the key.
                    boolean changedInstance = composer.changedInstance(tripViewModel) | composer.changed(l) | composer.changedInstance(navController);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ScreenActionLambda(tripViewModel, l, mutableState, navController, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The cached ScreenActionLambda is used as a two-argument callback.
                    Function2 nodeSetter = (Function2) rememberedValue;
                    NavHostController navController3 = this.navController;
                    boolean changedInstance3 = composer.changedInstance(navController3);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        // This callback depends only on the nav controller, so only a new
                        // controller instance rebuilds it.
                        rememberedValue3 = new RouteNavigationAction(navController3, 17);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    // The mask 29360128 covers bits 22 to 24, which hold the eighth parameter (the
                    // modifier). Shifting by 21 moves the modifier's state from bits 1 to 3 into
                    // that slot. For example, i = 4 becomes 8388608.
                    UpdateStatusScreenKt.UpdateStatusScreen(isSubmitting, statuses, currentStatusCode, gpsData, str, nodeSetter, (Function0) rememberedValue3, modifier, composer, (i << 21) & 29360128);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Unit is returned whether the body was skipped or drawn.
                return Unit.INSTANCE;
            default:
                Modifier modifier2 = PaddingKt.padding(Modifier.Companion, (PaddingValues) arg1);
                Composer composer2 = (Composer) arg2;
                int intValue2 = (Integer) arg3;
                modifier2.getClass();
                // Same change-flag logic as variant 0: if the caller left bits 1 and 2 unset, the
                // modifier is compared and 4 (changed) or 2 (unchanged) is added.
                int i2 = (intValue2 & 6) == 0 ? intValue2 | (composer2.changed(modifier2) ? 4 : 2) : intValue2;
                if ((i2 & 19) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1936785948, i2, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:1763)");
                    }
                    // Each field is read through a separate getValue call on the same State.
                    boolean isLoading = ((TripUiState) this.uiState.getValue()).getLoading();
                    TripDetailPayload selectedTripDetail2 = ((TripUiState) this.uiState.getValue()).getSelectedTripDetail();
                    boolean isSubmitting2 = ((TripUiState) this.uiState.getValue()).isSubmitting();
                    String str2 = ((TripUiState) this.uiState.getValue()).getError();
                    String str3 = ((TripUiState) this.uiState.getValue()).getMessage();
                    NavHostController navController4 = this.navController;
                    boolean changedInstance4 = composer2.changedInstance(navController4);
                    Object rememberedValue4 = composer2.rememberedValue();
                    if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = new RouteNavigationAction(navController4, 13);
                        composer2.updateRememberedValue(rememberedValue4);
                    }
                    Function0 nodeFactory = (Function0) rememberedValue4;
                    TripViewModel tripViewModel3 = this.actions;
                    Long l3 = this.tripIdValue;
                    MutableState mutableState3 = this.gpsState;
                    // This callback is keyed only on the view model and the trip id. It does not
                    // capture the nav controller.
                    boolean changedInstance5 = composer2.changedInstance(tripViewModel3) | composer2.changed(l3);
                    Object rememberedValue5 = composer2.rememberedValue();
                    if (changedInstance5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                        rememberedValue5 = new ClickAction(tripViewModel3, l3, mutableState3, 6);
                        composer2.updateRememberedValue(rememberedValue5);
                    }
                    Function0 nodeFactory2 = (Function0) rememberedValue5;
                    Long l4 = this.tripIdValue;
                    NavHostController navController5 = this.navController;
                    boolean changedInstance6 = composer2.changedInstance(navController5) | composer2.changed((Object) l4);
                    Object rememberedValue6 = composer2.rememberedValue();
                    if (changedInstance6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                        // This is the first of five TripActionRequest2 callbacks, indices 0 to 4.
                        // Each has its own remember slot and is rebuilt when the nav controller or
                        // the trip id changes.
                        rememberedValue6 = new TripActionRequest2(navController5, l4, 0);
                        composer2.updateRememberedValue(rememberedValue6);
                    }
                    Function0 nodeFactory3 = (Function0) rememberedValue6;
                    Long l5 = this.tripIdValue;
                    NavHostController navController6 = this.navController;
                    boolean changedInstance7 = composer2.changedInstance(navController6) | composer2.changed((Object) l5);
                    Object rememberedValue7 = composer2.rememberedValue();
                    if (changedInstance7 || rememberedValue7 == Composer.Companion.getEmpty()) {
                        rememberedValue7 = new TripActionRequest2(navController6, l5, 1);
                        composer2.updateRememberedValue(rememberedValue7);
                    }
                    Function0 nodeFactory4 = (Function0) rememberedValue7;
                    Long l6 = this.tripIdValue;
                    NavHostController navController7 = this.navController;
                    boolean changedInstance8 = composer2.changedInstance(navController7) | composer2.changed((Object) l6);
                    Object rememberedValue8 = composer2.rememberedValue();
                    if (changedInstance8 || rememberedValue8 == Composer.Companion.getEmpty()) {
                        rememberedValue8 = new TripActionRequest2(navController7, l6, 2);
                        composer2.updateRememberedValue(rememberedValue8);
                    }
                    Function0 nodeFactory5 = (Function0) rememberedValue8;
                    Long l7 = this.tripIdValue;
                    NavHostController navController8 = this.navController;
                    boolean changedInstance9 = composer2.changedInstance(navController8) | composer2.changed((Object) l7);
                    Object rememberedValue9 = composer2.rememberedValue();
                    if (changedInstance9 || rememberedValue9 == Composer.Companion.getEmpty()) {
                        rememberedValue9 = new TripActionRequest2(navController8, l7, 3);
                        composer2.updateRememberedValue(rememberedValue9);
                    }
                    Function0 nodeFactory6 = (Function0) rememberedValue9;
                    Long l8 = this.tripIdValue;
                    NavHostController navController9 = this.navController;
                    boolean changedInstance10 = composer2.changedInstance(navController9) | composer2.changed((Object) l8);
                    Object rememberedValue10 = composer2.rememberedValue();
                    if (changedInstance10 || rememberedValue10 == Composer.Companion.getEmpty()) {
                        rememberedValue10 = new TripActionRequest2(navController9, l8, 4);
                        composer2.updateRememberedValue(rememberedValue10);
                    }
                    Function0 nodeFactory7 = (Function0) rememberedValue10;
                    TripViewModel tripViewModel4 = this.actions;
                    Long l9 = this.tripIdValue;
                    MutableState mutableState4 = this.gpsState;
                    NavHostController navController10 = this.navController;
                    boolean changedInstance11 = composer2.changedInstance(tripViewModel4) | composer2.changed(l9) | composer2.changedInstance(navController10);
                    Object rememberedValue11 = composer2.rememberedValue();
                    if (changedInstance11 || rememberedValue11 == Composer.Companion.getEmpty()) {
                        // The last callback captures the view model, trip id, GPS state and nav
                        // controller, and is keyed on all of these except the GPS state.
                        rememberedValue11 = new ActionLambda(tripViewModel4, l9, mutableState4, navController10, 2);
                        composer2.updateRememberedValue(rememberedValue11);
                    }
                    // The first mask of 0 gives no change information for the first ten
                    // parameters. The mask 7168 covers bits 10 to 12 of the second int, which hold
                    // the fourteenth parameter (the modifier). Shifting i2 by 9 moves its bits 1
                    // to 3 there, so i2 = 2 becomes 1024.
                    TripDetailScreenKt.TripDetailScreen(isLoading, selectedTripDetail2, isSubmitting2, str2, str3, nodeFactory, nodeFactory2, nodeFactory3, nodeFactory4, nodeFactory5, nodeFactory6, nodeFactory7, (Function0) rememberedValue11, modifier2, composer2, 0, (i2 << 9) & 7168);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Like variant 0, this branch returns Unit whether it skipped or drew the screen.
                return Unit.INSTANCE;
        }
    }
}
