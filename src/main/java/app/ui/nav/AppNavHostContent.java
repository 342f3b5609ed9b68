/*
 * Renders one navigation destination as a Compose content lambda that takes the animated scope,
 * back stack entry, composer and change flags. kind picks the screen: 0 is a merchants screen
 * driven by a ServicesViewModel, 1 is a trips screen that reports the device's last known
 * location, and every other value is a trips screen driven by OrderHistoryViewModel and
 * TripViewModel. Each branch reads the profile image URL from profileState and the SOS flag from
 * settingsState, and remembers its action objects in the composer. It then builds the screen body
 * lambda and passes it with all slot callbacks to DriverScaffold.
 */
package app.ui.nav;

import app.driver.ui.DriverChromeKt;
import app.driver.ui.ScreenRoute;
import kotlin.Unit;
import app.ui.ops.OperationsUiState;
import app.ui.ops.OrderHistoryViewModel;
import app.ui.screens.AuthUiState;
import app.ui.trips.DefaultValueProvider;
import app.ui.trips.ScreenContent;
import app.ui.trips.TripViewModel;
import ui.discovery.ServicesViewModel;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.ralvevio.driverapp.domain.model.DriverProfile;

import androidx.core.content.ContextCompat;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import java.util.Arrays;

public final class AppNavHostContent implements Function4 {
    // Selects which destination this content renders.
    public final int kind;
    /**
     * Holds a ServicesViewModel for kind 0, a Context for kind 1 and an OrderHistoryViewModel
     * otherwise; invoke casts it, so a mismatched type throws ClassCastException.
     */
    public final Object first;
    /**
     * Holds a State for kind 0, an OrderHistoryViewModel for kind 1 and a TripViewModel otherwise,
     * and is cast the same way as first.
     */
    public final Object second;
    public final String title;
    /**
     * slot1 to slot17 are never called here; they go to DriverScaffold unchanged, with slot1 to
     * slot11 placed before the remembered notifications action and slot12 to slot17 after it.
     */
    public final Function0 slot1;
    public final Function0 slot2;
    public final Function0 slot3;
    public final Function0 slot4;
    public final Function0 slot5;
    public final Function0 slot6;
    public final Function0 slot7;
    public final Function0 slot8;
    public final Function0 slot9;
    public final Function0 slot10;
    public final Function0 slot11;
    public final Function0 slot12;
    public final Function0 slot13;
    public final Function0 slot14;
    public final Function0 slot15;
    public final Function0 slot16;
    public final Function0 slot17;
    /**
     * intA and intB are forwarded to DriverScaffold between slot12 and slot13.
     */
    public final int intA;
    public final int intB;
    public final NavController navController;
    /**
     * Read as OperationsUiState on every composition to get the SOS flag; kinds 1 and 2 also hand
     * this State to the body lambda.
     */
    public final State settingsState;
    /**
     * Read as AuthUiState; a missing profile yields a null image URL.
     */
    public final State profileState;

    /**
     * Parameter order differs from field order: navController comes before slot12, profileState
     * before settingsState, and kind is last, so callers must match positions rather than the
     * field layout.
     */
    public AppNavHostContent(Object first, String title, Function0 slot1, Function0 slot2, Function0 slot3, Function0 slot4, Function0 slot5, Function0 slot6, Function0 slot7, Function0 slot8, Function0 slot9, Function0 slot10, Function0 slot11, NavController navController, Function0 slot12, int intA, int intB, Function0 slot13, Function0 slot14, Function0 slot15, Function0 slot16, Function0 slot17, State profileState, State settingsState, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.title = title;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.slot5 = slot5;
        this.slot6 = slot6;
        this.slot7 = slot7;
        this.slot8 = slot8;
        this.slot9 = slot9;
        this.slot10 = slot10;
        this.slot11 = slot11;
        this.navController = navController;
        this.slot12 = slot12;
        this.intA = intA;
        this.intB = intB;
        this.slot13 = slot13;
        this.slot14 = slot14;
        this.slot15 = slot15;
        this.slot16 = slot16;
        this.slot17 = slot17;
        this.profileState = profileState;
        this.settingsState = settingsState;
        this.second = second;
    }

