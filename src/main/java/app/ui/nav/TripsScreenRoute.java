package app.ui.nav;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.ralvevio.driverapp.domain.model.DriverProfile;

import ui.discovery.DiscoveryUiState;
import app.mapui.HomeScreenKt;
import app.ui.ops.OperationsUiState;
import app.ui.screens.AuthUiState;
import app.ui.screens.RegistrationViewModel;
import trips.ScreenLambda;

import java.util.List;

/**
 * Nav-host content that renders homeScreen from the auth, discovery and operations states. Every
 * state value is read during composition, so a change in any of them recomposes this screen.
 */
public final class TripsScreenRoute implements z7.h_2 {
    public final RegistrationViewModel viewModel;
    public final z7.a_2 onProfile;
    public final o1.b0_2 navController;
    public final z7.a_2 onTrips;
    public final z7.g_2 onNavigate;
    public final z7.a_2 onFuel;
    public final z7.a_2 onWallet;
    public final z7.a_2 onDocuments;
    public final z7.a_2 onVehicles;
    public final z7.a_2 onNotifications;
    public final z7.a_2 onSettings;
    public final z7.a_2 onSupport;
    public final int notificationCount;
    public final int messageCount;
    public final z7.a_2 onSosTrigger;
    public final z7.a_2 onSosCancel;
    public final z7.a_2 onCallEmergency;
    public final z7.a_2 onShareLocation;
    public final z7.a_2 onLogout;
    public final z7.a_2 onRefresh;
    public final State authState;
    public final State discoveryState;
    public final State operationsState;

    public TripsScreenRoute(RegistrationViewModel viewModel, z7.a_2 onProfile, o1.b0_2 navController, z7.a_2 onTrips,
            z7.g_2 onNavigate, z7.a_2 onFuel, z7.a_2 onWallet, z7.a_2 onDocuments, z7.a_2 onVehicles,
            z7.a_2 onNotifications, z7.a_2 onSettings, z7.a_2 onSupport, int notificationCount, int messageCount,
            z7.a_2 onSosTrigger, z7.a_2 onSosCancel, z7.a_2 onCallEmergency, z7.a_2 onShareLocation,
            z7.a_2 onLogout, z7.a_2 onRefresh, State authState, State discoveryState, State operationsState) {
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
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        o1.j entry = (o1.j) entryArg;
        Composer composer = (Composer) composerArg;
        int changed = e.o.a((Integer) changedArg, scope, entry);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2099760429, changed, -1,
                    "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:637)");
        }
        State authState = this.authState;
        boolean authLoading = ((AuthUiState) authState.getValue()).isLoading;
        State discoveryState = this.discoveryState;
        // Any one of the three flags is enough to show loading. For example, a finished auth load
        // with a discovery refresh still running gives loading = true.
        boolean loading = authLoading || ((DiscoveryUiState) discoveryState.getValue()).isLoading
                || ((DiscoveryUiState) discoveryState.getValue()).isRefreshing;
        // The profile and message may be null and are passed through unchanged.
        DriverProfile profile = ((AuthUiState) authState.getValue()).driverProfile;
        List results = ((DiscoveryUiState) discoveryState.getValue()).results;
        String message = ((AuthUiState) authState.getValue()).message;
        RegistrationViewModel viewModel = this.viewModel;
        // The reload callback is remembered against the view model instance, so homeScreen gets a
        // stable lambda until the view model changes. The two remembered-value reads must keep
        // this order on every composition.
        boolean changedInstance = composer.changedInstance(viewModel);
        Object reloadAction = composer.rememberedValue();
        if (changedInstance || reloadAction == Composer.Companion.getEmpty()) {
            reloadAction = new ViewModelAction(viewModel, 0);
            composer.updateRememberedValue(reloadAction);
        }
        z7.a_2 onReload = (z7.a_2) reloadAction;
        o1.b0_2 navController = this.navController;
        boolean navChanged = composer.changedInstance(navController);
        Object navAction = composer.rememberedValue();
        // The nav callback is rebuilt only for a different nav controller, or when its slot is
        // empty on first composition.
        if (navChanged || navAction == Composer.Companion.getEmpty()) {
            navAction = new ScreenLambda(navController, 6);
            composer.updateRememberedValue(navAction);
        }
        z7.f_2 onNavAction = (z7.f_2) navAction;
        // The SOS flag is re-read on each composition, so the home screen follows operationsState.
        boolean sosActive = ((OperationsUiState) operationsState.getValue()).sosActive;
        HomeScreenKt.homeScreen(loading, profile, results, message, onReload, onProfile, onNavAction, onTrips,
                onNavigate, onFuel, onWallet, onDocuments, onVehicles, onNotifications, onSettings, onSupport,
                notificationCount, messageCount, onSosTrigger, onSosCancel, onCallEmergency, onShareLocation,
                sosActive, onLogout, onRefresh, composer, 0, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return l7.p_2.a;
    }
}
