/*
 * Renders the home destination through homeScreen, which is given values derived from three
 * observed states together with the callbacks from the constructor. It combines three loading
 * flags into one, and takes the profile, dashboard locations and message from the auth and
 * discovery states. It remembers a reload action keyed on the view model and a two-argument nav
 * action keyed on the nav controller, so recomposition reuses them. There is no variant and no
 * route argument, so every call takes the same single path.
 */
package app.ui.nav;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.ralvevio.driverapp.domain.model.DriverProfile;

import ui.discovery.DiscoveryUiState;
import app.mapui.HomeScreenKt;
import app.ui.ops.OperationsUiState;
import app.ui.screens.AuthUiState;
import app.ui.screens.RegistrationViewModel;
import app.ui.trips.ScreenLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class TripsScreenRoute implements Function4 {
    /**
     * Used only as the key and receiver of the remembered reload action.
     */
    public final RegistrationViewModel viewModel;
    public final Function0 onProfile;
    public final NavHostController navController;
    public final Function0 onTrips;
    public final Function3 onNavigate;
    public final Function0 onFuel;
    public final Function0 onWallet;
    public final Function0 onDocuments;
    public final Function0 onVehicles;
    public final Function0 onNotifications;
    public final Function0 onSettings;
    public final Function0 onSupport;
    public final int notificationCount;
    public final int messageCount;
    public final Function0 onSosTrigger;
    public final Function0 onSosCancel;
    public final Function0 onCallEmergency;
    public final Function0 onShareLocation;
    public final Function0 onLogout;
    public final Function0 onRefresh;
    public final State authState;
    public final State discoveryState;
    public final State operationsState;

    public TripsScreenRoute(RegistrationViewModel viewModel, Function0 onProfile, NavHostController navController, Function0 onTrips,
            Function3 onNavigate, Function0 onFuel, Function0 onWallet, Function0 onDocuments, Function0 onVehicles,
            Function0 onNotifications, Function0 onSettings, Function0 onSupport, int notificationCount, int messageCount,
            Function0 onSosTrigger, Function0 onSosCancel, Function0 onCallEmergency, Function0 onShareLocation,
            Function0 onLogout, Function0 onRefresh, State authState, State discoveryState, State operationsState) {
        this.viewModel = viewModel;
        this.onProfile = onProfile;
        this.navController = navController;
        this.onTrips = onTrips;
        this.onNavigate = onNavigate;
        this.onFuel = onFuel;
        this.onWallet = onWallet;
        this.onDocuments = onDocuments;
        this.onVehicles = onVehicles;
        this.onNotifications = onNotifications;
        this.onSettings = onSettings;
        this.onSupport = onSupport;
        this.notificationCount = notificationCount;
        this.messageCount = messageCount;
        this.onSosTrigger = onSosTrigger;
        this.onSosCancel = onSosCancel;
        this.onCallEmergency = onCallEmergency;
        this.onShareLocation = onShareLocation;
        this.onLogout = onLogout;
        this.onRefresh = onRefresh;
        this.authState = authState;
        this.discoveryState = discoveryState;
        this.operationsState = operationsState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        // Neither the animated scope nor the back-stack entry is used, since this destination
        // reads no route arguments.
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2099760429, changed, -1,
                    "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:637)");
        }
        State authState = this.authState;
        boolean authLoading = ((AuthUiState) authState.getValue()).getLoading();
        State discoveryState = this.discoveryState;
        // Loading is true if any of three flags is set: auth loading, discovery loading, or
        // merchant locations loading. If auth has finished but merchant locations are still
        // loading, the screen still shows loading.
        boolean loading = authLoading || ((DiscoveryUiState) discoveryState.getValue()).getLoading()
                || ((DiscoveryUiState) discoveryState.getValue()).getMerchantLocationsLoading();
        DriverProfile profile = ((AuthUiState) authState.getValue()).getProfile();
        // The dashboard locations are passed on exactly as the discovery state holds them, with no
        // filtering or sorting here.
        List results = ((DiscoveryUiState) discoveryState.getValue()).getDashboardLocations();
        String message = ((AuthUiState) authState.getValue()).getMessage();
        RegistrationViewModel viewModel = this.viewModel;
        boolean changedInstance = composer.changedInstance(viewModel);
        Object reloadAction = composer.rememberedValue();
        // DriverHomeActions variant 1 is built only when the view model instance changes or on
        // first composition, so homeScreen gets the same reload instance across recompositions.
        if (changedInstance || reloadAction == Composer.Companion.getEmpty()) {
            reloadAction = new DriverHomeActions(viewModel, 1);
            composer.updateRememberedValue(reloadAction);
        }
        Function0 onReload = (Function0) reloadAction;
        NavHostController navController = this.navController;
        boolean navChanged = composer.changedInstance(navController);
        Object navAction = composer.rememberedValue();
        // ScreenLambda variant 6 is remembered against the nav controller and used as a
        // two-argument callback, unlike the no-argument nav actions of the Trips routes.
        if (navChanged || navAction == Composer.Companion.getEmpty()) {
            navAction = new ScreenLambda(navController, 6);
            composer.updateRememberedValue(navAction);
        }
        Function2 onNavAction = (Function2) navAction;
        // The SOS flag is read just before the homeScreen call. The two actions passed after
        // onLogout are built inline, so unlike the remembered actions above, homeScreen receives
        // new instances of them on every composition.
        boolean sosActive = ((OperationsUiState) operationsState.getValue()).getSosActive();
        // The graph hands this route no Merchants tab or bell callback; they open their own routes
        // through the handlers the other routes use.
        HomeScreenKt.homeScreen(loading, profile, results, message, onReload, onProfile, onNavAction, onTrips,
                onNavigate, onFuel, onWallet, onDocuments, onVehicles, onNotifications, onSettings, onSupport,
                notificationCount, messageCount, onSosTrigger, onSosCancel, onCallEmergency, onShareLocation,
                sosActive, onLogout, new RouteNavigationAction(navController, 26),
                new NotificationsAction(navController, 5), onRefresh, composer, 0, 0, 0);
        // Tracing ends before the return on the single path through this method.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
