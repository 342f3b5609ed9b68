/*
 * Draws the top of the notifications screen: a title and subtitle on the left and, only while
 * unread notifications exist, a button that calls the given mark-all-read callback. The count and
 * callback are fixed at construction, so a caller builds a fresh instance with current values on
 * each composition, as NotificationsList does.
 */
package notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class NotificationHeader(
    private val unreadCount: Int,
    private val onMarkAllRead: () -> Unit,
) {
    @Composable
    fun Content() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the text column all the width the button leaves free, so a long
            // subtitle wraps instead of pushing the button off the row, and the 8 dp end padding
            // keeps the text clear of it.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(text = "Notifications", color = primaryTextColor, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                Text(
                    text = "Stay updated with your orders and activities",
                    color = secondaryTextColor,
                    fontSize = 13.sp,
                )
            }
            // The button is left out whenever the count is 0 or less, letting the text column fill
            // the row; for example, unreadCount 3 shows it and 0 hides it.
            if (unreadCount > 0) {
                // The button background reuses the title text color, with white label content.
                Button(
                    onClick = onMarkAllRead,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = primaryTextColor,
                        contentColor = Color.White,
                    ),
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                ) {
                    MarkAllReadLabel()
                }
            }
        }
    }
}
