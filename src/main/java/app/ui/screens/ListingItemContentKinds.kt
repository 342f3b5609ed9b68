/*
 * Draws one lazy-list item, chosen by sne_type, from items and three loosely typed handles. Type 0
 * reads the handles as mutable states and draws a clickable row that writes into them; type 1
 * reads them as a business location and two callbacks for locationServiceCard; other types draw
 * nothing. A handle of the wrong type makes composition throw ClassCastException.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.discovery.locationServiceCard
import com.ralvevio.driverapp.domain.model.BusinessLocation
import com.ralvevio.driverapp.domain.model.ServiceListing
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * ListingItemContent's types 0 and 1, moved out of the built class: type 0's restock rows
 * (RestockItem, GeoPoint3's label and code colours) and type 1's locationServiceCard exist nowhere,
 * and nothing in the tree builds these types (the location view that would, LocationViewListContent,
 * is left out).
 */
class ListingItemContentKinds(
    private val items: List<*>,
    private val onClick: Any?,
    private val onConfirm: Any?,
    private val onDismiss: Any?,
    private val sne_type: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (sne_type) {

            0 -> {
                // index must lie inside items, or the read throws before anything is drawn.
                val item = items[index] as RestockItem
                // Remembered per item, so recomposition keeps the same click lambda; a click
                // selects the item, resets the text state to empty and sets the flag to false.
                val onItemClick = remember(item) {
                    {
                        (onClick as MutableState<RestockItem?>).value = item
                        (onConfirm as MutableState<String>).value = ""
                        (onDismiss as MutableState<Boolean>).value = false
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onItemClick)
                        .padding(horizontal = 16.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(item.icon, fontSize = 20.sp)
                    Spacer(Modifier.width(12.dp))
                    // weight(1f) takes the leftover width, pushing the code to the row's end.
                    Text(item.label, modifier = Modifier.weight(1f), color = GeoPoint3.labelColor)
                    // A code of 5 shows as "+5".
                    Text("+${item.code}", color = GeoPoint3.codeColor, fontSize = 13.sp)
                }
            }

            1 -> {
                val l = items[index] as ServiceListing
                // The merchant name falls back to "Merchant" when businessName is null.
                locationServiceCard(
                    listing = l,
                    merchantName = (onClick as BusinessLocation).businessName ?: "Merchant",
                    onBook = onConfirm as (Any?) -> Unit,
                    onReview = onDismiss as (Any?, Any?, Any?, Any?) -> Unit
                )
            }

        }
    }
}
