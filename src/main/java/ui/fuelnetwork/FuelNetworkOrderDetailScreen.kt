/*
 * Shows the details of one fuel order on a scrollable screen. The caller passes in the loading
 * flags, the order, an optional receipt, error and message text, and two callbacks. The only state
 * the screen holds itself is the dispute reason being typed. FuelNetworkOrderDetailScreen chooses
 * which sections to show from that input. It hands each label and value pair to DetailRow, which
 * hides empty rows, and hands a loaded receipt to ReceiptCard. Loading a receipt and submitting a
 * dispute go out through the callbacks, and their results appear only when the caller recomposes
 * with a new receipt, order, message or flags.
 */
package ui.fuelnetwork

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralvevio.driverapp.domain.model.FuelNetworkOrder
import com.ralvevio.driverapp.domain.model.FuelNetworkReceipt

@Composable
fun FuelNetworkOrderDetailScreen(
    isLoading: Boolean,
    isSubmittingDispute: Boolean,
    order: FuelNetworkOrder?,
    receipt: FuelNetworkReceipt?,
    error: String?,
    message: String?,
    onLoadReceipt: () -> Unit,
    onSubmitDispute: (String) -> Unit,
    modifier: Modifier
) {
    // The value is kept across recompositions by remember, but is lost once this composable leaves
    // composition. Nothing here clears it after onSubmitDispute is called.
    var disputeReason by remember { mutableStateOf("") }
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = order?.orderReference ?: "Fuel Order",
                style = MaterialTheme.typography.headlineSmall
            )
            // isNullOrBlank lets the compiler smart-cast message to a non-null String inside this
            // block. So the card appears only for text that contains something other than
            // whitespace.
            if (!message.isNullOrBlank()) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
                ) {
                    Text(text = message, style = MaterialTheme.typography.bodyMedium)
                }
            }
            if (!error.isNullOrBlank()) {
                Text(text = error, color = MaterialTheme.colorScheme.error)
            }

            // The spinner replaces the body only while the order is still missing. Once an order
            // exists, isLoading instead drives the receipt button, so reloading keeps the current
            // details on screen.
            if (isLoading && order == null) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else {
                // When loading has finished but order is still null, only the "Fuel Order" header,
                // any message or error, and the bottom spacer are shown.
                if (order != null) {
                    FuelNetworkStatusChip(order.status)
                    Spacer(modifier = Modifier.height(4.dp))

                    // takeIf turns a blank formatted string into null, so DetailRow leaves the row
                    // out instead of showing a label with nothing next to it.
                    DetailRow("Payment method", formatPaymentMethod(order.paymentMethod).takeIf { it.isNotBlank() })
                    DetailRow("Fuel type", formatFuelType(order.fuelType).takeIf { it.isNotBlank() })
                    DetailRow("Requested litres", order.requestedLitres?.let { formatLitres(it) })
                    DetailRow("Actual litres", order.actualLitres?.let { formatLitres(it) })
                    DetailRow("Price per litre", formatPrice(order.currencyCode, order.sellingPricePerLitre))
                    // customerGrossValue arrives as text. If it does not parse as a BigDecimal,
                    // the value is null and the row is hidden.
                    DetailRow(
                        label = "Gross value",
                        value = order.customerGrossValue?.toBigDecimalOrNull()?.setScale(2, java.math.RoundingMode.HALF_UP)?.let {
                            // For example, "1234.5" with code "EUR" is scaled to 1234.50 and
                            // formatted with Locale.US grouping as "1,234.50", giving "EUR
                            // 1,234.50". A blank code is dropped, leaving just "1,234.50".
                            listOfNotNull(
                                order.currencyCode?.takeIf { code -> code.isNotBlank() },
                                "%,.2f".format(java.util.Locale.US, it)
                            ).joinToString(" ")
                        }
                    )
                    DetailRow("Created", order.createdAt?.let { formatDateTime(it) })
                    DetailRow("Completed", order.completedAt?.let { formatDateTime(it) })

                    // The voucher block appears only when voucher is non-null. Each missing field
                    // still gets its own line with "-", so the layout is always four lines.
                    order.voucher?.let { voucher ->
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(text = "Voucher", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHighest)
                        ) {
                            Text(
                                modifier = Modifier.padding(15.dp),
                                text = listOf(
                                    "Number: ${voucher.number ?: "-"}",
                                    "PIN: ${voucher.pin ?: "-"}",
                                    "Status: ${voucher.status ?: "-"}",
                                    voucher.expiresAt?.let { "Expires: ${formatDateTime(it)}" } ?: "Expires: -"
                                ).joinToString("\n"),
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }

                    // The match is an exact, case-sensitive comparison with "completed". The
                    // button stays until the caller supplies a receipt, and it shares isLoading
                    // with the initial order load.
                    if (order.status == "completed") {
                        Spacer(modifier = Modifier.height(8.dp))
                        if (receipt == null) {
                            Button(
                                onClick = onLoadReceipt,
                                enabled = !isLoading
                            ) {
                                Text(if (isLoading) "Loading receipt..." else "View receipt")
                            }
                        } else {
                            ReceiptCard(receipt)
                        }
                    }

                    Spacer(modifier = Modifier.height(8.dp))
                    val dispute = order.dispute
                    // A dispute whose status is null or blank counts as no dispute. For completed
                    // orders it falls through to the form below, so a new dispute can be entered.
                    if (dispute != null && !dispute.status.isNullOrBlank()) {
                        Text(text = "Dispute", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHighest)
                        ) {
                            // listOfNotNull leaves out blank reason and date parts. Because the
                            // guard above guarantees a status, the "Status:" line is always
                            // present.
                            Text(
                                modifier = Modifier.padding(16.dp),
                                text = listOfNotNull(
                                    dispute.status?.takeIf { it.isNotBlank() }?.let { "Status: $it" },
                                    dispute.reason?.takeIf { it.isNotBlank() }?.let { "Reason: $it" },
                                    dispute.openedAt?.takeIf { it.isNotBlank() }?.let {
                                        "Submitted: ${formatDateTime(it)}"
                                    }
                                ).joinToString("\n").ifBlank { "Dispute submitted." },
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    } else if (order.status == "completed") {
                        Text(text = "Dispute this transaction", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                        OutlinedTextField(
                            value = disputeReason,
                            onValueChange = { disputeReason = it },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text("Reason") }
                        )
                        // The untrimmed text is passed on. The button is enabled only when no
                        // submission is in progress and the reason contains something other than
                        // whitespace.
                        Button(
                            onClick = { onSubmitDispute(disputeReason) },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !isSubmittingDispute && disputeReason.isNotBlank()
                        ) {
                            Text(if (isSubmittingDispute) "Submitting..." else "Submit dispute")
                        }
                    }
                }

                // This spacer lives in the else branch, so it pads the end of the scroll content
                // only when the spinner is not showing.
                Spacer(modifier = Modifier.height(80.dp))
            }
        }
    }
}

