/*
 * Renders a driver's notification feed in Jetpack Compose. NotificationsScreen derives unread,
 * read and total counts from the list and passes them, with the callbacks, to a list builder that
 * fills a single LazyColumn. NotificationItem turns one DriverNotification into a card: it picks
 * the icon and colors from the type, a badge from the priority and a readable time from the
 * timestamp, and caches each with remember keyed on that field. StatsCard draws a small tile with
 * an icon over a label over a number. The palette constants at the top keep the screen, card and
 * badge colors consistent, and the internal ones are visible to other files in the module.
 */
package notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LocalGasStation
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ralvevio.driverapp.domain.model.DriverNotification

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Accent and tint colors come in pairs: the tint fills the circle behind an icon and the accent
 * colors the icon itself.
 */
internal val requestAccentColor: Color = Color(0xFF3B82F6)

internal val requestTintColor: Color = Color(0xFFDBEAFE)

/**
 * The fuel pair also styles booking_accepted notifications and any other type containing "fuel".
 */
internal val fuelAccentColor: Color = Color(0xFF22C55E)

internal val fuelTintColor: Color = Color(0xFFDCFCE7)

/**
 * Also reused for the urgent priority badge.
 */
internal val rejectedAccentColor: Color = Color(0xFFEF4444)

internal val rejectedTintColor: Color = Color(0xFFFEE2E2)

/**
 * Used only for the high priority badge, at full strength for the label and at 15% alpha behind
 * it.
 */
private val highPriorityColor: Color = Color(0xFFF97316)

private val completedAccentColor: Color = Color(0xFF8B5CF6)

private val completedTintColor: Color = Color(0xFFEDE9FE)

internal val primaryTextColor: Color = Color(0xFF0F172A)

internal val secondaryTextColor: Color = Color(0xFF6B7280)

/**
 * Outline for stats tiles and for read notification cards; unread cards get no visible border.
 */
private val borderColor: Color = Color(0xFFE5E7EB)

private val screenBackgroundColor: Color = Color(0xFFF9FAFB)

@Composable
fun NotificationsScreen(
    isLoading: Boolean,
    notifications: List<DriverNotification>,
    message: String?,
    onItemClick: (DriverNotification) -> Unit,
    onMarkAllRead: () -> Unit,
    onItemAction: (DriverNotification) -> Unit,
    modifier: Modifier
) {
    // A null isRead counts as unread, so only a non-null value other than 0 marks an item read
    // here. For example, 10 notifications with 3 unread give readCount 7.
    val unreadCount = notifications.count { (it.isRead ?: 0) == 0 }
    val total = notifications.size
    val readCount = total - unreadCount
    // The 16dp content padding and the 12dp spacing apply to every item the builder emits, so the
    // items need no margins of their own.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(screenBackgroundColor),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The value returned by NotificationsList is invoked with this LazyListScope as its
        // argument, so the list content is added directly into this LazyColumn.
        NotificationsList(
            isLoading = isLoading,
            message = message,
            notifications = notifications,
            unreadCount = unreadCount,
            onMarkAllRead = onMarkAllRead,
            totalCount = total,
            readCount = readCount,
            onItemClick = onItemClick,
            onItemAction = onItemAction
        ).invoke(this)
    }
}

/**
 * Draws a white rounded tile with a tinted circular icon, a one-line label and the value printed
 * as a plain integer. The caller's modifier is applied first, so sizing set by the caller comes
 * before the clip, background and border.
 */
@Composable
fun StatsCard(
    icon: ImageVector,
    iconBg: Color,
    iconColor: Color,
    label: String,
    value: Int,
    modifier: Modifier
) {
    // Clip comes before background so the white fill follows the 12dp corners, and the border uses
    // the same shape so the outline matches.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .border(1.dp, borderColor, RoundedCornerShape(12.dp))
            .padding(horizontal = 8.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(iconBg),
            contentAlignment = Alignment.Center
        ) {
            Icon(icon, contentDescription = null, tint = iconColor, modifier = Modifier.size(18.dp))
        }
        Spacer(Modifier.height(6.dp))
        Text(label, color = secondaryTextColor, fontSize = 12.sp, maxLines = 1)
        Text(value.toString(), color = primaryTextColor, fontWeight = FontWeight.Bold, fontSize = 20.sp)
    }
}

/**
 * Card for one notification. Tapping the card or its action button calls onClick; the mark-read
 * button, shown only for unread items, calls onMarkRead.
 */
