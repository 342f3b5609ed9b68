/*
 * Recomposition callback that re-runs one of several composables taking two strings, using
 * arguments captured at construction. The id picks the target, the two strings are passed in their
 * stored order, and the stored flags are marked and normalised before each call. Compose supplies
 * the Composer as the first argument, and the integer second argument is only null-checked. Every
 * branch breaks out to a single Unit return.
 */
package app.ui.trips;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.result.Unit;
import ui.discovery.MerchantDetailScreenKt;
import ui.fuelnetwork.FuelNetworkDetailScreenKt;
import ui.fuelnetwork.FuelNetworkOrderDetailScreenKt;
import melvolin.FuelOrderDetailScreenKt;
import functions.ComposeFunction3;

public final class ScreenLambdaInvoker implements ComposeFunction3 {
   public final String $expenseType;
   public final String $statusValue;
   public final int changed;
   // Selects which composable invoke() recomposes.
   public final int id;

   /**
    * No check is made on id: any value outside 0 to 6 runs FuelOrderDetailScreenKt.render.
    */
   public ScreenLambdaInvoker(String expenseType, String statusValue, int changed, int id) {
      this.id = id;
      this.$expenseType = expenseType;
      this.$statusValue = statusValue;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch(this.id) {
      case 0: {
         Composer composer = (Composer)p1;
         ((Integer)p2).getClass();
         // Sets the lowest bit of the stored flags before updateChangedFlags, so stored flags 4
         // become 5; the incoming integer plays no part in this value.
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         ButtonContents.render(this.$expenseType, this.$statusValue, composer, changedFlags);
         break;
      }
      case 1: {
         Composer composer = (Composer)p1;
         ((Integer)p2).getClass();
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         ScreenTwo.render(this.$expenseType, this.$statusValue, composer, changedFlags);
         break;
      }
      case 2: {
         Composer composer = (Composer)p1;
         ((Integer)p2).getClass();
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         MerchantDetailScreenKt.infoRow(this.$expenseType, this.$statusValue, composer, changedFlags);
         break;
      }
      case 3: {
         Composer composer = (Composer)p1;
         ((Integer)p2).getClass();
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         MerchantDetailScreenKt.infoCard(this.$expenseType, this.$statusValue, composer, changedFlags);
         break;
      }
      case 4: {
         Composer composer = (Composer)p1;
         ((Integer)p2).getClass();
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         FuelNetworkDetailScreenKt.render(this.$expenseType, this.$statusValue, composer, changedFlags);
         break;
      }
      case 5: {
         Composer composer = (Composer)p1;
         ((Integer)p2).getClass();
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         FuelNetworkOrderDetailScreenKt.render(this.$expenseType, this.$statusValue, composer, changedFlags);
         break;
      }
      // Ids 5 and 6 both call FuelNetworkOrderDetailScreenKt.render with the same arguments, so
      // they behave alike.
      case 6: {
         Composer composer = (Composer)p1;
         ((Integer)p2).getClass();
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         FuelNetworkOrderDetailScreenKt.render(this.$expenseType, this.$statusValue, composer, changedFlags);
         break;
      }
      default: {
         Composer composer = (Composer)p1;
         ((Integer)p2).getClass();
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         FuelOrderDetailScreenKt.render(this.$expenseType, this.$statusValue, composer, changedFlags);
      }
      }

      // Shared exit for every branch: each case breaks out to here and the caller receives Unit.
      return Unit.INSTANCE;
   }
}
