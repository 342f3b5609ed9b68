/*
 * Renders one of five Trips-tab destinations of a Compose nav graph, picked by variant, and wraps
 * each valid one in DriverScaffold with ScreenRoute.Trips. Variant 0 reads no route arguments.
 * Variants 1 to 3 parse a networkId argument, and the default variant parses both networkId and
 * orderId; when parsing fails they show a short error text instead of the scaffold. Each scaffold
 * path reads the auth, operations and content states and remembers its effect and nav-action
 * objects, keyed on the view model, the nav controller and the parsed ids, so these are rebuilt
 * only when those keys change. The navigation callbacks held in the fields go to DriverScaffold
 * unchanged.
 */
package app.ui.nav;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ralvevio.driverapp.domain.model.DriverProfile;

import app.driver.ui.DriverChromeKt;
import app.driver.ui.ScreenRoute;
import ui.fuelnetwork.FuelNetworkRowsKt;
import ui.fuelnetwork.WalletViewModel;
import app.ui.ops.OperationsUiState;
import app.ui.screens.AuthUiState;
import app.ui.trips.ScreenContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

public final class TripsNavRoute implements Function4 {
    // Selects which Trips destination of the nav host this content renders.
    public final int variant;
    /**
     * Shared by every variant; it is the receiver of each launched effect and is captured by each
     * content lambda.
     */
    public final WalletViewModel walletViewModel;
    public final String title;
    public final Function0 onHome;
    public final Function0 onTrips;
    public final Function0 onFuel;
    public final Function0 onWallet;
    public final Function0 onDocuments;
    public final Function0 onVehicles;
    public final Function0 onNotifications;
    public final Function0 onSettings;
    public final Function0 onSupport;
    public final Function0 onProfile;
    public final Function0 onLogout;
    public final NavController navController;
    public final Function0 onBack;
    /**
     * Passed straight through to the scaffold; this class does not read or adjust either count.
     */
    public final int notificationCount;
    public final int messageCount;
    public final Function0 onSosTrigger;
    public final Function0 onSosCancel;
    public final Function0 onCallEmergency;
    public final Function0 onShareLocation;
    public final Function0 onRefresh;
    /**
     * Read with getValue during composition, and only for the profile image URL.
     */
    public final State authState;
    /**
     * Read only for the SOS flag; the read subscribes the branch, so a change in the SOS state
     * recomposes it.
     */
    public final State operationsState;
    /**
     * Never read here; it is handed unread to each content lambda, which reads it itself.
     */
    public final State contentState;

