/*
 * Rebuilds the merchant and device markers on an osmdroid MapView from Compose state and, when no
 * merchant ids are excluded or pinned, moves the camera to frame them. sync reads each state once
 * and removes only the markers it owns, found by id. It adds one marker per merchant and one for
 * the device, then zooms. It may then shift the center so the device marker sits above the bottom
 * padding.
 */
package app.ui.ops

import android.graphics.Point
import android.graphics.drawable.Drawable
import androidx.compose.runtime.State
import org.osmdroid.api.IGeoPoint
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

private class MapMarkerSync(
    private val mapView: MapView,
    private val currentLocation: State<DeviceLocation?>,
    private val merchants: State<List<MerchantMapPoint>>,
    private val excludedIds: List<String>,
    private val pinnedIds: List<String>,
    private val initialCenter: State<IGeoPoint>,
    private val bottomPadding: State<Int>,
    private val merchantIcon: State<Drawable?>,
    private val defaultIcon: State<Drawable?>,
    private val onMarkerClick: (MerchantMapPoint) -> Unit,
    private val currentIcon: State<Drawable?> // Custom current location icon
) {
    fun sync() {
        val points = merchants.value
        val current = currentLocation.value

        // Only markers whose id starts with merchant_ or equals current_location are removed, so
        // other overlays survive; iterating a separate list lets overlays be changed inside
        // forEach.
        val existingMarkers = mapView.overlays
            .filterIsInstance<Marker>()
            .filter { it.id?.startsWith("merchant_") == true || it.id == "current_location" }
            .toList()
        existingMarkers.forEach {
            mapView.overlays.remove(it)
            it.closeInfoWindow()
        }

        // Add merchant markers
        points.forEach { merchant ->
            Marker(mapView).apply {
                id = "merchant_${merchant.id}"
                position = merchant.geoPoint
                title = merchant.businessName
                snippet = merchant.address
                setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
                // Each marker gets its own mutated copy of the shared drawable through
                // constantState, so changing one marker's icon leaves the others alone.
                icon = if (merchant.isParking) merchantIcon.value?.constantState?.newDrawable()?.mutate()
                else defaultIcon.value?.constantState?.newDrawable()?.mutate()
                setOnMarkerClickListener { _, _ ->
                    onMarkerClick(merchant)
                    // Returning true marks the click as consumed by this listener.
                    true
                }
                mapView.overlays.add(this)
            }
        }

        val currentGeo = current?.let { GeoPoint(it.latitude, it.longitude) }
        currentGeo?.let {
            Marker(mapView).apply {
                id = "current_location"
                position = it
                title = "Current Location"
                snippet = "You are here"
                // A vertical anchor of 0.5 centers the device icon on its position, unlike
                // merchant pins, which stand on their bottom edge.
                setAnchor(Marker.ANCHOR_CENTER, 0.5f)
                icon = currentIcon.value?.constantState?.newDrawable()?.mutate()
                mapView.overlays.add(this)
            }
        }

        if (excludedIds.isEmpty() && pinnedIds.isEmpty()) {
            // Zoom to show the nearest merchants and the current location
            val pointsList = points
                .let {
                    // With a device location, the 10 merchants nearest to it are kept; without
                    // one, the first 10 in list order. The device point is then appended, giving
                    // at most 11 points.
                    if (current != null) it.sortedBy { m ->
                        m.geoPoint.distanceToAsDouble(GeoPoint(current.latitude, current.longitude))
                    } else it
                }
                .take(10)
                .map { it.geoPoint } +
                    listOfNotNull(currentGeo)

            // No points falls back to zoom 5.3 on the initial center; a single point gets a fixed
            // zoom of 10.8.
            if (pointsList.isEmpty()) {
                mapView.controller.setZoom(5.3)
                mapView.controller.setCenter(initialCenter.value)
            } else if (pointsList.size == 1) {
                mapView.controller.setZoom(10.8)
                mapView.controller.setCenter(pointsList.first())
            } else {
                val box = BoundingBox.fromGeoPointsSafe(pointsList)
                mapView.zoomToBoundingBox(box, false, 140)
            }

            val visibleBottom = bottomPadding.value
            val target = currentGeo
            // Pixel projection needs a laid-out view and a bottom inset to avoid.
            if (target != null && visibleBottom > 0 && mapView.width > 0 && mapView.height > 0) {
                val projection = mapView.projection
                val currentPx = Point()
                projection.toPixels(target, currentPx)
                // For height 2000 and padding 600, desiredY is 1376 (floor 500). A device at y
                // 1600 moves the center 224 px down, lifting the marker to 1376.
                val desiredY = (mapView.height - visibleBottom - 24)
                    .coerceAtLeast(mapView.height / 4)
                if (currentPx.y > desiredY) {
                    val desiredCenter = projection.fromPixels(
                        mapView.width / 2,
                        mapView.height / 2 + (currentPx.y - desiredY)
                    )
                    mapView.controller.setCenter(desiredCenter)
                }
            }
        }
        mapView.invalidate()
    }
}
