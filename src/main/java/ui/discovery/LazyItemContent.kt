/*
 * Draws one lazy-list row by casting the row's entry to the model the chosen card needs, so
 * callers must pass a list whose entries match kind; a mismatch fails with ClassCastException when
 * the row renders.
 */
package ui.discovery

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ralvevio.driverapp.domain.model.DriverNotification
import com.ralvevio.driverapp.domain.model.ServiceListing
import app.mapui.ListingItem
import app.mapui.MerchantCard as mapMerchantCard
import notifications.NotificationAction
import notifications.NotificationItem

/** Renders one row of a lazy list; [kind] selects the card used for the row's item. */
internal class LazyItemContent(
    private val items: List<*>,
    private val onSelect: (Any?) -> Unit,
    private val onAction: (Any?) -> Unit,
    private val kind: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Kinds 0 and 1 expect ServiceListing, 2 MerchantItem, 3 ListingItem; every other value,
        // negatives included, treats the row as a DriverNotification.
        when (kind) {
            0 -> {
                val listing = items[index] as ServiceListing
                ServiceCard(listing, onSelect, onAction)
            }

            1 -> {
                val listing = items[index] as ServiceListing
                MerchantServiceCard(listing, onSelect, onAction)
            }

            2 -> {
                val merchant = items[index] as MerchantItem
                MerchantCard(merchant, onSelect, onAction)
            }

            3 -> {
                val listingItem = items[index] as ListingItem
                mapMerchantCard(listingItem, onSelect, onAction)
            }

            else -> {
                val notification = items[index] as DriverNotification
                // Remembered so recomposition reuses the click handler until the notification or
                // either callback changes.
                val onClick = remember(notification, onSelect, onAction) {
                    NotificationAction(notification, onSelect, onAction)
                }
                // Keyed only on onSelect and the notification, so a changed onAction does not
                // rebuild the dismiss handler.
                val onDismiss = remember(onSelect, notification) {
                    app.ui.trips.IdCallbackAction(onSelect, notification, 5)
                }
                NotificationItem(notification, onClick, onDismiss)
            }
        }
    }
}
