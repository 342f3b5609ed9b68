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
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline

/** The trip's planned route as a card: summary, warning, map and places (ScreenContent case 1). */
@Composable
fun tripRouteAndStops(trip: Trip, route: TripRoute, stops: List<TripStop>) {
    Card(modifier = Modifier.fillMaxWidth()) {
        ScreenContent(route, trip, stops).invoke(this, currentComposer, 0)
    }
}

/** The route line with its pickup (A), stops and delivery (B) on an OpenStreetMap map. */
@Composable
fun tripRouteMap(trip: Trip, route: TripRoute, stops: List<TripStop>) {
    AndroidView(
        factory = { context ->
            Configuration.getInstance().userAgentValue = context.packageName
            MapView(context).apply {
                setTileSource(TileSourceFactory.MAPNIK)
                setMultiTouchControls(true)
            }
        },
        modifier = Modifier.fillMaxWidth().height(220.dp),
        update = { mapView -> drawTripRoute(mapView, trip, route, stops) },
    )
}

/** Redraws the route, then fits the map to it (or to the stops when the route has no line). */
fun drawTripRoute(mapView: MapView, trip: Trip, route: TripRoute, stops: List<TripStop>) {
    mapView.overlays.clear()
    val line = route.coordinates.orEmpty().map { GeoPoint(it.lat, it.lng) }
    if (line.size > 1) {
        mapView.overlays.add(Polyline(mapView).apply {
            setPoints(line)
            outlinePaint.color = android.graphics.Color.parseColor("#2563EB")
            outlinePaint.strokeWidth = 8f
        })
    }
    fun place(lat: Double?, lng: Double?, title: String, snippet: String?) {
        if (lat == null || lng == null) return
        mapView.overlays.add(Marker(mapView).apply {
            position = GeoPoint(lat, lng)
            this.title = title
            this.snippet = snippet
            setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
        })
    }
    place(trip.pickupLat, trip.pickupLng, "A. Pickup", trip.pickupLocationName)
    stops.forEach { place(it.latitude, it.longitude, "${it.stopOrder}. ${it.name}", it.stopTypeLabel) }
    place(trip.deliveryLat, trip.deliveryLng, "B. Delivery", trip.deliveryLocationName)
    val bounds = line.ifEmpty { stops.map { GeoPoint(it.latitude, it.longitude) } }
    if (bounds.size > 1) {
        val box = BoundingBox.fromGeoPointsSafe(bounds)
        if (mapView.width > 0 && mapView.height > 0) {
            mapView.zoomToBoundingBox(box, false, 48)
        } else {
            mapView.addOnFirstLayoutListener(ZoomToBoundsListener(mapView, box))
        }
    }
    mapView.invalidate()
}

/** A pickup or delivery row: its letter in a coloured circle, the kind and the place. */
@Composable
@JvmName("placeRow")
fun placeRow(badge: String, color: Color, title: String, place: String?, lat: Double?, lng: Double?) {
    Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
        Box(Modifier.size(24.dp).clip(CircleShape).background(color), contentAlignment = Alignment.Center) {
            Text(badge, color = Color.White, fontWeight = FontWeight.Bold)
        }
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.labelMedium)
            Text(place ?: "—", style = MaterialTheme.typography.bodyMedium)
            if (lat != null && lng != null) {
                Text("%.5f, %.5f".format(lat, lng), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.outline)
            }
        }
    }
}

/** A stop between pickup and delivery, numbered by its order; fuel stops are amber. */
@Composable
fun stopRow(stop: TripStop) {
    placeRow(
        stop.stopOrder.toString(),
        if (stop.isFuel) Color(0xFFF59E0B) else Color(0xFF2563EB),
        stop.stopTypeLabel ?: stop.stopTypeCode,
        listOfNotNull(stop.name, stop.address).joinToString(", "),
        stop.latitude,
        stop.longitude,
    )
}
