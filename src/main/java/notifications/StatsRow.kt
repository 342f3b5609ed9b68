/*
 * Shows total, unread and read counts as three equal-width cards side by side, each with its own
 * icon and a tint and accent color pair drawn from shared color values. The numbers are displayed
 * exactly as passed in. This class neither computes them nor checks them against each other.
 */
package notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.MailOutline
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class StatsRow(
    private val totalCount: Int,
    private val unreadCount: Int,
    private val readCount: Int,
) {
    @Composable
    fun Content() {
        // spacedBy puts 12 dp between the cards, and the three weight(1f) modifiers split the rest
        // evenly. On a 360 dp row, each card gets (360 − 2 × 12) / 3 = 112 dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            StatsCard(
                icon = Icons.Default.Notifications,
                iconBg = requestTintColor,
                iconColor = requestAccentColor,
                label = "Total",
                value = totalCount,
                modifier = Modifier.weight(1f),
            )
            StatsCard(
                icon = Icons.Default.MailOutline,
                iconBg = rejectedTintColor,
                iconColor = rejectedAccentColor,
                label = "Unread",
                value = unreadCount,
                modifier = Modifier.weight(1f),
            )
            StatsCard(
                icon = Icons.Default.CheckCircle,
                iconBg = fuelTintColor,
                iconColor = fuelAccentColor,
                label = "Read",
                value = readCount,
                modifier = Modifier.weight(1f),
            )
        }
    }
}