@Composable
fun NotificationItem(
    notification: DriverNotification,
    onClick: () -> Unit,
    onMarkRead: () -> Unit
) {
    // Exact type names are matched first, so "fuel_order_ready" gets its own branch before the
    // generic rules. The Triple is cached per notificationType, so recomposition rebuilds it only
    // when the type changes.
    val (icon, iconBg, iconTint) = remember(notification.notificationType) {
        when (notification.notificationType) {
            "booking_request" -> Triple(Icons.Default.ShoppingCart, requestTintColor, requestAccentColor)
            "booking_accepted" -> Triple(Icons.Default.CheckCircle, fuelTintColor, fuelAccentColor)
            "booking_rejected" -> Triple(Icons.Default.Cancel, rejectedTintColor, rejectedAccentColor)
            "booking_completed" -> Triple(Icons.Default.Flag, completedTintColor, completedAccentColor)
            "fuel_order_ready" -> Triple(Icons.Default.LocalGasStation, fuelTintColor, fuelAccentColor)
            else -> {
                // A null type becomes an empty string, which fails both the prefix and the
                // substring test and falls through to the grey Info icon.
                val type = notification.notificationType.orEmpty()
                when {
                    // The prefix test wins over the fuel test. A type such as "trip_fuel_stop"
                    // gets the truck icon, while "fuel_low" gets the gas-station icon.
                    type.startsWith("trip_") -> Triple(
                        Icons.Default.LocalShipping,
                        Color(0xFFEDE9FE),
                        Color(0xFF6D28D9)
                    )
                    type.contains("fuel") -> Triple(
                        Icons.Default.LocalGasStation,
                        fuelTintColor,
                        fuelAccentColor
                    )
                    else -> Triple(Icons.Default.Info, Color(0xFFF3F4F6), secondaryTextColor)
                }
            }
        }
    }

    // Matching is exact and case-sensitive, so null, "normal" or "URGENT" all yield null and no
    // badge is drawn.
    val priority = remember(notification.priority) {
        when (notification.priority) {
            "urgent" -> "Urgent" to rejectedAccentColor
            "high" -> "High" to highPriorityColor
            else -> null
        }
    }

    // Parses the stored timestamp in the default time zone and reformats it as abbreviated month,
    // day, year, "at" and a 12-hour time with AM/PM, with month names from the default locale. A
    // null createdAt yields "Just now", and text that does not fit the input pattern throws and
    // yields "Recently".
    val createdAt = remember(notification.createdAt) {
        try {
            // The formatters are created inside the remember block, so each cached value is
            // computed with its own instances.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat("MMM d, yyyy 'at' h:mm a", Locale.getDefault())
            notification.createdAt?.let { inputFormat.parse(it)?.let { date -> outputFormat.format(date) } }
                ?: "Just now"
        } catch (_: Exception) {
            "Recently"
        }
    }

    // Only exactly 1 counts as read for styling, so null is rendered as unread.
    val isRead = notification.isRead == 1

    // Clip comes before both backgrounds so the fills respect the rounded corners. Clickable comes
    // before padding so the whole card, padding included, reacts to taps.
    val cardModifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(12.dp))
        .background(Color.White)
        .then(
            if (!isRead) {
                // Unread cards layer a 30% alpha blue wash over the white fill. The zero-width
                // transparent border draws nothing, which leaves these cards without an outline.
                Modifier
                    .background(requestTintColor.copy(alpha = 0.3f))
                    .border(0.dp, Color.Transparent, RoundedCornerShape(12.dp))
            } else {
                Modifier
                    .border(1.dp, borderColor, RoundedCornerShape(12.dp))
            }
        )
        .clickable(onClick = onClick)
        .padding(16.dp)

    Column(modifier = cardModifier) {
        // Top alignment keeps the icon level with the title when the message wraps to two lines.
        // The text column takes the remaining width through its weight, so long text is cut with
        // an ellipsis instead of pushing the icon aside.
        Row(verticalAlignment = Alignment.Top) {
            // Icon
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(iconBg),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = iconTint,
                    modifier = Modifier.size(20.dp)
                )
            }
            Spacer(Modifier.width(12.dp))

            // Content
            Column(modifier = Modifier.weight(1f)) {
                // Unread titles are bold and read ones semibold; both are cut to one line with an
                // ellipsis.
                Text(
                    text = notification.title.orEmpty(),
                    color = primaryTextColor,
                    fontWeight = if (!isRead) FontWeight.Bold else FontWeight.SemiBold,
                    fontSize = 15.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = notification.message.orEmpty(),
                    color = secondaryTextColor,
                    fontSize = 13.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(Modifier.height(8.dp))

                // Time + priority badge
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Icons.Default.Schedule,
                            contentDescription = null,
                            tint = secondaryTextColor,
                            modifier = Modifier.size(12.dp)
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(createdAt, color = secondaryTextColor, fontSize = 11.sp)
                        // The badge appears only when the priority mapped to a label and a color;
                        // the 999dp corners round it into a pill.
                        priority?.let { (label, color) ->
                            Spacer(Modifier.width(8.dp))
                            Box(
                                modifier = Modifier
                                    .background(color.copy(alpha = 0.15f), RoundedCornerShape(999.dp))
                                    .padding(horizontal = 6.dp, vertical = 2.dp)
                            ) {
                                Text(label, color = color, fontSize = 10.sp, fontWeight = FontWeight.Medium)
                            }
                        }
                    }

                    // Actions
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (!isRead) {
                            TextButton(
                                onClick = onMarkRead,
                                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
                                content = NotificationItemContent.markRead
                            )
                        }
                        // An action button appears when there is a non-blank actionUrl or any
                        // relatedOrderId, and it calls the same onClick as the card.
                        val hasAction = !notification.actionUrl.isNullOrBlank() ||
                                notification.relatedOrderId != null
                        if (hasAction) {
                            // The gap is needed only when the mark-read button sits to its left.
                            if (!isRead) Spacer(Modifier.width(8.dp))
                            Button(
                                onClick = onClick,
                                modifier = Modifier.widthIn(min = 102.dp),
                                shape = RoundedCornerShape(6.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = primaryTextColor,
                                    contentColor = Color.White
                                ),
                                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
                                content = NotificationItemContent.action
                            )
                        }
                    }
                }
            }
        }

        // Unread cards end with a 3dp blue bar under the content, a further read-state cue
        // alongside the tint and the bold title.
        if (!isRead) {
            Spacer(Modifier.height(4.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp)
                    .clip(RoundedCornerShape(999.dp))
                    .background(requestAccentColor)
            )
        }
    }
}
