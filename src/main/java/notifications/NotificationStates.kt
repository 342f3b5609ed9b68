/*
 * Small composables for the notifications screen: a spinner while loading, the error message in
 * the rejected accent colour, an empty-list text, the mark-all label, and the labels of a
 * notification card's two buttons.
 */
package notifications

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun NotificationsLoadingState() {
    CircularProgressIndicator(modifier = Modifier.padding(24.dp))
}

@Composable
fun NotificationsErrorState(message: String) {
    Text(message, color = rejectedAccentColor, modifier = Modifier.fillMaxWidth().padding(16.dp))
}

@Composable
fun NotificationsEmptyState() {
    Text("No notifications yet", color = secondaryTextColor, modifier = Modifier.fillMaxWidth().padding(16.dp))
}

@Composable
fun MarkAllReadLabel() {
    Text("Mark all read", fontSize = 13.sp)
}

/** The labels of a notification card's two buttons. */
object NotificationItemContent {
    /**
     * Both labels are typed as RowScope content, so each fits the content slot of a Material
     * button.
     */
    val markRead: @Composable RowScope.() -> Unit = { Text("Mark read", color = requestAccentColor, fontSize = 12.sp) }
    val action: @Composable RowScope.() -> Unit = { Text("View", color = Color.White, fontSize = 12.sp) }
}