    /**
     * Fixes kind to 2, so objects built here only ever run the default branch of invoke.
     */
    public AppNavHostContent(OrderHistoryViewModel orderHistoryViewModel, String title, Function0 slot1, Function0 slot2, Function0 slot3, Function0 slot4, Function0 slot5, Function0 slot6, Function0 slot7, Function0 slot8, Function0 slot9, Function0 slot10, Function0 slot11, Function0 slot12, int intA, int intB, Function0 slot13, Function0 slot14, Function0 slot15, Function0 slot16, Function0 slot17, State profileState, State settingsState, TripViewModel tripViewModel, NavController navController) {
        this.kind = 2;
        this.first = orderHistoryViewModel;
        this.title = title;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.slot5 = slot5;
        this.slot6 = slot6;
        this.slot7 = slot7;
        this.slot8 = slot8;
        this.slot9 = slot9;
        this.slot10 = slot10;
        this.slot11 = slot11;
        this.slot12 = slot12;
        this.intA = intA;
        this.intB = intB;
        this.slot13 = slot13;
        this.slot14 = slot14;
        this.slot15 = slot15;
        this.slot16 = slot16;
        this.slot17 = slot17;
        this.profileState = profileState;
        this.settingsState = settingsState;
        this.second = tripViewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scope, Object backStackEntry, Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                ServicesViewModel servicesViewModel = (ServicesViewModel) this.first;
                State contentState = (State) this.second;
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scope;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) backStackEntry;
                Composer composer = (Composer) composerArg;
                // The int is used only as an argument to traceEventStart.
                int sortKey = (Integer) changed;
                // Tracing is opened only while a trace is in progress and is closed by the
                // matching check before returning; the two checks must stay paired.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-325506803, sortKey, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:1028)");
                }
                boolean changedInstance = composer.changedInstance(servicesViewModel);
                Object rememberedValue = composer.rememberedValue();
                // The composer reads remembered values from its slots in call order, so the
                // sequence of remember blocks must stay the same across recompositions; this
                // lambda is rebuilt only when servicesViewModel is a different instance or the
                // slot is empty.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SuspendActionLambda(servicesViewModel, null, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function2 nodeSetter = (Function2) rememberedValue;
                Unit unit = Unit.INSTANCE;
                // Keyed on Unit.INSTANCE, so the effect starts when this content enters the
                // composition and is not restarted when a new lambda is remembered.
                EffectsKt.LaunchedEffect(unit, nodeSetter, composer, 6);
                // Reading State.getValue during composition ties this content to profileState, so
                // a profile change recomposes it.
                DriverProfile profile = ((AuthUiState) this.profileState.getValue()).getProfile();
                String profileImageUrl = profile != null ? profile.getProfileImageUrl() : null;
                NavController navController = this.navController;
                boolean changedInstance2 = composer.changedInstance(navController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    // NotificationsAction kind 1 navigates to the notifications route.
                    rememberedValue2 = new NotificationsAction(navController, 1);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function0 nodeFactory = (Function0) rememberedValue2;
                boolean sosActive = ((OperationsUiState) this.settingsState.getValue()).getSosActive();
                // ScreenContent kind 2 receives the nav controller, the view model and the State
                // held in second.
                Function3 rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(1021666129, true, new ScreenContent(navController, servicesViewModel, contentState, 2), composer, 54);
                // Uses the Merchants route, whereas the other branches pass Trips.
                DriverChromeKt.DriverScaffold(this.title, profileImageUrl, ScreenRoute.Merchants, this.slot1, this.slot2, this.slot3, this.slot4, this.slot5, this.slot6, this.slot7, this.slot8, this.slot9, this.slot10, this.slot11, nodeFactory, this.slot12, this.intA, this.intB, this.slot13, this.slot14, this.slot15, sosActive, this.slot16, this.slot17, rememberComposableLambda, composer, 384, 0, 24576, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            case 1:
                Context context = (Context) this.first;
                AnimatedContentScope animatedContentScope2 = (AnimatedContentScope) scope;
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) backStackEntry;
                Composer composer2 = (Composer) composerArg;
                int sortKey2 = (Integer) changed;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1162288698, sortKey2, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:1503)");
                }
                // The location service is looked up again on every composition.
                Object systemService = context.getSystemService("location");
                LocationManager locationManager = (LocationManager) systemService;
                // The last known location is fetched only if fine or coarse location permission is
                // granted (checkSelfPermission returns 0); otherwise the location stays null.
                Location findLastKnownLocation = (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) ? AppNavHostKt.findLastKnownLocation(locationManager) : null;
                // Coordinates are formatted to five decimals in the default locale, so a latitude
                // of 12.3456789 becomes 12.34568; with no location the message is null.
                String format = findLastKnownLocation != null ? String.format("Location detected: %.5f, %.5f", Arrays.copyOf(new Object[]{Double.valueOf(findLastKnownLocation.getLatitude()), Double.valueOf(findLastKnownLocation.getLongitude())}, 2)) : null;
                DriverProfile profile2 = ((AuthUiState) this.profileState.getValue()).getProfile();
                String profileImageUrl2 = profile2 != null ? profile2.getProfileImageUrl() : null;
                NavController navController2 = this.navController;
                boolean changedInstance3 = composer2.changedInstance(navController2);
                Object rememberedValue3 = composer2.rememberedValue();
                if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    // Kind 9 also navigates to notifications.
                    rememberedValue3 = new NotificationsAction(navController2, 9);
                    composer2.updateRememberedValue(rememberedValue3);
                }
                Function0 nodeFactory2 = (Function0) rememberedValue3;
                State state = this.settingsState;
                boolean sosActive2 = ((OperationsUiState) state.getValue()).getSosActive();
                // The location message, the last location, the OrderHistoryViewModel from second,
                // the context, the controller and settingsState are all handed to the body.
                Function3 rememberComposableLambda2 = ComposableLambdaKt.rememberComposableLambda(-25023370, true, new NavContentLambda(format, (OrderHistoryViewModel) this.second, context, findLastKnownLocation, navController2, state), composer2, 54);
                DriverChromeKt.DriverScaffold(this.title, profileImageUrl2, ScreenRoute.Trips, this.slot1, this.slot2, this.slot3, this.slot4, this.slot5, this.slot6, this.slot7, this.slot8, this.slot9, this.slot10, this.slot11, nodeFactory2, this.slot12, this.intA, this.intB, this.slot13, this.slot14, this.slot15, sosActive2, this.slot16, this.slot17, rememberComposableLambda2, composer2, 384, 0, 24576, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                OrderHistoryViewModel orderHistoryViewModel = (OrderHistoryViewModel) this.first;
                TripViewModel tripViewModel = (TripViewModel) this.second;
                AnimatedContentScope animatedContentScope3 = (AnimatedContentScope) scope;
                NavBackStackEntry navBackStackEntry3 = (NavBackStackEntry) backStackEntry;
                Composer composer3 = (Composer) composerArg;
                int sortKey3 = (Integer) changed;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(934850032, sortKey3, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:796)");
                }
                boolean changedInstance4 = composer3.changedInstance(orderHistoryViewModel);
                Object rememberedValue4 = composer3.rememberedValue();
                if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    // RefreshSuspendLambda kind 1, bound to orderHistoryViewModel, becomes the
                    // effect body and is rebuilt only when that instance changes.
                    rememberedValue4 = new RefreshSuspendLambda(orderHistoryViewModel, null, 1);
                    composer3.updateRememberedValue(rememberedValue4);
                }
                Function2 nodeSetter2 = (Function2) rememberedValue4;
                Unit unit2 = Unit.INSTANCE;
                EffectsKt.LaunchedEffect(unit2, nodeSetter2, composer3, 6);
                // This branch takes its Context from LocalContext instead of first, which here
                // holds the OrderHistoryViewModel.
                Context context2 = (Context) composer3.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                DriverProfile profile3 = ((AuthUiState) this.profileState.getValue()).getProfile();
                String profileImageUrl3 = profile3 != null ? profile3.getProfileImageUrl() : null;
                Object rememberedValue5 = composer3.rememberedValue();
                // Remembered without a key, so the DefaultValueProvider created on the first
                // composition is reused for as long as this content stays composed.
                if (rememberedValue5 == Composer.Companion.getEmpty()) {
                    rememberedValue5 = new DefaultValueProvider(2);
                    composer3.updateRememberedValue(rememberedValue5);
                }
                Function0 nodeFactory3 = (Function0) rememberedValue5;
                State state2 = this.settingsState;
                boolean sosActive3 = ((OperationsUiState) state2.getValue()).getSosActive();
                // Unlike the other branches, the body here also receives the AnimatedContentScope
                // passed into invoke.
                Function3 rememberComposableLambda3 = ComposableLambdaKt.rememberComposableLambda(-2012944332, true, new NavContentLambda(orderHistoryViewModel, tripViewModel, this.navController, animatedContentScope3, context2, state2), composer3, 54);
                DriverChromeKt.DriverScaffold(this.title, profileImageUrl3, ScreenRoute.Trips, this.slot1, this.slot2, this.slot3, this.slot4, this.slot5, this.slot6, this.slot7, this.slot8, this.slot9, this.slot10, this.slot11, nodeFactory3, this.slot12, this.intA, this.intB, this.slot13, this.slot14, this.slot15, sosActive3, this.slot16, this.slot17, rememberComposableLambda3, composer3, 384, 24576, 24576, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit2;
        }
    }
}
