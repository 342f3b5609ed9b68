/*
 * Supplies the padded body of two rewards screens as a three-argument composable (padding values,
 * composer, change flags), picked by kind. Kind 0 shows RewardProgramHistoryScreen with an action
 * that clears the selection and pops the back stack. Any other kind shows RewardsScreen, wired to
 * the view model's refresh, setPin and transfer plus two navigation callbacks. Both turn the
 * padding into a Modifier and use the flags to decide whether the body can be skipped. Both read
 * uiState in the body, so a new state recomposes the screen.
 */
package app.ui.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import app.rewards.DriverViewModel;
import app.rewards.RewardsScreenKt;
import app.rewards.RewardsUiState;
import kotlin.reflect.KFunction;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function1;

public final class SectionContent implements Function3 {

    /**
     * 0 selects the history screen; every other value selects the main rewards screen.
     */
    public final int kind;

    public final DriverViewModel viewModel;

    public final NavController navController;

    /**
     * Holds the RewardsUiState passed to both screens; it is read only when the body is not
     * skipped.
     */
    public final State uiState;

  public SectionContent(DriverViewModel driverViewModel, NavController navController, State state, int i) {
    this.kind = i;
    this.viewModel = driverViewModel;
    this.navController = navController;
    this.uiState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                // The change check below compares this padded modifier, not the raw padding
                // values.
                Modifier modifier = PaddingKt.padding(Modifier.Companion, (PaddingValues) obj);
                Composer composer = (Composer) obj2;
                int iIntValue = (Integer) obj3;
                // If the caller gave no change bits for the first argument, the composer is asked
                // whether the modifier differs. The result is recorded as 4 when changed and 2
                // when not.
                if ((iIntValue & 6) == 0) {
                    iIntValue |= composer.changed(modifier) ? 4 : 2;
                }
                // Skipping needs (flags & 19) == 18 and a skipping composer. For example, incoming
                // 16 with an unchanged modifier becomes 18, and 18 & 19 = 18, so the body is
                // passed over. A changed modifier gives 20, and 20 & 19 = 16, so the screen is
                // recomposed.
                if ((iIntValue & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2076847810, iIntValue, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2232)");
                    }
                    RewardsUiState rewardsUiState = (RewardsUiState) this.uiState.getValue();
                    DriverViewModel driverViewModel = this.viewModel;
                    NavController navController = this.navController;
                    // The non-short-circuit | makes both comparisons run and record their values;
                    // the action is rebuilt if either instance changes.
                    boolean zChanged = composer.changedInstance(driverViewModel) | composer.changedInstance(navController);
                    Object objRememberedValue = composer.rememberedValue();
                    if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        // Kind 1 of RewardsAction resets the selection and pops back; it is the
                        // history screen's only callback.
                        objRememberedValue = new RewardsAction(driverViewModel, navController, 1);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    // Shifting by 6 moves the modifier's change bits to the third parameter's
                    // position before 8 is added. For example, flags 4 give 256 | 8 = 264.
                    RewardsScreenKt.RewardProgramHistoryScreen(rewardsUiState, (Function0) objRememberedValue, modifier, composer, ((iIntValue << 6) & 896) | 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier2 = PaddingKt.padding(Modifier.Companion, (PaddingValues) obj);
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = (Integer) obj3;
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= composer2.changed(modifier2) ? 4 : 2;
                }
                if ((iIntValue2 & 19) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1004046667, iIntValue2, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2156)");
                    }
                    RewardsUiState rewardsUiState2 = (RewardsUiState) this.uiState.getValue();
                    DriverViewModel driverViewModel2 = this.viewModel;
                    boolean zChangedInstance = composer2.changedInstance(driverViewModel2);
                    Object objRememberedValue2 = composer2.rememberedValue();
                    if (zChangedInstance || objRememberedValue2 == Composer.Companion.getEmpty()) {
                        // Each callback below has its own remember slot keyed on the same view
                        // model, read in this fixed order. Reordering the slots or making one
                        // conditional would mismatch the cached values.
                        objRememberedValue2 = (Function0<Unit>) () -> { driverViewModel2.refresh(); return Unit.INSTANCE; };
                        composer2.updateRememberedValue(objRememberedValue2);
                    }
                    Function0 nodeFactory = (Function0) objRememberedValue2;
                    boolean zChangedInstance2 = composer2.changedInstance(driverViewModel2);
                    Object objRememberedValue3 = composer2.rememberedValue();
                    if (zChangedInstance2 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                        // A two-argument function reference bound to this view model, named setPin
                        // with signature (String, String). The cast through KFunction to Function2
                        // relies on that arity.
                        objRememberedValue3 = new PinValidator(2, driverViewModel2, DriverViewModel.class, "setPin", "setPin(Ljava/lang/String;Ljava/lang/String;)V", 0);
                        composer2.updateRememberedValue(objRememberedValue3);
                    }
                    Function2 nodeSetter = (Function2) ((KFunction) objRememberedValue3);
                    boolean zChangedInstance3 = composer2.changedInstance(driverViewModel2);
                    Object objRememberedValue4 = composer2.rememberedValue();
                    if (zChangedInstance3 || objRememberedValue4 == Composer.Companion.getEmpty()) {
                        // A six-argument reference to transfer (five Strings and a boolean), cast
                        // to Function6 in the same way.
                        objRememberedValue4 = new RedeemValidator(6, driverViewModel2, DriverViewModel.class, "transfer", "transfer(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Z)V", 0);
                        composer2.updateRememberedValue(objRememberedValue4);
                    }
                    Function6 transferCallback = (Function6) ((KFunction) objRememberedValue4);
                    NavController navController2 = this.navController;
                    boolean zChangedInstance4 = composer2.changedInstance(navController2);
                    Object objRememberedValue5 = composer2.rememberedValue();
                    if (zChangedInstance4 || objRememberedValue5 == Composer.Companion.getEmpty()) {
                        // Two navigation callbacks are cached per nav controller: a no-argument
                        // one here and a one-argument one below, each in its own slot.
                        objRememberedValue5 = new RouteNavigationAction(navController2, 16);
                        composer2.updateRememberedValue(objRememberedValue5);
                    }
                    Function0 nodeFactory2 = (Function0) objRememberedValue5;
                    boolean zChangedInstance5 = composer2.changedInstance(navController2);
                    Object objRememberedValue6 = composer2.rememberedValue();
                    if (zChangedInstance5 || objRememberedValue6 == Composer.Companion.getEmpty()) {
                        objRememberedValue6 = new RouteNavigationAction2(navController2, 5);
                        composer2.updateRememberedValue(objRememberedValue6);
                    }
                    // The modifier's bits shift by 18 to the seventh parameter's position. For
                    // example, flags 4 give 1048576, combined with 8 into 1048584.
                    RewardsScreenKt.RewardsScreen(rewardsUiState2, nodeFactory, nodeSetter, transferCallback, nodeFactory2, (Function1) objRememberedValue6, modifier2, composer2, 8 | ((iIntValue2 << 18) & 3670016));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
