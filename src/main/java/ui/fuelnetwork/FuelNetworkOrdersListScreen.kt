/*
 * Renders the fuel network order history as a lazy list: a header, then a loading row, an error
 * card with a Retry button, or an empty-state card, followed by one clickable card per order. Each
 * card shows the order reference, the request time, a status chip, the paying currency and the
 * budget amount. The status chip maps server status strings to labels and background colours.
 */
package ui.fuelnetwork

import app.ui.trips.IdCallbackAction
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Receipt
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ralvevio.driverapp.domain.model.FuelNetworkOrder

@Composable
internal fun FuelNetworkOrdersListScreen(loading: Boolean, networks: List<FuelNetworkOrder>, error: String?, onBack: () -> Unit, onSelect: (Long) -> Unit, onRetry: () -> Unit, modifier: Modifier) {
    Box(modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            item {
                trHeader("My Network Orders", onBack)
            }

            // The loading row is added above the error and the orders, not in place of them, so
            // any orders already in the list stay visible while loading.
            if (loading) {
                item {
                    trLoading()
                }
            }

            // A non-null error adds one item holding the card, a spacer and a Retry button that
            // calls onRetry, and the orders below it still render.
            error?.let { value ->
                item {
                    trErrorCard(value)
                    Spacer(Modifier.height(8.dp))

                    OutlinedButton(onClick = onRetry, modifier = Modifier.fillMaxWidth()) {
                        Text("Retry")
                    }
                }
            }

            // The empty card needs all three conditions, so an empty list shows only the loading
            // row while loading and only the error card after an error.
            if (!loading && networks.isEmpty() && error == null) {
                item {
                    trEmptyCard("No Network orders yet", "Your order history will appear here after you purchase Network fuel.", Icons.Outlined.Receipt)
                }
            }
            // The keys are the order ids, so ids must be unique within the list or Compose rejects
            // the duplicate key. The click callback is an IdCallbackAction built from onSelect,
            // the order and 2.
            items(items = networks, key = { order -> order.id }) { order ->
                FuelNetworkOrderCard(order = order, onClick = IdCallbackAction(onSelect, order, 2))
            }
        }
    }
}

@Composable
private fun FuelNetworkOrderCard(order: FuelNetworkOrder, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Card(modifier = modifier.fillMaxWidth().clickable(onClick = onClick), shape = RoundedCornerShape(12.dp), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHighest)) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    // This falls back to the numeric id: an order with id 42 and no reference
                    // reads "Fuel order #42".
                    Text(order.orderReference ?: "Fuel order #${order.id}", fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Text("Requested ${trDateTime(order.createdAt)}", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }

                FuelNetworkStatusChip(order.status)
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Pay from ${order.currencyCode}", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 2, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f))
            }

            // The amount is the server's decimal text, shown with its currency.
            trMoney("Fuel budget", order.customerGrossValue, order.currencyCode)
        }
    }
}

@Composable
internal fun FuelNetworkStatusChip(status: String?, modifier: Modifier = Modifier) {
    // Both null and the empty string read as pending. An unknown status such as "on_hold" becomes
    // "On hold" by swapping underscores for spaces and capitalising the first letter. status is
    // non-null in the else branch because null is matched above.
    val label = when (status) {
        "pending", null, "" -> "Waiting for supplier"
        "accepted" -> "Voucher ready"
        "partially_redeemed" -> "Partly collected"
        "completed" -> "Completed"
        "expired" -> "Expired"
        "rejected" -> "Rejected"
        "disputed" -> "Disputed"
        "reversed" -> "Reversed"
        "cancelled" -> "Cancelled"
        else -> status.replace('_', ' ').replaceFirstChar { character -> character.uppercase() }
    }

    // Only completed uses a fixed colour that ignores the theme. Pending, partially redeemed,
    // disputed, reversed and unknown statuses all share secondaryContainer.
    val color = when (status) {
        "completed" -> Color(0xFFD1FAE5)
        "accepted" -> MaterialTheme.colorScheme.primaryContainer
        "expired", "rejected", "cancelled" -> MaterialTheme.colorScheme.errorContainer
        else -> MaterialTheme.colorScheme.secondaryContainer
    }

    // maxLines 1 keeps even a long unknown status on a single line inside the chip.
    Surface(modifier = modifier, shape = RoundedCornerShape(8.dp), color = color) {
        Text(label, modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp), style = MaterialTheme.typography.labelSmall, maxLines = 1)
    }
}
