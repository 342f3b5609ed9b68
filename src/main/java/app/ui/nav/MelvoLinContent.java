/*
 * Renders a navigation destination body as a four-argument composable function, with the variant
 * picked by kind. Kind 0 starts a one-time effect on the orders controller and shows
 * DriverScaffold with ScreenContent. Any other kind parses an orderId route argument. If that
 * argument is missing or not a number, it shows an error text; otherwise it starts an effect keyed
 * by that id and shows the scaffold with NavHostContentLambda. Both variants read the auth and
 * operations states during composition. Both forward the seventeen stored callbacks and two int
 * values to DriverScaffold in the same argument positions.
 */
package app.ui.nav;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.driver.coroutines.TextItemContent;
import app.driver.ui.DriverChromeKt;
import app.driver.ui.ScreenRoute;
import kotlin.Unit;
import kotlin.text.StringsKt;
import app.ui.ops.OperationsUiState;
import app.ui.screens.AuthUiState;
import app.ui.trips.ScreenContent;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.ralvevio.driverapp.domain.model.DriverProfile;
import melvolin.MelvoLinController;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

public final class MelvoLinContent implements Function4 {

    /**
     * Picks the branch in invoke: 0 for the controller-driven screen, every other value for the
     * order-id screen. It is the last constructor parameter, not the first.
     */
    public final int kind;

    /**
     * Shared by both branches: captured by the cached effect block, and in kind 0 also by the
     * screen content.
     */
    public final MelvoLinController ordersController;

    public final String title;

    /**
     * chromeAction1 to chromeAction11 fill the scaffold slots that come before the callback built
     * inside invoke. They are passed through and never called here.
     */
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

    /**
     * Used to build the cached navigation callback and handed to the content lambda. A different
     * instance rebuilds that callback on the next composition.
     */
    public final NavController navController;

    public final Function0 chromeAction12;

    /**
     * Passed to DriverScaffold between chromeAction12 and chromeAction13 and not read otherwise.
     */
    public final int chromeValue1;

    public final int chromeValue2;

    public final Function0 chromeAction13;

    public final Function0 chromeAction14;

    public final Function0 chromeAction15;

    public final Function0 chromeAction16;

    public final Function0 chromeAction17;

    /**
     * Read with getValue inside composition, so a new auth state value recomposes the scaffold
     * with the new profile image URL.
     */
    public final State authState;

    /**
     * Only its sosActive flag is used, and it is forwarded to the scaffold.
     */
    public final State operationsState;

    /**
     * Not read here; it goes to the content lambda of either branch.
     */
    public final State contentState;

