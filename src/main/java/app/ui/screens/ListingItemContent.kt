package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ops.SavedRouteCard
import ui.discovery.locationServiceCard
import com.ralvevio.driverapp.domain.model.BusinessLocation
import com.ralvevio.driverapp.domain.model.DriverRoute
import com.ralvevio.driverapp.domain.model.ServiceListing

// Item content for lazy lists; sne_type selects which kind of row is drawn
// and how the three captured values are interpreted.
class CreateOrderAction(
    private val items: List<*>,
    private val onClick: Any?,
    private val onConfirm: Any?,
    private val onDismiss: Any?,
    private val sne_type: Int,
) {
    /**
     * The three captured values hold different types for each sne_type, and these casts are
     * unchecked. A mismatched pairing surfaces as a ClassCastException during composition.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // sne_type 0 draws restock rows, 1 draws service listing cards, and any other value draws
        // saved route cards.
        when (sne_type) {

            0 -> {
                val item = items[index] as RestockItem
                // Keyed on item, so a row rebuilds its handler when a different item lands at this
                // index. A tap selects the item, clears the string state to "" and sets the flag
                // to false.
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
                    // weight(1f) gives the label all remaining width, pushing the code to the
                    // row's end.
                    Text(item.label, modifier = Modifier.weight(1f), color = GeoPoint3.labelColor)
                    Text("+${item.code}", color = GeoPoint3.codeColor, fontSize = 13.sp)
                }
            }

            1 -> {
                val l = items[index] as ServiceListing
                locationServiceCard(
                    listing = l,
                    merchantName = (onClick as BusinessLocation).businessName ?: "Merchant",
                    onBook = onConfirm as (Any?) -> Unit,
                    onReview = onDismiss as (Any?, Any?, Any?, Any?) -> Unit
                )
            }

            else -> {val route = items[index] as DriverRoute
                val startRoute = onClick as (DriverRoute) -> Unit
                val editRoute = onConfirm as (DriverRoute) -> Unit
                val deleteRoute = onDismiss as (DriverRoute) -> Unit
                // Keyed on both callback and route, so each handler stays stable across
                // recompositions and still calls the current callback for the current route.
                SavedRouteCard(
                    route      = route,
                    onStart    = remember(startRoute, route) { { startRoute(route) } },
                    onEdit     = remember(editRoute, route) { { editRoute(route) } },
                    onDelete   = remember(deleteRoute, route) { { deleteRoute(route) } },
                )}
        }
    }
}
