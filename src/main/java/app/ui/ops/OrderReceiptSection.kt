/*
 * Draws one of two receipt cards for a grouped checkout history inside a lazy list, chosen by the
 * kind given at construction. Kind 0 gives a summary card with the checkout session id, a
 * reformatted order date, the status and the count of orders, and any other kind gives a single
 * total row. The instance is invoked as an extension on LazyItemScope, so it must be called from
 * inside a lazy list item block. Both cards share the same one dp border, white fill, twelve dp
 * rounded corners and sixteen dp padding.
 */
package app.ui.ops

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvevio.driverapp.domain.model.GroupedOrderHistory
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Only 0 is matched explicitly, so every other value of kind, negative numbers included, shows the
 * total card.
 */
class OrderReceiptSection(private val history: GroupedOrderHistory, private val kind: Int) {
    @Composable
    operator fun LazyItemScope.invoke() {
        when (kind) {
            0 -> {
                androidx.compose.foundation.layout.Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(1.dp, cardBorderColor, RoundedCornerShape(12.dp))
                        .background(Color.White, RoundedCornerShape(12.dp))
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Checkout Session: " + history.checkoutSessionId,
                        color = Color(0xFF111827),
                        fontWeight = FontWeight.SemiBold
                    )
                    // Held in a var because it is overwritten with the formatted text, the raw
                    // text or the placeholder before display.
                    var dateText = history.orderDate
                    // A null or blank date skips parsing entirely and shows "Unknown date".
                    if (dateText != null && !dateText.isBlank()) {
                        try {
                            // Both formats use the device's default locale, so month names in the
                            // output follow the device language.
                            val inputFormat: DateFormat =
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            val outputFormat: DateFormat =
                                SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault())
                            // Input must start with year-month-day, a space and a twenty-four-hour
                            // time with seconds; text that does not match makes parse throw, the
                            // catch keeps the raw value, and the card shows the date exactly as
                            // stored.
                            val date = inputFormat.parse(dateText)
                            dateText = if (date != null) {
                                outputFormat.format(date)
                            } else {
                                dateText
                            }
                        } catch (e: Exception) {
                            // Formatting failed; show raw value below
                        }
                    } else {
                        dateText = "Unknown date"
                    }
                    Text(
                        text = "Date: $dateText",
                        color = accentColor,
                        fontSize = 13.sp
                    )
                    Text(
                        text = "Status: " + formatStatus(history.overallStatus),
                        color = accentColor,
                        fontSize = 13.sp
                    )
                    // Counts entries in the orders list, so a history with three orders shows
                    // "Merchants: 3" whether or not any share a merchant.
                    Text(
                        text = "Merchants: " + history.orders.size,
                        color = accentColor,
                        fontSize = 13.sp
                    )
                }
            }

            else -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(1.dp, cardBorderColor, RoundedCornerShape(12.dp))
                        .background(Color.White, RoundedCornerShape(12.dp))
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Total",
                        color = Color(0xFF111827),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // A null total is shown as zero, and the grouping and decimal separators
                    // follow the default locale; in an English locale 1234.5 becomes "R1,234.50"
                    // and null becomes "R0.00".
                    Text(
                        text = "R" + String.format(
                            Locale.getDefault(),
                            "%,.2f",
                            history.totalAmount ?: 0.0
                        ),
                        color = totalAmountColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}