    /**
     * Stores the arguments as given; i and i2 become chromeValue1 and chromeValue2, while i3
     * becomes kind.
     */
    public MelvoLinContent(MelvoLinController ordersController, String str, Function0 nodeFactory, Function0 nodeFactory2, Function0 nodeFactory3, Function0 nodeFactory4, Function0 nodeFactory5, Function0 nodeFactory6, Function0 nodeFactory7, Function0 nodeFactory8, Function0 nodeFactory9, Function0 nodeFactory10, Function0 nodeFactory11, NavController navController, Function0 nodeFactory12, int i, int i2, Function0 nodeFactory13, Function0 nodeFactory14, Function0 nodeFactory15, Function0 nodeFactory16, Function0 nodeFactory17, State state, State state2, State state3, int i3) {
        this.kind = i3;
        this.ordersController = ordersController;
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
        this.contentState = state3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Both branches unpack the same four arguments: animation scope, back stack entry,
        // composer and an int that only reaches the trace call.
        switch (this.kind) {
            case 0: {
                AnimatedContentScope newTransitionScope = (AnimatedContentScope) obj;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int transitionIndex = (Integer) obj4;
                // Trace start and end run only while a composition trace is active, and each path
                // through a branch closes the section it opened.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1309654687, transitionIndex, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2246)");
                }
                MelvoLinController ordersController = this.ordersController;
                // The effect block is rebuilt only when the controller instance changes or the
                // slot is still empty; otherwise the block cached by an earlier composition is
                // reused.
                boolean zChangedInstance = composer.changedInstance(ordersController);
                Object objRememberedValue = composer.rememberedValue();
                if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new SuspendActionLambda(ordersController, null, 2);
                    composer.updateRememberedValue(objRememberedValue);
                }
                // Keyed on Unit.INSTANCE, so the effect starts once when this destination enters
                // composition and is not restarted by recomposition, even if a new block was
                // cached for a new controller.
                EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) objRememberedValue, composer, 6);
                DriverProfile profile = ((AuthUiState) this.authState.getValue()).getProfile();
                // A missing profile gives a null image URL instead of an exception.
                String profileImageUrl = profile != null ? profile.getProfileImageUrl() : null;
                NavController navController = this.navController;
                boolean zChangedInstance2 = composer.changedInstance(navController);
                Object objRememberedValue2 = composer.rememberedValue();
                if (zChangedInstance2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                    // Callback for the scaffold slot after chromeAction11, cached per nav
                    // controller instance so the scaffold receives the same object across
                    // recompositions.
                    objRememberedValue2 = new NotificationsAction(navController, 3);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                Function0 nodeFactory = (Function0) objRememberedValue2;
                boolean sosActive = ((OperationsUiState) this.operationsState.getValue()).getSosActive();
                // rememberComposableLambda keeps one ComposableLambda in the slot table under this
                // key and swaps in the newly built block. The scaffold's content parameter stays
                // the same instance while the captured controller, nav controller and contentState
                // stay current.
                ComposableLambda composableLambdaRememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(1798000541, true, new ScreenContent(ordersController, navController, this.contentState, 3), composer, 54);
                String str = this.title;
                Function0 nodeFactory2 = this.chromeAction1;
                // Argument order matters: the cached callback goes after chromeAction11, and
                // sosActive goes after chromeAction15. The route is ScreenRoute.Trips in both
                // branches.
                DriverChromeKt.DriverScaffold(str, profileImageUrl, ScreenRoute.Trips, nodeFactory2, this.chromeAction2, this.chromeAction3, this.chromeAction4, this.chromeAction5, this.chromeAction6, this.chromeAction7, this.chromeAction8, this.chromeAction9, this.chromeAction10, this.chromeAction11, nodeFactory, this.chromeAction12, this.chromeValue1, this.chromeValue2, this.chromeAction13, this.chromeAction14, this.chromeAction15, sosActive, this.chromeAction16, this.chromeAction17, (Function3) composableLambdaRememberComposableLambda, composer, 384, 0, 24576, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
                NavBackStackEntry backStackEntry2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                int transitionIndex2 = (Integer) obj4;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1729773632, transitionIndex2, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2290)");
                }
                // A missing bundle, a missing key, or text that toLongOrNull rejects all end in a
                // null id. For example, "42" gives 42, while "abc" or a number beyond the Long
                // range gives null.
                BaseBundle bundle = backStackEntry2.getArguments();
                String orderIdArg = bundle != null ? bundle.getString("orderId") : null;
                Long orderId = orderIdArg != null ? StringsKt.toLongOrNull(orderIdArg) : null;
                // For a null id, only the error text is shown: no effect is launched, no scaffold
                // is shown, and the trace section is closed before returning.
                if (orderId == null) {
                    composer2.startReplaceGroup(-668509786);
                    InvalidRouteTextKt.InvalidRouteText("Invalid fuel order", composer2, 6);
                    composer2.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // This group is opened and closed at once, so the effect and scaffold below
                    // are emitted outside it, unlike the error text in the other branch.
                    composer2.startReplaceGroup(-773685470);
                    composer2.endReplaceGroup();
                    MelvoLinController ordersController2 = this.ordersController;
                    // Uses | rather than || so both comparisons run and record their values. The
                    // effect block is rebuilt when either the controller or the id changes.
                    boolean zChanged = composer2.changedInstance(ordersController2) | composer2.changed(orderId);
                    Object objRememberedValue3 = composer2.rememberedValue();
                    if (zChanged || objRememberedValue3 == Composer.Companion.getEmpty()) {
                        objRememberedValue3 = new TextItemContent(ordersController2, orderId, null, 4);
                        composer2.updateRememberedValue(objRememberedValue3);
                    }
                    // Keyed on the parsed id, so moving to another order while this destination
                    // stays composed cancels the running effect and starts the block for the new
                    // id.
                    EffectsKt.LaunchedEffect(orderId, (Function2) objRememberedValue3, composer2, 0);
                    DriverProfile profile2 = ((AuthUiState) this.authState.getValue()).getProfile();
                    String profileImageUrl2 = profile2 != null ? profile2.getProfileImageUrl() : null;
                    NavController navController2 = this.navController;
                    boolean zChangedInstance3 = composer2.changedInstance(navController2);
                    Object objRememberedValue4 = composer2.rememberedValue();
                    if (zChangedInstance3 || objRememberedValue4 == Composer.Companion.getEmpty()) {
                        // Fills the same slot as in kind 0, but is constructed with 0 where that
                        // branch passes 3.
                        objRememberedValue4 = new NotificationsAction(navController2, 0);
                        composer2.updateRememberedValue(objRememberedValue4);
                    }
                    Function0 nodeFactory3 = (Function0) objRememberedValue4;
                    boolean sosActive2 = ((OperationsUiState) this.operationsState.getValue()).getSosActive();
                    // This branch's content does not capture the orders controller; it gets only
                    // the nav controller and contentState.
                    ComposableLambda composableLambdaRememberComposableLambda2 = ComposableLambdaKt.rememberComposableLambda(1377881596, true, new NavHostContentLambda(navController2, this.contentState, 0), composer2, 54);
                    String str2 = this.title;
                    Function0 nodeFactory4 = this.chromeAction1;
                    DriverChromeKt.DriverScaffold(str2, profileImageUrl2, ScreenRoute.Trips, nodeFactory4, this.chromeAction2, this.chromeAction3, this.chromeAction4, this.chromeAction5, this.chromeAction6, this.chromeAction7, this.chromeAction8, this.chromeAction9, this.chromeAction10, this.chromeAction11, nodeFactory3, this.chromeAction12, this.chromeValue1, this.chromeValue2, this.chromeAction13, this.chromeAction14, this.chromeAction15, sosActive2, this.chromeAction16, this.chromeAction17, (Function3) composableLambdaRememberComposableLambda2, composer2, 384, 0, 24576, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
