/*
 * Adds two full-width 48dp buttons to a lazy list: a filled button that confirms route planning
 * and an outlined button that clears the route. Both are disabled while loading. Each one clears
 * focus before calling its handler, so any focused input loses focus first.
 */
package app.ui.ops

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.trips.LoadingButtonContent

// Each button sits in its own list item of the route planning sheet
internal fun LazyListScope.RouteSheetButtons(
    isLoading: Boolean,
    onConfirm: () -> Unit,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
    onClearRoute: () -> Unit,
    focusManager: FocusManager
) {
    item {
        Button(
            onClick = {
                focusManager.clearFocus()
                onConfirm()
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            enabled = !isLoading,
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.Primary, contentColor = Color.White)
        ) {
            // The loading flag and both labels go to LoadingButtonContent, which decides what the
            // button shows.
            LoadingButtonContent(isLoading, "Plan Route", "Retry Route Planning")
        }
    }

    // The clear button uses the same loading flag as the confirm button, so neither can be pressed
    // while loading.
    item {
        OutlinedButton(
            onClick = {
                focusManager.clearFocus()
                onClearRoute()
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            enabled = !isLoading,
            colors = ButtonDefaults.outlinedButtonColors(contentColor = AppColors.Primary)
        ) {
            ClearRouteButtonLabel()
        }
    }
}
