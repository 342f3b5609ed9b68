package app.ui.nav;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.driver.ui.DriverChromeKt;
import app.driver.ui.ScreenRoute;
import app.obsato.ProviderWalletViewModel;
import app.result.Unit;
import app.ui.ops.OperationsUiState;
import app.ui.screens.AuthUiState;
import com.ralvevio.driverapp.domain.model.DriverProfile;
import helpers.LayoutHelpers;
import navigation.NavBackStackEntry;
import navigation.NavController;
import ui.fuelnetwork.WalletViewModel;
import callbacks.AnimatedContentContent;
import callbacks.NodeFactory;
import callbacks.NodeSetter;

/**
 * A nav host destination that shows provider wallet content inside the driver scaffold under the
 * Trips route. It has a single behaviour and no kind switch.
 */
public final class OrderDetailContent implements AnimatedContentContent {

    public final Long effectKey;

    public final ProviderWalletViewModel viewModel;

    public final String title;

    public final NodeFactory chromeAction1;

    public final NodeFactory chromeAction2;

    public final NodeFactory chromeAction3;

    public final NodeFactory chromeAction4;

    public final NodeFactory chromeAction5;

    public final NodeFactory chromeAction6;

    public final NodeFactory chromeAction7;

    public final NodeFactory chromeAction8;

    public final NodeFactory chromeAction9;

    public final NodeFactory chromeAction10;

    public final NodeFactory chromeAction11;

    public final NavController navController;

    public final NodeFactory chromeAction12;

    public final int chromeValue1;

    public final int chromeValue2;

    public final NodeFactory chromeAction13;

    public final NodeFactory chromeAction14;

    public final NodeFactory chromeAction15;

    public final NodeFactory chromeAction16;

    public final NodeFactory chromeAction17;

    public final State authState;

    public final State operationsState;

    public final WalletViewModel walletViewModel;

    public final State contentState;

    /**
     * All arguments are stored as given. effectKey may be null and is used only as the effect key.
     */
    public OrderDetailContent(Long l, ProviderWalletViewModel providerWalletViewModel, String str, NodeFactory nodeFactory, NodeFactory nodeFactory2, NodeFactory nodeFactory3, NodeFactory nodeFactory4, NodeFactory nodeFactory5, NodeFactory nodeFactory6, NodeFactory nodeFactory7, NodeFactory nodeFactory8, NodeFactory nodeFactory9, NodeFactory nodeFactory10, NodeFactory nodeFactory11, NavController navController, NodeFactory nodeFactory12, int i, int i2, NodeFactory nodeFactory13, NodeFactory nodeFactory14, NodeFactory nodeFactory15, NodeFactory nodeFactory16, NodeFactory nodeFactory17, State state, State state2, WalletViewModel walletViewModel, State state3) {
        this.effectKey = l;
        this.viewModel = providerWalletViewModel;
        this.title = str;
        this.chromeAction1 = nodeFactory;
        this.chromeAction2 = nodeFactory2;
        this.chromeAction3 = nodeFactory3;
        this.chromeAction4 = nodeFactory4;
        this.chromeAction5 = nodeFactory5;
        this.chromeAction6 = nodeFactory6;
        this.chromeAction7 = nodeFactory7;
        this.chromeAction8 = nodeFactory8;
        this.chromeAction9 = nodeFactory9;
        this.chromeAction10 = nodeFactory10;
        this.chromeAction11 = nodeFactory11;
        this.navController = navController;
        this.chromeAction12 = nodeFactory12;
        this.chromeValue1 = i;
        this.chromeValue2 = i2;
        this.chromeAction13 = nodeFactory13;
        this.chromeAction14 = nodeFactory14;
        this.chromeAction15 = nodeFactory15;
        this.chromeAction16 = nodeFactory16;
        this.chromeAction17 = nodeFactory17;
        this.authState = state;
        this.operationsState = state2;
        this.walletViewModel = walletViewModel;
        this.contentState = state3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope newTransitionScope = (AnimatedContentScope) obj;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        int transitionIndex = LayoutHelpers.transitionIndex((Integer) obj4, newTransitionScope, backStackEntry);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2145074719, transitionIndex, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2337)");
        }
        ProviderWalletViewModel providerWalletViewModel = this.viewModel;
        boolean zChangedInstance = composer.changedInstance(providerWalletViewModel);
        Object objRememberedValue = composer.rememberedValue();
        // The launch block is rebuilt only when the view model instance changes.
        if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new SuspendActionLambda(providerWalletViewModel, null, 3);
            composer.updateRememberedValue(objRememberedValue);
        }
        // The effect restarts only when effectKey changes. A new view model with the same key
        // leaves the old block running. A null key stays a valid, unchanged key while it remains
        // null.
        EffectsKt.LaunchedEffect(this.effectKey, (NodeSetter) objRememberedValue, composer, 0);
        // Reading the auth and operations state here recomposes the whole scaffold when the
        // profile or the SOS flag changes.
        DriverProfile profile = ((AuthUiState) this.authState.getValue()).profile;
        String profileImageUrl = profile != null ? profile.getProfileImageUrl() : null;
        NavController navController = this.navController;
        boolean zChangedInstance2 = composer.changedInstance(navController);
        Object objRememberedValue2 = composer.rememberedValue();
        // Remembered per nav controller, so the scaffold sees a stable action across
        // recompositions.
        if (zChangedInstance2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
            objRememberedValue2 = new RouteNavigationAction(navController, 4);
            composer.updateRememberedValue(objRememberedValue2);
        }
        NodeFactory nodeFactory = (NodeFactory) objRememberedValue2;
        boolean sosActive = ((OperationsUiState) this.operationsState.getValue()).sosActive;
        // The body captures both wallet view models, the nav controller and contentState. Its
        // fixed key keeps the body's identity across recompositions.
        ComposableLambda composableLambdaRememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(957762651, true, new ComposeLambda(providerWalletViewModel, this.walletViewModel, navController, this.contentState), composer, 54);
        String str = this.title;
        NodeFactory nodeFactory2 = this.chromeAction1;
        // The argument order must match driverScaffold. The remembered action sits between
        // chromeAction11 and chromeAction12, and sosActive sits between chromeAction15 and
        // chromeAction16.
        DriverChromeKt.DriverScaffold(str, profileImageUrl, ScreenRoute.Trips, nodeFactory2, this.chromeAction2, this.chromeAction3, this.chromeAction4, this.chromeAction5, this.chromeAction6, this.chromeAction7, this.chromeAction8, this.chromeAction9, this.chromeAction10, this.chromeAction11, nodeFactory, this.chromeAction12, this.chromeValue1, this.chromeValue2, this.chromeAction13, this.chromeAction14, this.chromeAction15, sosActive, this.chromeAction16, this.chromeAction17, composableLambdaRememberComposableLambda, composer, 384, 0, 24576, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
