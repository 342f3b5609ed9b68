/*
 * Renders one fuel order's detail page: a top bar with a Back button, then a spinner, a message,
 * or a scrolling list of cards, depending on the loading flag and on whether the payload holds an
 * order. FuelOrderDetailScreen picks the state and builds the list. FuelDetailSection wraps each
 * titled group in a card, FuelDetailRow lays out one label and value pair inside it, and
 * FuelEventRow draws one event card. All state comes in as parameters, so the caller decides when
 * to reload and what error text to pass.
 */
package melvolin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralvevio.driverapp.domain.model.FuelOrderDetailPayload
import com.ralvevio.driverapp.domain.model.FuelOrderEvent

@Composable
fun FuelEventRow(event: FuelOrderEvent) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
        ),
    ) {
        Column(modifier = Modifier.padding(10.dp)) {
            Text(
                text = event.label(),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
            )
            // A null, empty or whitespace-only reason is skipped together with its spacer, so the
            // card has no blank gap.
            event.reason?.takeIf { it.isNotBlank() }?.let { reason ->
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = reason,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = buildString {
                    append(event.formattedTimestamp())
                    // With a non-blank user name the footer reads "<timestamp> • by X"; otherwise
                    // it holds only the timestamp.
                    event.user_name?.takeIf { it.isNotBlank() }?.let { append(" • by $it") }
                },
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.outline,
            )
        }
    }
}

/**
 * Chooses one of three bodies below the top bar. Loading wins even when a payload is already
 * present, so a reload hides the old content until it finishes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FuelOrderDetailScreen(
    loading: Boolean,
    payload: FuelOrderDetailPayload?,
    error: String?,
    onBack: () -> Unit,
    modifier: Modifier,
) {
    // Null when either the payload or its order is missing, and both cases fall through to the
    // not-found branch.
    val order = payload?.fuelOrder
    Column(modifier.fillMaxSize()) {
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = onBack) { Text("Back") }
            },
        )
        when {
            loading -> {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
            order == null -> {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // Shows the caller's error when it has text, and otherwise a fixed not-found
                    // message.
                    Text(error?.takeIf { it.isNotBlank() } ?: "Fuel order not found.")
                }
            }
            else -> {
                LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    item {
                        FuelDetailSection(title = "Summary") {
                            FuelDetailRow("Order #", order.number())
                            }
                        }
                    // Then the order's sections as the list kinds of ScreenActionLambda lay them out: status,
                    // the load error, the voucher, the details, the partner (when any of its fields has
                    // text) and the events.
                    item(content = fuelOrderStatusRowContent(order))
                    // An error that arrives while an order is loaded is shown inline in the list
                    // rather than replacing it.
                    if (!error.isNullOrBlank()) {
                        item { Text(error, color = MaterialTheme.colorScheme.error) }
                    }
                    // The voucher card appears only when the order has one, and its PIN and
                    // redeemed rows are left out when those values are null.
                    order.voucher?.let { voucher ->
                        item {
                            FuelDetailSection(title = "Voucher") {
                                FuelDetailRow("Number", voucher.number)
                                voucher.pin?.let { FuelDetailRow("PIN", it) }
                                FuelDetailRow("Status", voucher.status)
                                voucher.redeemedAt?.let { FuelDetailRow("Redeemed", it) }
                            }
                        }
                    }
                    item(content = fuelOrderDetailSectionContent(order))
                    // The partner card is added when at least one of these three fields has
                    // non-blank text.
                    if (!order.partnerName.isNullOrBlank() || !order.locationName.isNullOrBlank() || !order.locationAddress.isNullOrBlank()) {
                        item(content = fuelOrderFuelPartnerSectionContent(order))
                    }
                    // A null event list counts as empty, so neither the heading nor any rows are
                    // emitted.
                    val events = payload.events.orEmpty()
                    if (events.isNotEmpty()) {
                        item { Text("Events", fontWeight = FontWeight.SemiBold) }
                        // Rows are addressed by position with no key, so each row follows the
                        // index order of the events list.
                        items(events.size) { position -> FuelEventRow(events[position]) }
                    }
                    }
                }
        }
    }
}

/**
 * Wraps a titled group of rows in a full-width card. The content lambda runs inside the card's
 * Column, so the rows stack under the title.
 */
@Composable
fun FuelDetailSection(title: String, content: @Composable ColumnScope.() -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column {
            Text(
                text = title
            )
            content()
        }
    }
}
/**
 * Gives the label the left 40% of the width and the value, aligned to the end, the remaining 60%.
 * Long text wraps inside its own share instead of pushing the other text aside.
 */
@Composable
fun FuelDetailRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.outline,
            modifier = Modifier.weight(0.4f),
        )
        Text(
            text = value,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.weight(0.6f),
            textAlign = TextAlign.End,
        )
    }
}
