/*
 * Fills a lazy list with the trips screen in a fixed top-to-bottom order: a spacer, an optional
 * header and subheader, the summary banner, the availability card and an optional active-trip
 * card. After these comes either a no-trips card or the trip list with its trailing spacer. All
 * data and callbacks come in as constructor values. The active trip is removed from the list by
 * id, so it appears only once, in its own card.
 */
package app.ui.trips

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Assignment
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.Spacing
import com.ralvevio.driverapp.domain.model.Trip

class TripsListContent(
    val header: String?,
    val subheader: String?,
    val trip: Trip?,
    val hasTrips: Boolean,
    val trips: List<Trip>,
    val isLoading: Boolean,
    val expandedState: MutableState<Boolean>,
    val tripDetailContent: (Any?) -> Any?,
    val onAction: () -> Unit,
    val onTripClick: (Trip) -> Unit,
    val noTripsMessage: String,
    val emptyMessage1: Boolean,
    val emptyMessage2: String,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyListScope

        scope.item { Spacer(Modifier.height(Spacing.sm)) }

        // isNullOrBlank skips the item for null, empty or whitespace-only text, so no blank row is
        // emitted.
        if (!header.isNullOrBlank()) {
            scope.item {
                Text(
                    text = header,
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.Bold,
                )
            }
        }

        if (!subheader.isNullOrBlank()) {
            scope.item {
                Text(
                    text = subheader,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }

        scope.item {
            TripSummaryBanner(
                expanded = expandedState,
                onDetailsClick = tripDetailContent,
            )
        }

        scope.item {
            OnlineAvailabilityCard(
                isOnline = isLoading,
                onToggle = onAction,
            )
        }

        trip?.let { activeTrip ->
            scope.item {
                ActiveTripLinkCard(
                    trip = activeTrip,
                    isActive = onTripClick,
                )
            }
        }

        // When hasTrips is false, only the no-trips card follows, with no trip rows and no bottom
        // spacer.
        if (!hasTrips) {
            scope.item {
                EmptyStateCard(
                    icon = Icons.Filled.DirectionsCar,
                    title = noTripsMessage,
                    subtitle = null,
                    description = null,
                )
            }
        } else {
            val allTrips = trips
            // The empty card shows only once loading has stopped, so an empty list emits nothing
            // here while loading is still true.
            if (allTrips.isEmpty() && !isLoading) {
                scope.item {
                    EmptyStateCard(
                        icon = Icons.Filled.Assignment,
                        title = emptyMessage2,
                        subtitle = null,
                        description = null,
                        isError = emptyMessage1,
                    )
                }
            }

            // Example: trips with ids 1, 2 and 3 and an active trip with id 2 leave 1 and 3 here,
            // and the Recent trips label is added. If the list holds only trip 2, nothing is
            // listed and neither the label nor the empty card appears, because the unfiltered list
            // was not empty.
            val listedTrips: List<Trip> =
                if (trip == null) {
                    allTrips
                } else {
                    allTrips.filter { current -> current.id != trip.id }
                }

            if (trip != null && listedTrips.isNotEmpty()) {
                scope.item {
                    Text(
                        text = "Recent trips",
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }

            // Items are keyed by trip id, and Compose requires keys within a lazy list to be
            // unique, so two trips sharing an id would fail here.
            scope.items(listedTrips, key = { it.id }) { listedTrip ->
                TripListCard(
                    trip = listedTrip,
                    onClick = onTripClick
                )
            }

            scope.item {
                Spacer(Modifier.height(Spacing.xl))
            }
        }

        return Unit
    }
}
