package notifications

import com.ralvevio.driverapp.domain.model.DriverNotification

/** A notification row's tap: hands the notification to [onOpen]. */
internal class NotificationAction(
    private val notification: DriverNotification,
    @Suppress("UNUSED_PARAMETER") onSelect: (Any?) -> Unit,
    private val onOpen: (Any?) -> Unit,
) : () -> Unit {
    override fun invoke() = onOpen(notification)
}
