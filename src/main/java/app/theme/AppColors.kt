package app.theme

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The driver palette that AppTheme builds its colour schemes from. */
object AppColors {
    val DriverStone = Color(0xFF0E2140)
    val DriverMauve = Color(0xFF7C6A9A)
    val DriverText = Color(0xFF111827)
    val DriverTextPrimary = Color(0xFFFFFFFF)
    val DriverRed = Color(0xFFDC2626)

    val DriverDarkPrimary = Color(0xFF93C5FD)
    val DriverDarkSecondary = Color(0xFFC4B5FD)
    val DriverDarkTertiary = Color(0xFFE2E8F0)
    val DriverDarkBackground = Color(0xFF0F172A)
}

/** Text styles of the driver theme: the Material 3 defaults. */
object AppTypography {
    val typography = Typography()
}

/** Outlined text field colours of the driver theme: dark text, brand border and cursor. */
@Composable
fun appTextFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = AppColors.DriverText,
    unfocusedTextColor = AppColors.DriverText,
    focusedBorderColor = AppColors.DriverStone,
    cursorColor = AppColors.DriverStone,
    focusedLabelColor = AppColors.DriverStone
)
