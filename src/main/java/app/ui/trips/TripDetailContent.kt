/*
 * Supplies the item contents for a lazy list that shows one Trip: a status header row, a trip
 * information section and a route section. Each function is an extension on LazyItemScope, so it
 * is called from inside a list item, and each reads only the Trip it is given, with no shared
 * state or call order. Both sections lay out their rows through DetailSection and DetailRow, and
 * the header uses StatusChip.
 */
package app.ui.trips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ralvevio.driverapp.domain.model.Trip

// Item contents of the trip detail list.

@Composable
fun LazyItemScope.TripStatusHeader(trip: Trip) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The status code is used only when the label is null; a blank label is still passed
        // through as it is.
        StatusChip(
            label = trip.currentStatusLabel
                ?: trip.currentStatusCode
        )

        // The ownership text may be null or blank, and in that case nothing is drawn, so the chip
        // stays alone at the start of the row.
        val ownership =
            trip.ownershipLabel()

        if (
            !ownership.isNullOrBlank()
        ) {
            Text(
                text = ownership,
                style =
                    MaterialTheme
                        .typography
                        .labelSmall,
                color = MaterialTheme.colorScheme.outline
            )
        }
    }
}

@Composable
fun LazyItemScope.TripInformationSection(trip: Trip) {
    // Load Reference is always shown. Every other row appears only when its value is not null or
    // blank, so a sparse trip gets a shorter section.
    DetailSection(
        title = "Trip Information",
        content = {
            DetailRow(
                label = "Load Reference",
                value = trip.loadReference
            )

            if (
                !trip.customerName.isNullOrBlank()
            ) {
                DetailRow(
                    label = "Customer",
                    value =
                        trip.customerName
                )
            }

            if (
                !trip.customerContactNumber.isNullOrBlank()
            ) {
                DetailRow(
                    label = "Contact",
                    value =
                        trip.customerContactNumber
                )
            }

            if (
                !trip.cargoType.isNullOrBlank()
            ) {
                DetailRow(
                    label = "Cargo",
                    value =
                        trip.cargoType
                )
            }

            if (
                trip.tonnage != null
            ) {
                // The unit is appended after a space and the result is trimmed. For example, 12.5
                // with unit "t" gives "12.5 t", and 12.5 with no unit gives "12.5" with no
                // trailing space. A tonnage of zero is still shown, because only null is filtered
                // out.
                DetailRow(
                    label = "Tonnage",
                    value =
                        ("${trip.tonnage} " +
                            (trip.tonnageUnit ?: "")).trim()
                )
            }

            if (
                !trip.vehicleDetails.isNullOrBlank()
            ) {
                DetailRow(
                    label = "Vehicle",
                    value =
                        trip.vehicleDetails
                )
            }

            if (
                !trip.trailer1Details.isNullOrBlank()
            ) {
                // Only trailer1Details feeds this row, so a trip's other trailer data never
                // reaches this list.
                DetailRow(
                    label = "Trailer",
                    value =
                        trip.trailer1Details
                )
            }

            if (
                !trip.startDate.isNullOrBlank()
            ) {
                DetailRow(
                    label = "Start Date",
                    value =
                        trip.startDate
                )
            }

            if (
                !trip.estimatedDeliveryDate.isNullOrBlank()
            ) {
                DetailRow(
                    label = "ETA",
                    value =
                        trip.estimatedDeliveryDate
                )
            }

            if (
                !trip.actualStartTime.isNullOrBlank()
            ) {
                DetailRow(
                    label = "Departed",
                    value =
                        trip.actualStartTime
                )
            }

            if (
                !trip.actualEndTime.isNullOrBlank()
            ) {
                DetailRow(
                    label = "Completed",
                    value =
                        trip.actualEndTime
                )
            }

            if (
                !trip.notes.isNullOrBlank()
            ) {
                DetailRow(
                    label = "Notes",
                    value = trip.notes
                )
            }
        }
    )
}

@Composable
fun LazyItemScope.TripRouteSection(trip: Trip) {
    // The From and To rows are always drawn. Each prefers the address, then the location name,
    // then an em dash. Because ?: tests only for null, a blank address is shown blank rather than
    // falling back to the name.
    DetailSection(
        title = "Route",
        content = {
            DetailRow(
                label = "From",
                value = trip.pickupAddress
                    ?: trip.pickupLocationName
                    ?: "—"
            )

            DetailRow(
                label = "To",
                value = trip.deliveryAddress
                    ?: trip.deliveryLocationName
                    ?: "—"
            )
        }
    )
}
