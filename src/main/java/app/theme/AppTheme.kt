/*
 * Builds one Material 3 light color scheme from AppColors entries and a few fixed colors, and
 * offers two Composable wrappers that install it with AppTypography's typography around caller
 * content. The scheme lives in a singleton property, so it is created once, on first access to
 * AppTheme, and shared by every call. Both wrappers pass identical arguments to MaterialTheme, so
 * content sees the same colors and type under either one.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Material theme for the driver app.
 *
 * Any Composable inside can use MaterialTheme.colorScheme.*
 * and MaterialTheme.typography.*.
 */
object AppTheme {

    /**
     * Roles not named here, such as onPrimary or onError, keep lightColorScheme defaults;
     * background and surface share one color, as do onBackground and onSurface.
     */
    val colorScheme: ColorScheme = lightColorScheme(
        primary             = AppColors.DriverStone,

        secondary           = AppColors.DriverMauve,

        tertiary            = AppColors.DriverText,

        background          = AppColors.DriverTextPrimary,
        onBackground        = AppColors.DriverText,
        surface             = AppColors.DriverTextPrimary,
        onSurface           = AppColors.DriverText,
        surfaceVariant      = Color(0xFFE8ECF1),
        onSurfaceVariant    = Color(0xFF374151),

        error               = AppColors.DriverRed,

        outline             = Color(0xFF4B5563),
        outlineVariant      = Color(0xFF9CA3AF),

        surfaceContainerHighest = Color.White,
    )

    init {
        // The dark scheme is built but never used.
        darkColorScheme(
            primary             = AppColors.DriverDarkPrimary,

            secondary           = AppColors.DriverDarkSecondary,

            tertiary            = AppColors.DriverDarkTertiary,

            background          = AppColors.DriverDarkBackground,
            onBackground        = Color(0xFFE2E8F0),
            surface             = AppColors.DriverDarkBackground,
            onSurface           = Color(0xFFE2E8F0),
            surfaceVariant      = Color(0xFF1E293B),
            onSurfaceVariant    = Color(0xFFCBD5E1),

            error               = AppColors.DriverRed,

            outline             = Color(0xFF94A3B8),
            outlineVariant      = Color(0xFF64748B),

            surfaceContainerHighest = Color(0xFF1E293B),
        )
    }

    /** Applies the light driver theme. */
    @Composable
    fun DriverLightChrome(content: @Composable () -> Unit) {
        // A MaterialTheme nested inside another replaces the outer colors and typography for its
        // own content only.
        MaterialTheme(
            colorScheme = colorScheme,
            typography  = AppTypography.typography,
            content     = content,
        )
    }

    /** Applies the driver theme. */
    @Composable
    fun DriverTheme(content: @Composable () -> Unit) {
        MaterialTheme(
            colorScheme = colorScheme,
            typography  = AppTypography.typography,
            content     = content,
        )
    }
}
