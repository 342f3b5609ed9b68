/*
 * Provides two composable factories for outlined text field colors, both built on
 * OutlinedTextFieldDefaults.colors, so any slot not named here keeps its Material 3 default.
 * driverInputColors changes only the text colors: black, with disabled text at 0.7 alpha.
 * driverOutlinedFieldColors takes almost every slot from OutlineButtonContent.contentColor on a
 * white container and dims disabled and placeholder states by alpha. DriverComposeLambda uses this
 * second set for its text field. Both must be called during composition.
 */
package app.driver.ui

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object DriverInputFieldColors {
    /**
     * Container, border, label and cursor colors are left at the defaults here.
     */
    @Composable
    fun driverInputColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = Color.Black,
        unfocusedTextColor = Color.Black,
        disabledTextColor = Color.Black.copy(alpha = 0.7f)
    )

    /**
     * Disabled parts fade by different amounts: the border to 0.65 alpha, icons to 0.7, text and
     * label to 0.8. Placeholders use 0.75 when enabled and 0.6 when disabled. Error slots other
     * than the container stay at their defaults.
     */
    @Composable
    fun driverOutlinedFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = OutlineButtonContent.contentColor,
        unfocusedTextColor = OutlineButtonContent.contentColor,
        disabledTextColor = OutlineButtonContent.contentColor.copy(alpha = 0.8f),
        focusedContainerColor = Color.White,
        unfocusedContainerColor = Color.White,
        disabledContainerColor = Color.White,
        errorContainerColor = Color.White,
        cursorColor = OutlineButtonContent.contentColor,
        focusedBorderColor = OutlineButtonContent.contentColor,
        unfocusedBorderColor = OutlineButtonContent.contentColor,
        disabledBorderColor = OutlineButtonContent.contentColor.copy(alpha = 0.65f),
        focusedLeadingIconColor = OutlineButtonContent.contentColor,
        unfocusedLeadingIconColor = OutlineButtonContent.contentColor,
        disabledLeadingIconColor = OutlineButtonContent.contentColor.copy(alpha = 0.7f),
        focusedTrailingIconColor = OutlineButtonContent.contentColor,
        unfocusedTrailingIconColor = OutlineButtonContent.contentColor,
        disabledTrailingIconColor = OutlineButtonContent.contentColor.copy(alpha = 0.7f),
        focusedLabelColor = OutlineButtonContent.contentColor,
        unfocusedLabelColor = OutlineButtonContent.contentColor,
        disabledLabelColor = OutlineButtonContent.contentColor.copy(alpha = 0.8f),
        focusedPlaceholderColor = OutlineButtonContent.contentColor.copy(alpha = 0.75f),
        unfocusedPlaceholderColor = OutlineButtonContent.contentColor.copy(alpha = 0.75f),
        disabledPlaceholderColor = OutlineButtonContent.contentColor.copy(alpha = 0.6f)
    )
}
