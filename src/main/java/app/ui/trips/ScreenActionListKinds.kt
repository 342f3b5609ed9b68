package app.ui.trips

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.platform.UriHandler
import app.ui.common.IndexedItemContent
import app.ui.nav.ItemKeySelector
import app.ui.ops.ComposableSingletonsRouteC
import com.ralvevio.driverapp.domain.model.FuelOrder
import com.ralvevio.driverapp.domain.model.FuelOrderDetailPayload
import com.ralvevio.driverapp.domain.model.FuelOrderVoucher
import com.ralvevio.driverapp.domain.model.OrderSummary
import ui.discovery.ListRowContentLambda
import ui.discovery.ModelSelector
import ui.fuelnetwork.ActionContentLambda
import melvolin.DetailSectionItems
import melvolin.FuelOrderContent
import melvolin.FuelOrderVoucherContent

/**
 * ScreenActionLambda's list-building kinds 5, 6, 7 and 9, kept apart (and out of the build) while
 * the item content classes they draw with exist nowhere.
 */
@Suppress("UNCHECKED_CAST")
internal fun screenActionListKind(list: Any?, map: Any?, mutableState: Any?, caseIndex: Int, obj: Any?): Any? {
        when (caseIndex) {
            5 -> {
                val items = mutableState as List<Any?>
                val selected = list as Int?
                val callback = map as (Any?) -> Any?
                val scope = obj as LazyListScope
                // The header goes first, ahead of the keyed rows, so row positions start after it.
                scope.item { ItemContentLambda(10, selected, callback)(this) }
                val keySelector = ItemKeySelector(28)
                scope.items(items.size, ItemKeyLambda(6, keySelector, items), ListItemTypeLambda(items, 9)) { position ->
                    IndexedItemContent(items, selected, callback, 1)(this, position)
                }
                return Unit
            }
            6 -> {
                val str2 = list as String?
                val fuelOrder = map as FuelOrder
                val fuelOrderDetailPayload = mutableState as FuelOrderDetailPayload
                val LazyColumn = obj as LazyListScope
                LazyColumn.item { FuelOrderContent(fuelOrder, 4)(this) }
                // The text item is shown only for a non-null, non-blank string.
                if (str2 != null && !str2.isBlank()) {
                    LazyColumn.item { TextItemContent(str2, 15)(this) }
                }
                val fuelOrderVoucher: FuelOrderVoucher? = fuelOrder.voucher
                if (fuelOrderVoucher != null) {
                    LazyColumn.item { FuelOrderVoucherContent(fuelOrderVoucher, 0)(this) }
                }
                LazyColumn.item { FuelOrderContent(fuelOrder, 0)(this) }
                // The partner and location section appears only if at least one of its three
                // fields has text.
                if (!fuelOrder.partnerName.isNullOrBlank() || !fuelOrder.locationName.isNullOrBlank() || !fuelOrder.locationAddress.isNullOrBlank()) {
                    LazyColumn.item { FuelOrderContent(fuelOrder, 1)(this) }
                }
                val events2: List<Any?> = fuelOrderDetailPayload.events ?: emptyList()
                // The events header is skipped when there are no events. A null events list counts
                // as empty.
                if (events2.isNotEmpty()) {
                    LazyColumn.item(content = DetailSectionItems.eventsHeader)
                    // Event rows get no key here, so they are keyed by position.
                    LazyColumn.items(events2.size, null, ListItemTypeLambda(events2, 15)) { position ->
                        EventItemContent(events2, 6)(this, position)
                    }
                }
                // The footer is always added, whatever sections came before it.
                LazyColumn.item(content = DetailSectionItems.footer)
                return Unit
            }
            7 -> {
                val items = mutableState as List<Any?>
                val firstCallback = list as (Any?) -> Any?
                val secondCallback = map as (Any?) -> Any?
                val scope = obj as LazyListScope
                val keySelector = ModelSelector(21)
                scope.items(items.size, ItemKeyLambda(13, keySelector, items), ListItemTypeLambda(items, 17)) { position ->
                    ListRowContentLambda(items, firstCallback, secondCallback, 3)(this, position)
                }
                return Unit
            }
            9 -> {
                val orderSummary = list as OrderSummary?
                val onAction = map as () -> Unit
                val uriHandler = mutableState as UriHandler
                val scope = obj as LazyListScope
                scope.item { ActionContentLambda(3, onAction)(this) }
                // With no summary, only the top action and the empty state are shown.
                if (orderSummary == null) {
                    scope.item(content = ComposableSingletonsRouteC.emptyState)
                } else {
                    scope.item { ValueContentLambda(orderSummary, 24)(this) }
                    scope.item { ItemContentLambda(13, orderSummary, uriHandler)(this) }
                    scope.item { ActionContentLambda(4, onAction)(this) }
                    scope.item(content = ComposableSingletonsRouteC.footer)
                }
                return Unit
            }
            else -> return null
        }
}
