/*
 * Fills a lazy list in a fixed order: header, stats row, exactly one body state, then a bottom
 * spacer. The body is chosen by priority: loading, then error message, then empty list, then
 * items, so a non-blank message hides any notifications passed in. The class is itself the
 * (LazyListScope) -> Unit content lambda, so a caller can hand an instance straight to a lazy list
 * builder.
 */
package notifications

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralvevio.driverapp.domain.model.DriverNotification

/**
 * Lazy list content for the notifications screen: header, stats,
 * then a loading, error, empty or item state, and a bottom spacer.
 */
internal class NotificationsList(
    private val isLoading: Boolean,
    private val message: String?,
    private val notifications: List<DriverNotification>,
    private val unreadCount: Int,
    private val onMarkAllRead: () -> Unit,
    private val totalCount: Int,
    private val readCount: Int,
    private val onItemClick: (DriverNotification) -> Unit,
    private val onItemAction: (DriverNotification) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(content: LazyListScope) {
        content.item {
            NotificationHeader(unreadCount, onMarkAllRead).Content()
        }
        content.item {
            StatsRow(totalCount, unreadCount, readCount).Content()
        }

        when {
            isLoading -> content.item { NotificationsLoadingState() }
            // A null, empty or whitespace-only message counts as no error and falls through to the
            // empty and item checks.
            message != null && !message.isBlank() -> content.item { NotificationsErrorState(message) }
            notifications.isEmpty() -> content.item { NotificationsEmptyState() }
            else -> {
                // Rows are keyed by notification id, so ids must be unique within the list, since
                // duplicate keys make the lazy list throw. Each click reads notifications[index]
                // when it fires, from the list this instance was built with.
                content.items(
                    count = notifications.size,
                    key = { index: Int -> notifications[index].id },
                    contentType = { null },
                ) { index: Int ->
                    NotificationItem(
                        notification = notifications[index],
                        onClick = { onItemClick(notifications[index]) },
                        onMarkRead = { onItemAction(notifications[index]) },
                    )
                }
            }
        }

        // Adds 100 dp of empty scroll room after the last row, whichever body state was shown.
        content.item {
            Spacer(modifier = Modifier.height(100.dp))
        }
    }
}
