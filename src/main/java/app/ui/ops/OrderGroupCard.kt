package app.ui.ops

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralvevio.driverapp.domain.model.GroupedOrderHistory
import com.ralvevio.driverapp.domain.model.OrderSummary
import ui.SignatureSwitchContent

/**
 * One checkout of the order history: its header hands the group to [onEdit] (the receipt), each
 * order row hands its order to [onDelete] (the details), and a pending order's Cancel hands its id
 * to [onClick]; Cancel is disabled while [expanded] (a cancellation runs).
 */
@Composable
fun orderGroupCard(
    group: GroupedOrderHistory,
    expanded: Boolean,
    onClick: (Any?) -> Unit,
    onEdit: (Any?) -> Any?,
    onDelete: (Any?) -> Any?,
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(
                text = "${group.orderDate ?: ""}  ·  ${formatStatus(group.overallStatus)}  ·  ${money(group.totalAmount)}",
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.fillMaxWidth().clickable { onEdit(group) },
            )
            group.orders.forEach { order -> orderHistoryRow(order, expanded, { onDelete(order) }) { onClick(order.id) } }
        }
    }
}

@Composable
private fun orderHistoryRow(order: OrderSummary, cancelling: Boolean, onOpen: () -> Unit, onCancel: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onOpen),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text("${order.businessName ?: "Merchant"} · ${order.bookingReference ?: ""}")
            Text("${formatStatus(order.orderStatus)} · ${money(order.grandTotal)}")
        }
        // The server cancels only pending orders.
        if (order.orderStatus.equals("pending", ignoreCase = true)) {
            TextButton(onClick = onCancel, enabled = !cancelling) { SignatureSwitchContent(cancelling, 23) }
        }
    }
}