/**
 * Emits a heading and a card as siblings, without a container of their own, so both take the
 * caller's Column spacing. Every line is always shown, with "-" for missing values. grossValue is
 * printed as received, without the scaling or grouping applied to the order's gross value. A null
 * currencyCode is dropped, so a receipt with neither currencyCode nor grossValue reads "Gross
 * value: -".
 */
@Composable
fun ReceiptCard(receipt: FuelNetworkReceipt) {
    Text(text = "Receipt", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHighest)
    ) {
        Text(
            modifier = Modifier.padding(14.dp),
            text = listOf(
                "Fuel type: ${formatFuelType(receipt.fuelType)}",
                receipt.litres?.let { "Litres: ${formatLitres(it)}" } ?: "Litres: -",
                "Gross value: ${listOfNotNull(receipt.currencyCode, receipt.grossValue ?: "-").joinToString(" ")}",
                receipt.completedAt?.let { "Completed: ${formatDateTime(it)}" } ?: "Completed: -"
            ).joinToString("\n"),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Returns before emitting anything when value is null or blank, so callers hide a row by passing
 * null. Otherwise the label sits on the left and the bold value on the right. The early return
 * also smart-casts value to String for the second Text.
 */
@Composable
fun DetailRow(label: String, value: String?) {
    if (value.isNullOrBlank()) return
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(text = label, style = MaterialTheme.typography.bodyMedium)
        Text(text = value, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
    }
}
