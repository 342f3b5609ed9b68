/*
 * Draws a trip's planned route inside a card, built from the trip, its route and its stop list.
 * tripRouteAndStops wraps the card and hands all three to ScreenContent. tripRouteMap hosts an
 * osmdroid MapView through AndroidView: the view is created once in factory, and update passes it
 * with the same data to ScreenActionLambda kind 0. placeRow lays out one place as a badge plus
 * text, and stopRow maps a TripStop onto it. No state is held here; every value comes from the
 * arguments.
 */
@file:JvmName("TripRouteSection")

package app.ui.trips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.ralvevio.driverapp.domain.model.Trip
import com.ralvevio.driverapp.domain.model.TripRoute
import com.ralvevio.driverapp.domain.model.TripStop
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.views.MapView

/** The trip's planned route as a card: summary, warning, map and places (ScreenContent case 1). */
@Composable
fun tripRouteAndStops(trip: Trip, route: TripRoute, stops: List<TripStop>) {
    Card(modifier = Modifier.fillMaxWidth()) {
        // The card's ColumnScope is the receiver. Changed flags of 0 mark every argument as
        // uncertain, so ScreenContent checks its own inputs for changes.
        ScreenContent(route, trip, stops).invoke(this, currentComposer, 0)
    }
}

/** The route line with its pickup (A), stops and delivery (B) on an OpenStreetMap map. */
@Composable
fun tripRouteMap(trip: Trip, route: TripRoute, stops: List<TripStop>) {
    // factory runs once when the view is created. update runs after that and again on
    // recomposition, so the map always gets the current route, trip and stops.
    AndroidView(
        factory = { context ->
            Configuration.getInstance().userAgentValue = context.packageName
            MapView(context).apply {
                // The user agent is set to the package name just above, before the MapView exists,
                // so this map's tile requests carry it.
                setTileSource(TileSourceFactory.MAPNIK)
                // Multi-touch allows pinch zoom on the map.
                setMultiTouchControls(true)
            }
        },
        modifier = Modifier.fillMaxWidth().height(220.dp),
        update = { mapView -> ScreenActionLambda(route, trip, stops, 0)(mapView) },
    )
}

/** A pickup or delivery row: its letter in a coloured circle, the kind and the place. */
@Composable
@JvmName("placeRow")
fun placeRow(badge: String, color: Color, title: String, place: String?, lat: Double?, lng: Double?) {
    Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
        Box(Modifier.size(24.dp).clip(CircleShape).background(color), contentAlignment = Alignment.Center) {
            Text(badge, color = Color.White, fontWeight = FontWeight.Bold)
        }
        // weight(1f) gives the text column all the width the badge leaves, so long place names
        // wrap.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.labelMedium)
            Text(place ?: "—", style = MaterialTheme.typography.bodyMedium)
            // Coordinates show only when both are present, at five decimals: 52.520008 becomes
            // "52.52001". The separator follows the default locale.
            if (lat != null && lng != null) {
                Text("%.5f, %.5f".format(lat, lng), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.outline)
            }
        }
    }
}

/** A stop between pickup and delivery, numbered by its order; fuel stops are amber. */
@Composable
fun stopRow(stop: TripStop) {
    // The badge is the stop's order as text, so order 2 shows "2". The title falls back to the
    // code when the label is null. The place is never null here, so placeRow's dash does not
    // apply, and a stop with neither name nor address shows a blank line.
    placeRow(
        stop.stopOrder.toString(),
        if (stop.isFuel) Color(0xFFF59E0B) else Color(0xFF2563EB),
        stop.stopTypeLabel ?: stop.stopTypeCode,
        listOfNotNull(stop.name, stop.address).joinToString(", "),
        stop.latitude,
        stop.longitude,
    )
}