    public TripsNavRoute(WalletViewModel walletViewModel, String title, Function0 onHome, Function0 onTrips, Function0 onFuel,
            Function0 onWallet, Function0 onDocuments, Function0 onVehicles, Function0 onNotifications, Function0 onSettings,
            Function0 onSupport, Function0 onProfile, Function0 onLogout, NavController navController, Function0 onBack,
            int notificationCount, int messageCount, Function0 onSosTrigger, Function0 onSosCancel,
            Function0 onCallEmergency, Function0 onShareLocation, Function0 onRefresh, State authState,
            State operationsState, State contentState, int variant) {
        // Only stores the arguments; nothing is remembered or wrapped at construction, so the
        // callbacks reach DriverScaffold as the same instances on each composition.
        this.variant = variant;
        this.walletViewModel = walletViewModel;
        this.title = title;
        this.onHome = onHome;
        this.onTrips = onTrips;
        this.onFuel = onFuel;
        this.onWallet = onWallet;
        this.onDocuments = onDocuments;
        this.onVehicles = onVehicles;
        this.onNotifications = onNotifications;
        this.onSettings = onSettings;
        this.onSupport = onSupport;
        this.onProfile = onProfile;
        this.onLogout = onLogout;
        this.navController = navController;
        this.onBack = onBack;
        this.notificationCount = notificationCount;
        this.messageCount = messageCount;
        this.onSosTrigger = onSosTrigger;
        this.onSosCancel = onSosCancel;
        this.onCallEmergency = onCallEmergency;
        this.onShareLocation = onShareLocation;
        this.onRefresh = onRefresh;
        this.authState = authState;
        this.operationsState = operationsState;
        this.contentState = contentState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    // The four untyped Function4 arguments are the animated scope, the back-stack
                    // entry, the composer and the changed flags; this branch uses neither the
                    // scope nor the entry.
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Tracing runs only while a Compose trace is active; each traceEventStart here
                    // is matched by a traceEventEnd before the branch returns.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1724955774, changed, -1,
                                "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2372)");
                    }
                    WalletViewModel walletViewModel = this.walletViewModel;
                    // The effect block is cached in the composition slot and rebuilt only when the
                    // view model instance changes or the slot is still empty on first composition.
                    // Without this, every recomposition would build a new SuspendActionLambda.
                    boolean changedInstance = composer.changedInstance(walletViewModel);
                    Object effect = composer.rememberedValue();
                    // Left null so that a missing profile gives the scaffold a null image URL.
                    String fallbackUrl = null;
                    if (changedInstance || effect == Composer.Companion.getEmpty()) {
                        effect = new SuspendActionLambda(walletViewModel, null, 4);
                        composer.updateRememberedValue(effect);
                    }
                    Function2 effectBlock = (Function2) effect;
                    Unit unit = Unit.INSTANCE;
                    // Keyed on Unit, which never changes, so the effect starts once when this
                    // destination enters composition and is cancelled when it leaves. A new view
                    // model instance yields a new block, but with the key unchanged the running
                    // effect is not restarted.
                    EffectsKt.LaunchedEffect(unit, effectBlock, composer, 6);
                    // Read on every composition, so a change in the auth profile recomposes this
                    // branch and updates the image URL.
                    DriverProfile profile = ((AuthUiState) authState.getValue()).getProfile();
                    String profileImageUrl = profile != null ? profile.getProfileImageUrl() : fallbackUrl;
                    NavController navController = this.navController;
                    // The nav action is remembered the same way as the effect, keyed only on the
                    // nav controller; each branch passes its own variant number to
                    // NotificationsAction, 7 here.
                    boolean navChanged = composer.changedInstance(navController);
                    Object navAction = composer.rememberedValue();
                    if (navChanged || navAction == Composer.Companion.getEmpty()) {
                        navAction = new NotificationsAction(navController, 7);
                        composer.updateRememberedValue(navAction);
                    }
                    Function0 onNavAction = (Function0) navAction;
                    boolean sosActive = ((OperationsUiState) operationsState.getValue()).getSosActive();
                    // rememberComposableLambda keeps one lambda instance for this key across
                    // recompositions and swaps in the newly built ScreenContent, so the scaffold's
                    // content slot stays the same object while its captured values stay current.
                    ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(537643706, true,
                            new ScreenContent(walletViewModel, navController, contentState, 4), composer, 54);
                    // The scaffold gets the remembered nav action in place of a field, while every
                    // other callback is the constructor's own.
                    DriverChromeKt.DriverScaffold(title, profileImageUrl, ScreenRoute.Trips, onHome, onTrips, onFuel,
                            onWallet, onDocuments, onVehicles, onNotifications, onSettings, onSupport, onProfile,
                            onLogout, onNavAction, onBack, notificationCount, messageCount, onSosTrigger, onSosCancel,
                            onCallEmergency, sosActive, onShareLocation, onRefresh, (Function3) content, composer, 384, 0, 24576,
                            0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // The same Unit instance used as the effect key is returned as the result.
                    return unit;
                }
            case 1:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1304836829, changed, -1,
                                "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2417)");
                    }
                    // getArguments may return null. A null bundle and a missing networkId key both
                    // leave networkId null and lead to the error text.
                    BaseBundle bundle = entry.getArguments();
                    String profileImageUrl = null;
                    String networkIdText;
                    Long networkId;
                    if (bundle != null && (networkIdText = bundle.getString("networkId")) != null) {
                        // toLongOrNull turns "12" into 12, but gives null for "abc", for an empty
                        // string, and for digits beyond the Long range. Any of these shows the
                        // error text.
                        networkId = StringsKt.toLongOrNull(networkIdText);
                    } else {
                        networkId = null;
                    }
                    // An invalid id shows only the error text; no effect is launched and no
                    // scaffold is drawn, so none of the states is read on this path.
                    if (networkId == null) {
                        // The error path and the valid path use different replace-group keys, so
                        // Compose treats a switch between them as a replacement rather than
                        // reusing one path's slots for the other.
                        composer.startReplaceGroup(-1354873625);
                        FuelNetworkRowsKt.trText("Invalid Fuel Network", composer, 6);
                        composer.endReplaceGroup();
                        // Each path ends the trace itself, since the two paths share no common end
                        // call before the return.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // An empty group with its own key marks the valid path; everything
                        // remembered after it sits outside the group.
                        composer.startReplaceGroup(-1465958715);
                        composer.endReplaceGroup();
                        WalletViewModel walletViewModel = this.walletViewModel;
                        // Bitwise | instead of || makes both changed calls run every time. Each
                        // call reads and records its own slot in order, so short-circuiting would
                        // skip one and misalign the later remembered values.
                        boolean keysChanged = composer.changedInstance(walletViewModel) | composer.changed(networkId);
                        Object effect = composer.rememberedValue();
                        if (keysChanged || effect == Composer.Companion.getEmpty()) {
                            // TripSyncCoroutine variant 0 captures the parsed id, so moving to
                            // another network id builds a new block.
                            effect = new TripSyncCoroutine(walletViewModel, networkId, null, 0);
                            composer.updateRememberedValue(effect);
                        }
                        // Keyed on networkId: moving from network 3 to network 4 cancels the
                        // running effect and starts the new block, while recomposing with the same
                        // id keeps the running one.
                        EffectsKt.LaunchedEffect(networkId, (Function2) effect, composer, 0);
                        DriverProfile profile = ((AuthUiState) authState.getValue()).getProfile();
                        if (profile != null) {
                            profileImageUrl = profile.getProfileImageUrl();
                        }
                        NavController navController = this.navController;
                        boolean changedInstance = composer.changedInstance(navController);
                        Object navAction = composer.rememberedValue();
                        if (changedInstance || navAction == Composer.Companion.getEmpty()) {
                            // Variant 20 of NotificationsAction is specific to this branch; the
                            // result is remembered against the nav controller as in variant 0.
                            navAction = new NotificationsAction(navController, 20);
                            composer.updateRememberedValue(navAction);
                        }
                        Function0 onNavAction = (Function0) navAction;
                        boolean sosActive = ((OperationsUiState) operationsState.getValue()).getSosActive();
                        // The content lambda captures the parsed networkId along with the view
                        // model, nav controller and content state, so the screen body receives the
                        // same id the effect was keyed on.
                        ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(117524761, true,
                                new NavHostScreenContent(walletViewModel, networkId, navController, contentState, 0),
                                composer, 54);
                        DriverChromeKt.DriverScaffold(title, profileImageUrl, ScreenRoute.Trips, onHome, onTrips,
                                onFuel, onWallet, onDocuments, onVehicles, onNotifications, onSettings, onSupport,
                                onProfile, onLogout, onNavAction, onBack, notificationCount, messageCount,
                                onSosTrigger, onSosCancel, onCallEmergency, sosActive, onShareLocation, onRefresh,
                                (Function3) content, composer, 384, 0, 24576, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // This variant follows variant 1 step for step. It differs only in the effect
                    // and content variants and in the nav action's kind.
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(884717884, changed, -1,
                                "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2478)");
                    }
                    BaseBundle bundle = entry.getArguments();
                    String profileImageUrl = null;
                    String networkIdText;
                    Long networkId;
                    if (bundle != null && (networkIdText = bundle.getString("networkId")) != null) {
                        networkId = StringsKt.toLongOrNull(networkIdText);
                    } else {
                        networkId = null;
                    }
                    if (networkId == null) {
                        composer.startReplaceGroup(-1583663576);
                        FuelNetworkRowsKt.trText("Invalid Fuel Network", composer, 6);
                        composer.endReplaceGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.startReplaceGroup(-1697772282);
                        composer.endReplaceGroup();
                        WalletViewModel walletViewModel = this.walletViewModel;
                        boolean keysChanged = composer.changedInstance(walletViewModel) | composer.changed(networkId);
                        Object effect = composer.rememberedValue();
                        if (keysChanged || effect == Composer.Companion.getEmpty()) {
                            // Variant 1 of TripSyncCoroutine, remembered against the same two keys
                            // as in variant 1.
                            effect = new TripSyncCoroutine(walletViewModel, networkId, null, 1);
                            composer.updateRememberedValue(effect);
                        }
                        EffectsKt.LaunchedEffect(networkId, (Function2) effect, composer, 0);
                        DriverProfile profile = ((AuthUiState) authState.getValue()).getProfile();
                        if (profile != null) {
                            profileImageUrl = profile.getProfileImageUrl();
                        }
                        NavController navController = this.navController;
                        boolean changedInstance = composer.changedInstance(navController);
                        Object navAction = composer.rememberedValue();
                        if (changedInstance || navAction == Composer.Companion.getEmpty()) {
                            // Variant 2 of NotificationsAction, the same value the default branch
                            // uses.
                            navAction = new NotificationsAction(navController, 2);
                            composer.updateRememberedValue(navAction);
                        }
                        Function0 onNavAction = (Function0) navAction;
                        boolean sosActive = ((OperationsUiState) operationsState.getValue()).getSosActive();
                        // Variant 1 of NavHostScreenContent, with the same captured values as in
                        // the variant 1 branch.
                        ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-302594184, true,
                                new NavHostScreenContent(walletViewModel, networkId, navController, contentState, 1),
                                composer, 54);
                        DriverChromeKt.DriverScaffold(title, profileImageUrl, ScreenRoute.Trips, onHome, onTrips,
                                onFuel, onWallet, onDocuments, onVehicles, onNotifications, onSettings, onSupport,
                                onProfile, onLogout, onNavAction, onBack, notificationCount, messageCount,
                                onSosTrigger, onSosCancel, onCallEmergency, sosActive, onShareLocation, onRefresh,
                                (Function3) content, composer, 384, 0, 24576, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(464598939, changed, -1,
                                "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2531)");
                    }
                    BaseBundle bundle = entry.getArguments();
                    String profileImageUrl = null;
                    String networkIdText;
                    Long networkId;
                    // Parsed by the same rules as the earlier branches; a null bundle, a missing
                    // key or unparsable text gives null.
                    if (bundle != null && (networkIdText = bundle.getString("networkId")) != null) {
                        networkId = StringsKt.toLongOrNull(networkIdText);
                    } else {
                        networkId = null;
                    }
                    if (networkId == null) {
                        composer.startReplaceGroup(-1812453527);
                        FuelNetworkRowsKt.trText("Invalid Fuel Network", composer, 6);
                        composer.endReplaceGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.startReplaceGroup(-1929097785);
                        composer.endReplaceGroup();
                        WalletViewModel walletViewModel = this.walletViewModel;
                        boolean keysChanged = composer.changedInstance(walletViewModel) | composer.changed(networkId);
                        Object effect = composer.rememberedValue();
                        if (keysChanged || effect == Composer.Companion.getEmpty()) {
                            // Variant 2 of TripSyncCoroutine; keyed as before, so a change of view
                            // model instance or network id rebuilds it.
                            effect = new TripSyncCoroutine(walletViewModel, networkId, null, 2);
                            composer.updateRememberedValue(effect);
                        }
                        EffectsKt.LaunchedEffect(networkId, (Function2) effect, composer, 0);
                        DriverProfile profile = ((AuthUiState) authState.getValue()).getProfile();
                        if (profile != null) {
                            profileImageUrl = profile.getProfileImageUrl();
                        }
                        NavController navController = this.navController;
                        boolean changedInstance = composer.changedInstance(navController);
                        Object navAction = composer.rememberedValue();
                        if (changedInstance || navAction == Composer.Companion.getEmpty()) {
                            // NotificationsAction variant 17, remembered against the nav
                            // controller only.
                            navAction = new NotificationsAction(navController, 17);
                            composer.updateRememberedValue(navAction);
                        }
                        Function0 onNavAction = (Function0) navAction;
                        boolean sosActive = ((OperationsUiState) operationsState.getValue()).getSosActive();
                        // Unlike variants 1 and 2, the content here is a ScreenContent that
                        // captures the view model, network id and content state but no nav
                        // controller.
                        ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-722713129, true,
                                new ScreenContent(walletViewModel, networkId, contentState, 8), composer, 54);
                        DriverChromeKt.DriverScaffold(title, profileImageUrl, ScreenRoute.Trips, onHome, onTrips,
                                onFuel, onWallet, onDocuments, onVehicles, onNotifications, onSettings, onSupport,
                                onProfile, onLogout, onNavAction, onBack, notificationCount, messageCount,
                                onSosTrigger, onSosCancel, onCallEmergency, sosActive, onShareLocation, onRefresh,
                                (Function3) content, composer, 384, 0, 24576, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(44479994, changed, -1,
                                "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2581)");
                    }
                    BaseBundle bundle = entry.getArguments();
                    String profileImageUrl = null;
                    String networkIdText;
                    Long networkId;
                    // The network id is parsed by the same rules as the other branches, before the
                    // order id is read.
                    if (bundle != null && (networkIdText = bundle.getString("networkId")) != null) {
                        networkId = StringsKt.toLongOrNull(networkIdText);
                    } else {
                        networkId = null;
                    }
                    // The arguments are fetched a second time for the order id; each id is parsed
                    // on its own, so one can be valid while the other is null.
                    BaseBundle orderBundle = entry.getArguments();
                    String orderIdText;
                    Long orderId;
                    if (orderBundle != null && (orderIdText = orderBundle.getString("orderId")) != null) {
                        orderId = StringsKt.toLongOrNull(orderIdText);
                    } else {
                        orderId = null;
                    }
                    // Both ids must parse. With networkId "3" and orderId "x", orderId is null, so
                    // the screen shows the invalid-order text even though the network id is valid.
                    if (networkId != null && orderId != null) {
                        composer.startReplaceGroup(2134647176);
                        composer.endReplaceGroup();
                        WalletViewModel walletViewModel = this.walletViewModel;
                        // Three keys are checked with | so each changed call records its slot on
                        // every composition; a change in any one rebuilds the effect block.
                        boolean keysChanged = composer.changedInstance(walletViewModel) | composer.changed(networkId)
                                | composer.changed(orderId);
                        Object effect = composer.rememberedValue();
                        if (keysChanged || effect == Composer.Companion.getEmpty()) {
                            // The coroutine captures both parsed ids, so it always works on the
                            // same pair the effect is keyed on.
                            effect = new LaunchedEffectCoroutine(walletViewModel, networkId, orderId, null);
                            composer.updateRememberedValue(effect);
                        }
                        // The two-key LaunchedEffect restarts when either id changes: moving from
                        // order 5 to order 6 on the same network cancels the running effect and
                        // launches a new one.
                        EffectsKt.LaunchedEffect(networkId, orderId, (Function2) effect, composer, 0);
                        DriverProfile profile = ((AuthUiState) authState.getValue()).getProfile();
                        if (profile != null) {
                            profileImageUrl = profile.getProfileImageUrl();
                        }
                        NavController navController = this.navController;
                        boolean changedInstance = composer.changedInstance(navController);
                        Object navAction = composer.rememberedValue();
                        if (changedInstance || navAction == Composer.Companion.getEmpty()) {
                            navAction = new NotificationsAction(navController, 2);
                            composer.updateRememberedValue(navAction);
                        }
                        Function0 onNavAction = (Function0) navAction;
                        boolean sosActive = ((OperationsUiState) operationsState.getValue()).getSosActive();
                        // FuelOrderContent captures both ids and the content state but not the nav
                        // controller.
                        ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1142832074, true,
                                new FuelOrderContent(walletViewModel, networkId, orderId, contentState, 0), composer,
                                54);
                        DriverChromeKt.DriverScaffold(title, profileImageUrl, ScreenRoute.Trips, onHome, onTrips,
                                onFuel, onWallet, onDocuments, onVehicles, onNotifications, onSettings, onSupport,
                                onProfile, onLogout, onNavAction, onBack, notificationCount, messageCount,
                                onSosTrigger, onSosCancel, onCallEmergency, sosActive, onShareLocation, onRefresh,
                                (Function3) content, composer, 384, 0, 24576, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // This error group has its own key and its own message, different from the
                        // invalid-network text the other branches show.
                        composer.startReplaceGroup(-2041136404);
                        FuelNetworkRowsKt.trText("Invalid fuel order", composer, 6);
                        composer.endReplaceGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    // Both the valid and the invalid path end here with Unit, and each has already
                    // closed its trace.
                    return Unit.INSTANCE;
                }
        }
    }
}
