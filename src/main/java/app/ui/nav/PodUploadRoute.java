/*
 * Supplies the Compose content for two trip routes that take scaffold padding: a proof-of-delivery
 * upload screen and a signature pad, chosen by the kind fixed at construction. Both paths read the
 * current TripUiState from the shared uiState. They build their callbacks once and cache them in
 * the composer's remembered slots, then hand state and callbacks to the screen composable with a
 * modifier padded by the incoming PaddingValues. The cached callbacks capture the view model,
 * context, network id, selected-POD state and navigation controller, and they are rebuilt only
 * when one of their keyed inputs changes.
 */
package app.ui.nav;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;

import app.ui.trips.SignaturePadScreen;
import app.ui.trips.TripUiState;
import app.ui.trips.TripViewModel;
import app.ui.trips.UploadPodScreenKt;

import com.ralvevio.driverapp.domain.model.PodUploadResult;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.navigation.NavHostController;
import kotlin.Unit;

public final class PodUploadRoute implements Function3 {
   public final int kind;
   public final Context context;
   public final TripViewModel viewModel;
   public final Long networkId;
   public final NavHostController navController;
   public final State uiState;
   public final MutableState selectedPodState;

   public PodUploadRoute(TripViewModel viewModel, Context context, Long networkId, NavHostController navController, State uiState, MutableState selectedPodState, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.context = context;
      this.networkId = networkId;
      this.navController = navController;
      this.uiState = uiState;
      this.selectedPodState = selectedPodState;
   }

   @Override
   public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
      // kind 0 renders the POD upload screen, any other kind the signature pad
      switch(this.kind) {
      case 0:
         // The padding values arrive as the first argument and become a padded Modifier here, so
         // the screens never see raw PaddingValues; the last argument is the composer's
         // changed-flags integer.
         return this.uploadPodContent(PaddingKt.padding(Modifier.Companion, (PaddingValues) modifierArg), (Composer)composerArg, ((Integer)changedArg).intValue());
      default:
         return this.signaturePadContent(PaddingKt.padding(Modifier.Companion, (PaddingValues) modifierArg), (Composer)composerArg, ((Integer)changedArg).intValue());
      }
   }

   private Unit uploadPodContent(Modifier modifier, Composer $composer, int $changed) {
      int $dirty = $changed;
      // When the caller left the modifier's change bits unset, the composer compares the modifier
      // with its last value and records 4 for changed or 2 for unchanged.
      if (($changed & 6) == 0) {
         $dirty = $changed | ($composer.changed(modifier) ? 4 : 2);
      }

      // The body is skipped through skipToGroupEnd only when the masked flags equal 18 and the
      // composer allows skipping; otherwise the screen is composed again.
      if (($dirty & 19) != 18 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(676429113, $dirty, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:1940)");
         }

         // Each getValue read happens during composition, so a change to uiState schedules this
         // content to recompose with fresh values.
         boolean submitting = ((TripUiState)this.uiState.getValue()).isSubmitting();
         List documentTypes = ((TripUiState)this.uiState.getValue()).getDocumentTypes();
         PodUploadResult lastPodResult = ((TripUiState)this.uiState.getValue()).getLastPodResult();
         String error = ((TripUiState)this.uiState.getValue()).getError();
         boolean invalid = $composer.changedInstance(this.viewModel);
         invalid |= $composer.changedInstance(this.context);
         invalid = invalid | $composer.changed(this.networkId) | $composer.changedInstance(this.navController);
         // Remembered slots are read in a fixed order, one per callback, and each is replaced only
         // when its keys changed or the slot is still empty; the order of these remember blocks
         // must stay the same across recompositions, or cached values would be matched to the
         // wrong callback.
         Object it = $composer.rememberedValue();
         if (invalid || it == Composer.Companion.getEmpty()) {
            it = new PodUploadSubmitAction(this.viewModel, this.context, this.networkId, this.selectedPodState, this.navController);
            $composer.updateRememberedValue(it);
         }

         Function3 onActionResult = (Function3)it;
         boolean signInvalid = $composer.changedInstance(this.navController);
         signInvalid |= $composer.changed(this.networkId);
         it = $composer.rememberedValue();
         if (signInvalid || it == Composer.Companion.getEmpty()) {
            it = new TripActionRequest2(this.navController, this.networkId, 5);
            $composer.updateRememberedValue(it);
         }

         Function0 onSign = (Function0)it;
         boolean backInvalid = $composer.changedInstance(this.navController);
         it = $composer.rememberedValue();
         if (backInvalid || it == Composer.Companion.getEmpty()) {
            it = new RouteNavigationAction(this.navController, 15);
            $composer.updateRememberedValue(it);
         }

         // The shift moves the modifier's three change bits into the slot for the eighth
         // parameter; for example, a dirty value of 4 becomes 0x800000, which lies inside the
         // 0x1c00000 mask.
         UploadPodScreenKt.uploadPodScreen(submitting, documentTypes, lastPodResult, error, onActionResult, onSign, (Function0)it, modifier, $composer, $dirty << 21 & 0x1c00000);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private Unit signaturePadContent(Modifier modifier, Composer $composer, int $changed) {
      int $dirty = $changed;
      if (($changed & 6) == 0) {
         $dirty = $changed | ($composer.changed(modifier) ? 4 : 2);
      }

      if (($dirty & 19) != 18 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(256310168, $dirty, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:1993)");
         }

         boolean submitting = ((TripUiState)this.uiState.getValue()).isSubmitting();
         String error = ((TripUiState)this.uiState.getValue()).getError();
         boolean invalid = $composer.changedInstance(this.viewModel);
         invalid |= $composer.changedInstance(this.context);
         invalid = invalid | $composer.changed(this.networkId) | $composer.changedInstance(this.navController);
         Object it = $composer.rememberedValue();
         // The signature callback takes one argument and is keyed on the same four inputs as the
         // upload callback.
         if (invalid || it == Composer.Companion.getEmpty()) {
            it = new TripSubmitAction(this.viewModel, this.context, this.networkId, this.selectedPodState, this.navController, 0);
            $composer.updateRememberedValue(it);
         }

         Function1 onSign = (Function1)it;
         boolean backInvalid = $composer.changedInstance(this.navController);
         it = $composer.rememberedValue();
         if (backInvalid || it == Composer.Companion.getEmpty()) {
            it = new RouteNavigationAction(this.navController, 9);
            $composer.updateRememberedValue(it);
         }

         // Here the modifier is the fifth parameter, so a shift of 12 and the mask 57344 place its
         // change bits; for example, a dirty value of 2 becomes 8192.
         SignaturePadScreen.Content(submitting, error, onSign, (Function0)it, modifier, $composer, $dirty << 12 & 57344);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
