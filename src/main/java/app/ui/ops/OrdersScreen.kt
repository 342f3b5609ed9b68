package app.ui.ops

import a6.TextItemContent
import androidx.compose.runtime.Composable

/**
 * The orders screen's message card (TextItemContent kinds 20 and 21): a notice on green, or an
 * error on red when [isError], drawn as the cart draws its notice and error (kinds 18 and 19).
 */
@Composable
fun messageCard(message: String?, isError: Boolean) {
    TextItemContent(message, if (isError) 19 else 18)(null)
}
