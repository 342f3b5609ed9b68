package app.ui.nav;

/**
 * classId 0 passes false and 1 passes true. Any other value passes null, so the callback must
 * accept null.
 */
public final class BooleanCallback implements z7.a_2 {
   public final int classId;
   public final z7.d_2 $callback;

   public BooleanCallback(z7.d_2 callback, int classId) {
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

      return l7.p_2.a;
   }
}
