/*
 * Renders the body of a trip card from a Trip: a header row with the load reference and a status
 * chip, then optional ownership, customer, route and ETA lines. Each optional line has its own 4
 * dp spacer inside the same guard, so a gap appears only when that line is drawn. The selected
 * flag and the packed secondary color set the chip state and tint the ownership and route text.
 */
package app.ui.trips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralvevio.driverapp.domain.model.Trip

class TripCardContent(
    val trip: Trip,
    val selected: Boolean,
    // Packed Compose color value
    val secondaryColor: Long
) {
    // Body of the trip card; the card's column scope is received but not used
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = trip.loadReference,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold
                )
                // Only a null label falls back to the status code; a blank but non-null label is
                // passed to the chip unchanged.
                val statusCode = trip.currentStatusLabel ?: trip.currentStatusCode
                StatusChip(label = statusCode, selected = selected)
            }

            val ownership = trip.ownershipLabel()
            if (!ownership.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(4.dp))
                // Selected cards tint the ownership text with the secondary color; unselected
                // cards use the theme's outline color.
                Text(
                    text = ownership,
                    style = MaterialTheme.typography.labelSmall,
                    color = if (selected) Color(secondaryColor.toULong()) else MaterialTheme.colorScheme.outline
                )
            }

            trip.customerName?.let {
                if (it.isNotBlank()) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = "Customer: ${trip.customerName}",
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }

            // Each end prefers the street address and falls back to the location name; an end with
            // neither shows a dash.
            val pickup = trip.pickupAddress ?: trip.pickupLocationName
            val delivery = trip.deliveryAddress ?: trip.deliveryLocationName
            // The route line appears only when at least one address is non-blank, so location
            // names alone never show it. For example, a null pickupAddress with pickupLocationName
            // "Depot" and deliveryAddress "Port" gives "Depot → Port", while two null addresses
            // hide the line.
            if (!trip.pickupAddress.isNullOrBlank() || !trip.deliveryAddress.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = "${pickup ?: "—"} → ${delivery ?: "—"}",
                    style = MaterialTheme.typography.bodySmall,
                    color = Color(secondaryColor.toULong()),
                    maxLines = 2
                )
            }

            trip.estimatedDeliveryDate?.let {
                if (it.isNotBlank()) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = "ETA: ${trip.estimatedDeliveryDate}",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
