/*
 * Wraps a one-argument callback as a no-argument function that calls it with false when classId is
 * 0, true when it is 1 and null for any other value, then returns Unit.
 */
package app.ui.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallback implements Function0 {
   public final int classId;
   public final Function1 $callback;

   public BooleanCallback(Function1 callback, int classId) {
      this.classId = classId;
      this.$callback = callback;
   }

   @Override
   public final Object invoke() {
      switch(this.classId) {
      case 0:
         this.$callback.invoke(false);
         break;
      case 1:
         this.$callback.invoke(true);
         break;
      default:
         this.$callback.invoke((Object)null);
      }

      return Unit.INSTANCE;
   }
}
