/*
 * Builds the trips tab from state and callbacks that the caller supplies, plus the smaller
 * composables the tab's rows are drawn with. TripsScreen holds only one piece of its own state,
 * the banner's expanded flag. When trips are enabled, it passes that flag into TripsListContent
 * along with the lists, flags and callbacks. The other functions are self-contained building
 * blocks: the load-reference banner, the refresh card, the active-trip and list cards, an
 * empty-state card and a button body that shows progress. Each reads only its own arguments.
 */
package app.ui.trips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.ralvevio.driverapp.domain.model.Trip
import ui.SignatureSwitchContent

/**
 * The trips tab: the server's trips message, a find-by-load-reference banner, a refresh card, the
 * active trip and the other trips; "New trip" when the driver may create trips.
 */
@Composable
fun TripsScreen(
    loading: Boolean,
    trips: List<Trip>,
    activeTrip: Trip?,
    tripsEnabled: Boolean,
    canCreateTrips: Boolean,
    driverType: String?,
    tripsMessage: String?,
    message: String?,
    error: String?,
    onRefresh: () -> Unit,
    onCreateTrip: () -> Unit,
    onOpenTrip: (Long) -> Unit,
    onFindByLoadReference: (String) -> Unit,
    modifier: Modifier,
) {
    // rememberSaveable keeps the expanded flag across configuration changes. It is created here
    // and handed down, so its owner is the screen, not the banner.
    val searchExpanded = rememberSaveable { mutableStateOf(false) }
    Column(modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("Trips", style = MaterialTheme.typography.titleLarge)
            // "New trip" appears only when canCreateTrips is true.
            if (canCreateTrips) {
                Button(onClick = onCreateTrip) { Text("New trip") }
            }
        }
        (error ?: message)?.let { Text(it, color = if (error != null) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary) }
        // Above the list, an error wins over a message and uses the error colour; with neither, no
        // line is drawn. weight(1f) lets the list take the height left under the header, so it
        // scrolls within that space. TripsListContent gets "Driver: Van" for a driverType of
        // "Van", or null. The error goes in both as a flag and as the empty-list text, which is
        // "No trips yet." when there is no error.
        LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Trips off for the account: only the message card (TextItemContent kind 6, its
            // default text when the server sends none) stands in place of the list.
            if (!tripsEnabled) item { a6.TextItemContent(tripsMessage, 6)(this) } else TripsListContent(
                driverType?.let { "Driver: $it" },
                tripsMessage,
                activeTrip,
                tripsEnabled,
                trips,
                loading,
                searchExpanded,
                { ref -> onFindByLoadReference(ref as String) },
                onRefresh,
                { trip -> onOpenTrip(trip.id) },
                tripsMessage.orEmpty(),
                error != null,
                error ?: "No trips yet.",
            ).invoke(this)
        }
    }
}

/** A trip's status as a chip; selected chips use the primary colour. */
@Composable
fun StatusChip(label: String, modifier: Modifier = Modifier, selected: Boolean = false) {
    // The empty onClick makes the chip display-only: tapping it does nothing.
    AssistChip(
        onClick = {},
        label = { Text(label, color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface) },
        modifier = modifier,
    )
}

/** "Find trip by load reference": expands into a field whose search calls [onDetailsClick]. */
@Composable
fun TripSummaryBanner(expanded: MutableState<Boolean>, onDetailsClick: (Any?) -> Any?) {
    // The typed reference uses plain remember, so it is lost on a configuration change. The
    // expanded flag survives because the caller saves it.
    var reference by remember { mutableStateOf("") }
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            // The caller's flag is flipped directly, so the caller sees the change too.
            TextButton(onClick = { expanded.value = !expanded.value }) { Text("Find trip by load reference") }
            if (expanded.value) {
                OutlinedTextField(reference, { reference = it }, Modifier.fillMaxWidth(), label = { Text("Load reference") }, singleLine = true)
                // Find stays disabled while the field is blank. The reference is trimmed before it
                // is passed on, so "  AB12 " is sent as "AB12".
                Button(onClick = { onDetailsClick(reference.trim()) }, enabled = reference.isNotBlank()) { Text("Find") }
            }
        }
    }
}

/** The refresh card: a small indicator while [isOnline] (loading), otherwise "Refresh". */
@Composable
fun OnlineAvailabilityCard(isOnline: Boolean, onToggle: () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        // The button is disabled while isOnline is true, so a second refresh cannot be tapped
        // during a load.
        TextButton(onClick = onToggle, enabled = !isOnline) {
            SignatureSwitchContent(isOnline, 4)
        }
    }
}

/** The active trip, above the list; a tap opens it. */
@Composable
fun ActiveTripLinkCard(trip: Trip, isActive: (Trip) -> Unit) {
    Text("Active trip", style = MaterialTheme.typography.labelMedium)
    // selected = true marks this card apart from the trips in the list.
    TripListCard(trip, isActive, selected = true)
}

/**
 * The whole trip goes to onClick on a tap. TripCardContent draws the body with the selected flag
 * and the primary colour.
 */
@Composable
fun TripListCard(trip: Trip, onClick: (Trip) -> Unit, selected: Boolean = false) {
    Card(onClick = { onClick(trip) }, modifier = Modifier.fillMaxWidth()) {
        // Color.value is a packed 64-bit ULong, and toLong keeps the same bits, so the colour
        // travels as a Long.
        TripCardContent(trip, selected, MaterialTheme.colorScheme.primary.value.toLong())(this)
    }
}

@Composable
fun EmptyStateCard(icon: ImageVector, title: String, subtitle: String?, description: String?, isError: Boolean = false) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // A null content description leaves the icon unannounced by accessibility services;
            // the title carries the meaning.
            Icon(icon, contentDescription = null)
            Text(title, color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface)
            // The subtitle and the description are each skipped when null, so the card can shrink
            // to just the icon and the title.
            subtitle?.let { Text(it) }
            description?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }
}

/** A button's content: a small indicator while [submitting], otherwise [defaultText]. */
@Composable
fun LoadingButtonContent(submitting: Boolean, defaultText: String, submittingText: String) {
    if (submitting) {
        CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
        // The start padding keeps the submitting text 8 dp clear of the indicator beside it.
        Text(submittingText, Modifier.padding(start = 8.dp))
    } else {
        Text(defaultText)
    }
}
