/*
 * Shows an order group as a receipt in a padded, evenly spaced lazy list on a fixed background,
 * and hands the rows and the back callback to orderReceiptItems. It also formats raw status codes
 * for display. JvmName fixes the Java-facing class name of these top-level declarations as
 * OrderReceiptKt.
 */
@file:JvmName("OrderReceiptKt")

package app.ui.ops

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ralvevio.driverapp.domain.model.GroupedOrderHistory
import java.util.Locale

/**
 * These colours are public top-level values, so any code in the program can share them.
 */
val screenBackground = Color(0xFFF9FAFB)
val cardBorderColor = Color(0xFFE5E7EB)
val accentColor = Color(0xFF6B7280)
val totalAmountColor = Color(0xFF16A34A)

@Composable
fun OrderReceiptScreen(
    group: GroupedOrderHistory,
    onBack: () -> Unit,
    modifier: Modifier
) {
    LazyColumn(
        modifier = modifier.fillMaxSize().background(screenBackground),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        orderReceiptItems(group, onBack)
    }
}

// Turns a status like "in_transit" into "In transit"; a missing status reads as "Pending".
fun formatStatus(status: String?): String {
    if (status == null) return "Pending"
    val replaced = status.replace("_", " ")
    // Only an empty status gets here, and it comes back empty instead of failing on replaced[0].
    if (replaced.length <= 0) return replaced
    val first = replaced[0]
    // Only the first character changes, and only if it is lowercase: "DELIVERED" stays as is and
    // "_x" becomes " x". Locale.ROOT keeps the result the same whatever the device language.
    val firstPart = if (first.isLowerCase()) {
        first.titlecase(Locale.ROOT)
    } else {
        first.toString()
    }
    return firstPart + replaced.substring(1)
}
