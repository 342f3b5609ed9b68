/*
 * Renders a navigation destination body as a four-argument composable. It keeps an effect keyed by
 * effectKey running around the provider wallet view model. It reads the profile image URL and SOS
 * flag from the auth and operations states, and shows DriverScaffold with content built by
 * ComposeLambda. Callbacks made here are cached in remember slots, so the effect and scaffold see
 * stable objects across recompositions. The seventeen stored callbacks and two int values pass
 * through to the scaffold in fixed positions.
 */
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
import app.ui.ops.OperationsUiState;
import app.ui.screens.AuthUiState;
import com.ralvevio.driverapp.domain.model.DriverProfile;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import ui.fuelnetwork.WalletViewModel;
import app.ui.trips.ComposeLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class OrderDetailContent implements Function4 {

    /**
     * Key for the launched effect: the block restarts only when this value changes, and null is
     * accepted as a key.
     */
    public final Long effectKey;

    /**
     * Captured both by the cached effect block and by the content lambda.
     */
    public final ProviderWalletViewModel viewModel;

    public final String title;

    public final Function0 chromeAction1;

    public final Function0 chromeAction2;

    public final Function0 chromeAction3;

    public final Function0 chromeAction4;

    public final Function0 chromeAction5;

    public final Function0 chromeAction6;

    public final Function0 chromeAction7;

    public final Function0 chromeAction8;

    public final Function0 chromeAction9;

    public final Function0 chromeAction10;

    public final Function0 chromeAction11;

    public final NavController navController;

    public final Function0 chromeAction12;

    public final int chromeValue1;

    public final int chromeValue2;

    public final Function0 chromeAction13;

    public final Function0 chromeAction14;

    public final Function0 chromeAction15;

    public final Function0 chromeAction16;

    public final Function0 chromeAction17;

    public final State authState;

    public final State operationsState;

    /**
     * Not passed to the scaffold; it is only handed to the content lambda together with the
     * provider wallet view model.
     */
    public final WalletViewModel walletViewModel;

    public final State contentState;

    /**
     * Stores the arguments as given. There is no kind here, and the wallet view model arrives
     * between the operations state and contentState.
     */
    public OrderDetailContent(Long l, ProviderWalletViewModel providerWalletViewModel, String str, Function0 nodeFactory, Function0 nodeFactory2, Function0 nodeFactory3, Function0 nodeFactory4, Function0 nodeFactory5, Function0 nodeFactory6, Function0 nodeFactory7, Function0 nodeFactory8, Function0 nodeFactory9, Function0 nodeFactory10, Function0 nodeFactory11, NavController navController, Function0 nodeFactory12, int i, int i2, Function0 nodeFactory13, Function0 nodeFactory14, Function0 nodeFactory15, Function0 nodeFactory16, Function0 nodeFactory17, State state, State state2, WalletViewModel walletViewModel, State state3) {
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
        // The animation scope and back stack entry are cast but never read; the int only reaches
        // the trace call.
        AnimatedContentScope newTransitionScope = (AnimatedContentScope) obj;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        int transitionIndex = (Integer) obj4;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2145074719, transitionIndex, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2337)");
        }
        // Remember slots are read by position, so adding, removing or reordering the remembered
        // values below, or making one conditional, would hand cached objects to the wrong call.
        ProviderWalletViewModel providerWalletViewModel = this.viewModel;
        // The effect block is rebuilt only when the view model instance changes or the slot is
        // still empty.
        boolean zChangedInstance = composer.changedInstance(providerWalletViewModel);
        Object objRememberedValue = composer.rememberedValue();
        if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new SuspendActionLambda(providerWalletViewModel, null, 3);
            composer.updateRememberedValue(objRememberedValue);
        }
        // Keyed on effectKey rather than on the view model, so replacing the view model alone does
        // not restart a running effect. A newly cached block only runs once the key changes.
        EffectsKt.LaunchedEffect(this.effectKey, (Function2) objRememberedValue, composer, 0);
        DriverProfile profile = ((AuthUiState) this.authState.getValue()).getProfile();
        // A null profile gives a null image URL.
        String profileImageUrl = profile != null ? profile.getProfileImageUrl() : null;
        NavController navController = this.navController;
        boolean zChangedInstance2 = composer.changedInstance(navController);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChangedInstance2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
            // Callback for the scaffold slot after chromeAction11, cached per nav controller
            // instance.
            objRememberedValue2 = new RouteNavigationAction(navController, 4);
            composer.updateRememberedValue(objRememberedValue2);
        }
        Function0 nodeFactory = (Function0) objRememberedValue2;
        boolean sosActive = ((OperationsUiState) this.operationsState.getValue()).getSosActive();
        // One ComposableLambda instance is kept under this key and given the new block each time.
        // The content parameter stays stable while its captured view models, nav controller and
        // contentState stay current.
        ComposableLambda composableLambdaRememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(957762651, true, new ComposeLambda(providerWalletViewModel, this.walletViewModel, navController, this.contentState), composer, 54);
        String str = this.title;
        Function0 nodeFactory2 = this.chromeAction1;
        // The route is ScreenRoute.Trips here too; the cached callback and sosActive sit in the
        // same positions as in the other scaffold calls.
        DriverChromeKt.DriverScaffold(str, profileImageUrl, ScreenRoute.Trips, nodeFactory2, this.chromeAction2, this.chromeAction3, this.chromeAction4, this.chromeAction5, this.chromeAction6, this.chromeAction7, this.chromeAction8, this.chromeAction9, this.chromeAction10, this.chromeAction11, nodeFactory, this.chromeAction12, this.chromeValue1, this.chromeValue2, this.chromeAction13, this.chromeAction14, this.chromeAction15, sosActive, this.chromeAction16, this.chromeAction17, (Function3) composableLambdaRememberComposableLambda, composer, 384, 0, 24576, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
