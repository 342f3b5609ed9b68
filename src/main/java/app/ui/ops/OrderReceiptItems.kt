/*
 * Builds the receipt and order-details views from order summary data, turning nullable fields into
 * display text through displayOrNotAvailable, formatStatus and money. orderReceiptItems adds
 * lazy-list entries in a fixed order. OrderDetailsHeader lays one order out in the same card
 * modifier, and its contact rows become clickable only when their value is usable, opening links
 * through the given UriHandler.
 */
package app.ui.ops

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvevio.driverapp.domain.model.GroupedOrderHistory
import com.ralvevio.driverapp.domain.model.OrderSummary
import java.util.Locale

/** The receipt of one checkout: the session card, one row per merchant order, the total, back. */
fun LazyListScope.orderReceiptItems(group: GroupedOrderHistory, onBack: () -> Unit) {
    // OrderReceiptSection kind 0 comes before the order rows and kind 1 after them, matching the
    // card order described above.
    item { with(OrderReceiptSection(group, 0)) { invoke() } }
    // Rows are keyed by order id, so each row follows its order when the list changes; ids must be
    // unique within the group, as lazy lists reject repeated keys.
    items(group.orders, key = { it.id }) { order ->
        Column(
            modifier = card,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(text = displayOrNotAvailable(order.businessName), fontWeight = FontWeight.SemiBold)
            DetailsRow("Booking", displayOrNotAvailable(order.bookingReference))
            DetailsRow("Status", formatStatus(order.orderStatus))
            // A missing item count shows as 0.
            DetailsRow("Items", (order.itemsCount ?: 0).toString())
            DetailsRow("Amount", money(order.grandTotal), highlight = true)
        }
    }
    item { with(OrderReceiptSection(group, 1)) { invoke() } }
    item {
        OutlinedButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) { Text("Back to orders") }
    }
}

/** One order's merchant, booking and amount; the contact rows open the phone, mail or WhatsApp. */
@Composable
fun OrderDetailsHeader(summary: OrderSummary, onOpenRoute: () -> Unit, uriHandler: UriHandler) {
    Column(
        modifier = card,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = displayOrNotAvailable(summary.businessName), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        DetailsRow("Booking reference", displayOrNotAvailable(summary.bookingReference))
        DetailsRow("Status", formatStatus(summary.orderStatus))
        DetailsRow("Items", (summary.itemsCount ?: 0).toString())
        DetailsRow("Estimated arrival", displayOrNotAvailable(summary.estimatedArrival))
        DetailsRow("Ordered", displayOrNotAvailable(summary.createdAt))
        DetailsRow("Total", money(summary.grandTotal), highlight = true)
        // Trimmed so that an all-space number counts as empty: the row then shows
        // displayOrNotAvailable's text and gets no click handler, as email does below.
        val phone = summary.businessContactNumber?.trim()
        DetailsRow("Phone", displayOrNotAvailable(phone), onClick = phone?.takeIf { it.isNotEmpty() }?.let { { uriHandler.openUri("tel:$it") } })
        val email = summary.businessEmail?.trim()
        DetailsRow("Email", displayOrNotAvailable(email), onClick = email?.takeIf { it.isNotEmpty() }?.let { { uriHandler.openUri("mailto:$it") } })
        // Only digits reach the link, so "+1 (2) 3" opens wa.me/123, while the row shows the
        // number as stored; a number with no digits gets no handler.
        val whatsapp = summary.businessWhatsappNumber?.filter { it.isDigit() }
        DetailsRow("WhatsApp", displayOrNotAvailable(summary.businessWhatsappNumber), onClick = whatsapp?.takeIf { it.isNotEmpty() }?.let { { uriHandler.openUri("https://wa.me/$it") } })
        val address = summary.merchantAddress?.trim()
        // The address itself is not passed on; a non-empty address only enables onOpenRoute.
        DetailsRow("Address", displayOrNotAvailable(address), onClick = if (address.isNullOrEmpty()) null else onOpenRoute)
    }
}

/** The white, bordered card of the receipt rows and the order header. */
private val card = Modifier
    .fillMaxWidth()
    .border(1.dp, OrderDetailsBorder, RoundedCornerShape(12.dp))
    .background(Color.White, RoundedCornerShape(12.dp))
    .padding(16.dp)

/**
 * A null amount shows as zero. Grouping and decimal marks follow the device locale, so 1234.5
 * reads R1,234.50 in an English locale.
 */
internal fun money(amount: Double?): String = "R" + String.format(Locale.getDefault(), "%,.2f", amount ?: 0.0)
