/*
 * Builds fuel order UI as functions that take a FuelOrder and return composable lambdas with a
 * receiver, rather than composables themselves, so a caller can pass them into a Column or a lazy
 * list item. The list card lambda draws everything inline, while the detail screen splits the
 * order into a status row and two titled sections whose rows come from the two row builders at the
 * bottom. Optional text fields appear only when non-null and non-blank, and each brings its own
 * spacer or row, so an absent value leaves no gap or empty label.
 */
package melvolin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralvevio.driverapp.domain.model.FuelOrder

/**
 * Compose content lambdas for fuel order UI components.
 */

/**
 * Card content for a fuel order item in the list.
 */
internal fun fuelOrderCardContent(
    order: FuelOrder,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header row: full width with SpaceBetween pushes the reference to the start and the
        // status chip to the end edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = order.orderReference,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
            )
            // The chip receives both the display label and the status code; what it does with each
            // is defined elsewhere.
            FuelStatusChip(text = order.statusLabel, status = order.statusCode)
        }
        // Same "Ready to collect" hint as the detail status row, but here it sits beneath the
        // header instead of beside the chip.
        if (order.isCollectible) {
            // The spacer is inside the condition so a non-collectible order gets no extra 4dp gap.
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "Ready to collect",
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.SemiBold,
            )
        }
        // isNullOrBlank rejects null, empty and whitespace-only names, so "Partner: " never shows
        // with nothing after it.
        if (!order.partnerName.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "Partner: ${order.partnerName}",
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // Unconditional because the quantity and price line below always renders.
        Spacer(modifier = Modifier.height(4.dp))
        // Interpolates the raw values with no number formatting, e.g. 40 litres, currency EUR and
        // price 1.85 give "40 L · EUR 1.85/L".
        Text(
            text = "${order.litresOrdered} L · ${order.currencyCode} ${order.pricePerLitre}/L",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // The smaller 2dp gap keeps the fuel type visually tied to the price line above it.
        if (!order.fuelType.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = order.fuelType,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.outline,
            )
        }
        if (!order.createdAt.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = order.createdAt,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.outline,
            )
        }
    }
}

/**
 * Detail section: Order Information card.
 */
internal fun fuelOrderDetailSectionContent(
    order: FuelOrder,
): @Composable LazyItemScope.() -> Unit = {
    FuelDetailSection(
        title = "Order Information",
        content = fuelOrderDetailSectionRows(order)
    )
}

/**
 * Detail header: status chip row with the collectible hint.
 */
internal fun fuelOrderStatusRowContent(
    order: FuelOrder,
): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // In the detail header the hint, when present, sits opposite the chip at the row's end.
        FuelStatusChip(text = order.statusLabel, status = order.statusCode)
        if (order.isCollectible) {
            Text(
                text = "Ready to collect",
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

/**
 * Detail section: Fuel Partner card.
 */
internal fun fuelOrderFuelPartnerSectionContent(
    order: FuelOrder,
): @Composable LazyItemScope.() -> Unit = {
    FuelDetailSection(
        title = "Fuel Partner",
        content = fuelOrderFuelPartnerSectionRows(order)
    )
}

/**
 * Detail section content: Order Information rows.
 */
internal fun fuelOrderDetailSectionRows(
    order: FuelOrder,
): @Composable ColumnScope.() -> Unit = {
    FuelDetailRow(label = "Reference", value = order.orderReference)
    if (!order.fuelType.isNullOrBlank()) {
        FuelDetailRow(label = "Fuel Type", value = order.fuelType)
    }
    FuelDetailRow(label = "Litres Ordered", value = "${order.litresOrdered} L")
    FuelDetailRow(
        label = "Price per Litre",
        value = "${order.currencyCode} ${order.pricePerLitre}"
    )
    FuelDetailRow(
        label = "Reserved Amount",
        value = "${order.currencyCode} ${order.reservedAmount}"
    )
    if (!order.capturedAmount.isNullOrBlank()) {
        // Captured, commission and released amounts are each optional and take the same currency
        // prefix as the always-shown reserved amount.
        FuelDetailRow(
            label = "Captured Amount",
            value = "${order.currencyCode} ${order.capturedAmount}"
        )
    }
    if (!order.commissionAmount.isNullOrBlank()) {
        FuelDetailRow(
            label = "Commission",
            value = "${order.currencyCode} ${order.commissionAmount}"
        )
    }
    if (!order.remainderReleased.isNullOrBlank()) {
        FuelDetailRow(
            label = "Remainder Released",
            value = "${order.currencyCode} ${order.remainderReleased}"
        )
    }
    if (!order.expiresAt.isNullOrBlank()) {
        // Dates are shown as the strings given, with no parsing or formatting.
        FuelDetailRow(label = "Expires At", value = order.expiresAt)
    }
    if (!order.createdAt.isNullOrBlank()) {
        FuelDetailRow(label = "Created", value = order.createdAt)
    }
}

/**
 * Detail section content: Fuel Partner rows.
 */
internal fun fuelOrderFuelPartnerSectionRows(
    order: FuelOrder,
): @Composable ColumnScope.() -> Unit = {
    if (!order.partnerName.isNullOrBlank()) {
        // If all three partner fields are blank this lambda emits no rows, yet the Fuel Partner
        // section is still built with its title and this empty content.
        FuelDetailRow(label = "Partner", value = order.partnerName)
    }
    if (!order.locationName.isNullOrBlank()) {
        FuelDetailRow(label = "Location", value = order.locationName)
    }
    if (!order.locationAddress.isNullOrBlank()) {
        FuelDetailRow(label = "Address", value = order.locationAddress)
    }
}
