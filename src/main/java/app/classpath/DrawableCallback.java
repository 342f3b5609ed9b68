/*
 * Bridges a Drawable's callback events into shared Compose state. Each invalidation bumps the
 * counter in the DrawablePainterState and re-reads the intrinsic size of the drawable that state
 * holds. Frame scheduling and unscheduling go to a lazily created Handler that both methods share.
 */
package app.classpath;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Size;

import lazy.LazyValue;

public final class DrawableCallback implements Drawable.Callback {
   public final DrawablePainterState state;

   public DrawableCallback(DrawablePainterState state) {
      this.state = state;
   }

   @Override
   public void invalidateDrawable(Drawable drawable) {
      // Calling getClass on the argument is a null check: a null drawable throws
      // NullPointerException before any state is touched.
      drawable.getClass();
      MutableState invalidateCount = this.state.invalidateCount;
      // This reads the counter, adds one and writes it back, so every invalidation produces a new
      // state value that readers of the counter observe.
      invalidateCount.setValue(((Number) invalidateCount.getValue()).intValue() + 1);
      // The size comes from the state's own drawable, not the argument, so it always describes
      // whatever drawable the state currently holds.
      drawable = this.state.drawable;
      long size = DrawableSizeUtil.intrinsicSize(drawable);
      this.state.size.setValue(Size.box_impl(size));
   }

   @Override
   public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
      drawable.getClass();
      runnable.getClass();
      ((Handler) ((LazyValue) DrawableSizeUtil.mainHandler).getValue()).postAtTime(runnable, when);
   }

   @Override
   public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
      drawable.getClass();
      runnable.getClass();
      ((Handler) ((LazyValue) DrawableSizeUtil.mainHandler).getValue()).removeCallbacks(runnable);
   }
}
