/*
 * Reads the theme's elevation-overlay settings once, in the constructor, into final fields: an
 * enabled flag, three colours and the display density. Nothing is re-read later, so after a theme
 * or configuration change a fresh instance is needed to pick up new values.
 */
package app.elevation;

import android.content.Context;
import android.util.TypedValue;

import com.bumptech.glide.c_2;
import com.ralvevio.driverapp.R;

public final class ElevationOverlayConfig {
   /**
    * Math.round of this double gives 5, so the constant is the int 5.
    */
   public static final int DEFAULT_OFFSET = (int)Math.round(5.1000000000000005);
   public final int accentColor;
   public final float density;
   public final boolean elevationEnabled;
   public final int overlayColor;
   public final int surfaceColor;

   public ElevationOverlayConfig(Context context) {
      TypedValue enabledValue = c_2.r(context, R.attr.elevationOverlayEnabled);
      boolean enabled;
      // Type 18 is TypedValue.TYPE_INT_BOOLEAN. Overlays count as enabled only when the attribute
      // resolves, is a boolean and is nonzero; a missing attribute or a value of any other type
      // leaves them disabled.
      if (enabledValue != null && enabledValue.type == 18 && enabledValue.data != 0) {
         enabled = true;
      } else {
         enabled = false;
      }

      int overlay = c_2.k(context, R.attr.elevationOverlayColor, 0);
      int accent = c_2.k(context, R.attr.elevationOverlayAccentColor, 0);
      int surface = c_2.k(context, R.attr.colorSurface, 0);
      // Density is captured from the Context's resources at construction time.
      float displayDensity = context.getResources().getDisplayMetrics().density;
      this.elevationEnabled = enabled;
      this.overlayColor = overlay;
      this.accentColor = accent;
      this.surfaceColor = surface;
      this.density = displayDensity;
   }
}
