/*
 * Draws the header of a route planning sheet: a route icon and a bold title on the left and, while
 * loading, a cancel button on the right. Vertical drags anywhere on the row reach the caller as
 * pixel deltas, and the end of a drag is reported separately, so the sheet offset and any snapping
 * belong to the caller.
 */
package app.ui.ops

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Route
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RouteSectionContent(
    onDrag: (Float) -> Unit,
    onDragEnd: () -> Unit,
    isLoading: Boolean,
    onCancel: () -> Unit
) {
    // The header row doubles as a vertical drag handle for the sheet
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .draggable(
                state = rememberDraggableState { delta -> onDrag(delta) },
                orientation = Orientation.Vertical,
                onDragStopped = { onDragEnd() }
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and title sit in their own row, so SpaceBetween pushes only the cancel button
        // to the far edge.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(imageVector = Icons.Default.Route, contentDescription = null, modifier = Modifier.size(20.dp), tint = AppColors.Primary)
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "Plan Route",
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // The cancel button exists only while loading. Otherwise the row holds just the title
        // group.
        if (isLoading) {
            TextButton(onClick = onCancel) {
                CancelButtonLabel()
            }
        }
    }
}
