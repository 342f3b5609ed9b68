/*
 * Fills one route stop from the device's position. With location permission, it asks for the
 * current location, stores it as the origin, labels the stop with a reverse-geocoded address, and
 * clears both waypoint holders and the error. Without permission, it starts the permission request
 * and sets an error. The loading flag covers the whole attempt, and updateStopById swaps stops by
 * id.
 */
package app.ui.ops

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.ui.ops.ActiveRouteComposables.hasLocationPermission
import app.ui.ops.ActiveRouteComposables.requestCurrentLocation
import app.ui.ops.ActiveRouteComposables.reverseGeocode

private suspend fun fetchCurrentLocation(
    context: Context,
    permissionLauncher: ActivityResultLauncher<Array<String>>,
    index: Int,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    origin: MutableState<DeviceLocation?>,
    originText: MutableState<List<RouteStop>>,
    waypointsA: MutableState<Any?>,
    waypointsB: MutableState<List<Any?>>
) {
    loading.value = true
    try {
        if (hasLocationPermission(context)) {
            val location = requestCurrentLocation(context)
            if (location != null) {
                origin.value = location
                // A null geocoding result falls back to the generic label, so the stop still gets
                // the coordinates.
                val address = reverseGeocode(context, location.latitude, location.longitude) ?: "Current Location"
                updateStopById(index, originText) { stop ->
                    stop.copy(address = address, location = location)
                }
                // Both waypoint holders are reset only on success; when no location is found they
                // keep their values.
                waypointsA.value = null
                waypointsB.value = emptyList()
                error.value = null
            } else {
                error.value = "Couldn't find your current location. Turn on location and try again."
            }
        } else {
            // This call does not wait for the user's answer, so the error below is set as soon as
            // the request starts.
            permissionLauncher.launch(arrayOf(
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            ))
            error.value = "Location permission is required to use current location."
        }
    } finally {
        // Loading is reset in finally, so an exception from the location or geocoding calls cannot
        // leave the flag on.
        loading.value = false
    }
}

/** A stop of a multi-stop route: its address and, once known, its position. */
data class RouteStop(val id: Int, val address: String, val location: DeviceLocation?)

/** Replaces the stop with [id] in [stops] by what [update] makes of it. */
fun updateStopById(id: Int, stops: MutableState<List<RouteStop>>, update: (RouteStop) -> RouteStop) {
    /**
     * Every stop whose id matches is updated, so duplicate ids all change, and with no match an
     * equal list is stored. Example: ids 1, 2, 3 and id 2 send only the middle stop through
     * update.
     */
    stops.value = stops.value.map { if (it.id == id) update(it) else it }
}
