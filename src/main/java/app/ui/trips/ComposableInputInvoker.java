/*
 * Recomposition callback that replays one InputField.render call with the arguments captured at
 * construction. Compose calls invoke with a Composer and an integer that is only null-checked. The
 * stored change flags are marked and normalised before being passed on, so the field redraws with
 * the same enabled flag, label, read-only flag, callbacks and modifier.
 */
package app.ui.trips;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.result.Unit;
import functions.ComposeFunction3;
import functions.ValueCallback;
import functions.NodeFactory;

public final class ComposableInputInvoker implements ComposeFunction3 {
   public final boolean enabled;
   public final String label;
   // Selects which lambda body invoke() runs.
   public final int id;
   public final boolean readOnly;
   public final ValueCallback onValueChange;
   public final NodeFactory onClick;
   public final Modifier modifier;
   public final int changed;

   public ComposableInputInvoker(boolean enabled, String label, boolean readOnly, ValueCallback onValueChange, NodeFactory onClick, Modifier modifier, int changed, int id) {
      this.id = id;
      this.enabled = enabled;
      this.label = label;
      this.readOnly = readOnly;
      this.onValueChange = onValueChange;
      this.onClick = onClick;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch(this.id) {
      case 0: {
         Composer composer = (Composer)p1;
         ((Integer)p2).getClass();
         // ORing in 1 sets the lowest flag bit before updateChangedFlags processes it; for
         // example, stored flags 6 become 7. Both branches do exactly this, so the id makes no
         // difference to the result.
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         InputField.render(this.enabled, this.label, this.readOnly, this.onValueChange, this.onClick, this.modifier, composer, changedFlags);
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)p1;
         ((Integer)p2).getClass();
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         InputField.render(this.enabled, this.label, this.readOnly, this.onValueChange, this.onClick, this.modifier, composer, changedFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
