package app.ui.theme

import androidx.compose.ui.unit.dp

/** Spacing steps of the trip screens. */
object Spacing {
    val sm = 8.dp
    val xl = 32.dp
}
