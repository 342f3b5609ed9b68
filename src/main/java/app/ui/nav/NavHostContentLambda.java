/*
 * Composes one of two screens inside padding supplied by the caller: classId 0 shows the fuel
 * order detail screen from a FuelOrderUiState, and any other value shows the reward terms screen
 * from a RewardsUiState. Each branch turns the padding into a modifier, merges the modifier's
 * change status into the mask and skips when the composer allows. Otherwise it reads the shared
 * state and remembers a NavigateAction built from the NavController, so the screen gets the same
 * callback until that controller instance changes.
 */
package app.ui.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;

import app.rewards.RewardsScreenKt;
import app.rewards.RewardsUiState;
import com.ralvevio.driverapp.domain.model.FuelOrderDetailPayload;
import com.ralvevio.driverapp.domain.model.RewardTermsPayload;
import melvolin.FuelOrderDetailScreenKt;
import melvolin.FuelOrderUiState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.navigation.NavController;
import kotlin.Unit;

public final class NavHostContentLambda implements Function3 {
   public final int classId;
   public final NavController $navActions;
   /**
    * Its value is cast to FuelOrderUiState in branch 0 and to RewardsUiState otherwise, so a state
    * holding the other type throws ClassCastException.
    */
   public final State $uiState;

   public NavHostContentLambda(NavController navActions, State uiState, int classId) {
      this.classId = classId;
      this.$navActions = navActions;
      this.$uiState = uiState;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3) {
      switch(this.classId) {
      case 0: {
         Modifier modifier = PaddingKt.padding(Modifier.Companion, (PaddingValues) arg1);
         Composer composer = (Composer)arg2;
         int changed = (Integer)arg3;
         modifier.getClass();
         // When the values 2 and 4 (mask 6) are both clear, the modifier's status is unknown, so
         // the composer compares it and merges 4 if it differs or 2 if it matches.
         if ((changed & 6) == 0) {
            changed |= composer.changed(modifier) ? 4 : 2;
         }

         // The body is skipped only when changed & 19 equals 18 and the composer is skipping; a
         // mask of 2 left by the step above gives 2, so the screen still composes.
         if ((changed & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1377881596, changed, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2324)");
            }

            State uiState = this.$uiState;
            boolean loading = ((FuelOrderUiState)uiState.getValue()).getLoading();
            FuelOrderDetailPayload orderDetail = ((FuelOrderUiState)uiState.getValue()).getSelectedOrderDetail();
            String error = ((FuelOrderUiState)uiState.getValue()).getError();
            NavController navActions = this.$navActions;
            boolean navChanged = composer.changedInstance(navActions);
            Object navAction = composer.rememberedValue();
            // The action is rebuilt only when the controller is a different instance or nothing is
            // remembered yet; otherwise the earlier one is reused.
            if (navChanged || navAction == Composer.Companion.getEmpty()) {
               navAction = new NavigateAction(navActions, 22);
               composer.updateRememberedValue(navAction);
            }

            // changed << 12 & 57344 keeps bits 13 to 15 of the shifted mask, so a mask of 4
            // becomes 16384; this is ORed with FuelOrderDetailPayload.$stable shifted left by 3.
            FuelOrderDetailScreenKt.FuelOrderDetailScreen(loading, orderDetail, error, (Function0)navAction, modifier, composer, FuelOrderDetailPayload.$stable << 3 | changed << 12 & 57344);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      default: {
         Modifier modifier = PaddingKt.padding(Modifier.Companion, (PaddingValues) arg1);
         Composer composer = (Composer)arg2;
         int changed = (Integer)arg3;
         modifier.getClass();
         if ((changed & 6) == 0) {
            changed |= composer.changed(modifier) ? 4 : 2;
         }

         if ((changed & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1656728865, changed, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2195)");
            }

            RewardTermsPayload terms = ((RewardsUiState)this.$uiState.getValue()).getTerms();
            NavController navActions = this.$navActions;
            boolean navChanged = composer.changedInstance(navActions);
            Object navAction = composer.rememberedValue();
            if (navChanged || navAction == Composer.Companion.getEmpty()) {
               navAction = new NavigateAction(navActions, 14);
               composer.updateRememberedValue(navAction);
            }

            // Here changed << 6 & 896 keeps bits 7 to 9: a mask of 4 gives 256 and a mask of 2
            // gives 128.
            RewardsScreenKt.RewardTermsScreen(terms, (Function0)navAction, modifier, composer, changed << 6 & 896 | RewardTermsPayload.$stable);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      }
   }
}
