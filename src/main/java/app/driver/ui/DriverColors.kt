package app.driver.ui

import androidx.compose.ui.graphics.Color

/** Brand colour for titles and primary buttons; the same navy as the header chips. */
val DriverBrand = Color(0xFF0E2140)

/** Secondary text, such as the "Step 1 of N" line of the tutorial. */
val MutedTextColor = Color(0xFF6B7280)

/** Spinner and label colour of the loading overlay. */
val OrisonOrange = Color(0xFFF97316)

/** Colours of outlined controls: text, border, cursor and icons share contentColor. */
object OutlineButtonContent {
    val contentColor = Color(0xFF0E2140)
}
