package app.ui.ops

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ralvevio.driverapp.domain.model.ActivePlannedRoute
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint

// The routes screen's planner: its sheet states, the steps that fill the route's ends and the
// planning of the route between them.

/** Where the route sheet stands: shown in full, or folded down to its preview. */
typealias RouteState = SheetValue

/** A place the route is asked to lead to, as a merchant marker or home's "Directions" gives it. */
typealias RouteDestination = MerchantMapPoint

/**
 * Clears the plan (onReset) and every state of the planner. With [keepDestination] the
 * destination text and point stay.
 */
fun clearRouteState(
    onReset: () -> Unit,
    selectedPoint: MutableState<Any?>,
    originQuery: MutableState<String>,
    originLat: MutableState<Double?>,
    originLng: MutableState<Double?>,
    destinationQuery: MutableState<String>,
    destinationLat: MutableState<Double?>,
    destinationLng: MutableState<Double?>,
    state8: MutableState<Any?>,
    state9: MutableState<Any?>,
    state10: MutableState<Any?>,
    state11: MutableState<Any?>,
    routePoints: MutableState<List<DeviceLocation>>,
    detailedRoutePoints: MutableState<List<DeviceLocation>>,
    state14: MutableState<Any?>,
    state15: MutableState<Any?>,
    distanceKm: MutableState<Double?>,
    durationMinutes: MutableState<Int?>,
    state18: MutableState<Any?>,
    state19: MutableState<Any?>,
    state20: MutableState<Any?>,
    state21: MutableState<Any?>,
    state22: MutableState<Any?>,
    error: MutableState<String?>,
    keepDestination: Boolean,
) {
    onReset()
    for (state in listOf(selectedPoint, state8, state9, state10, state11, state18, state21)) state.value = null
    for (state in listOf(state14, state15, state19, state20)) state.value = emptyList<AddressSuggestion>()
    originQuery.value = ""
    originLat.value = null
    originLng.value = null
    if (!keepDestination) {
        destinationQuery.value = ""
        destinationLat.value = null
        destinationLng.value = null
        state22.value = null
    }
    routePoints.value = emptyList()
    detailedRoutePoints.value = emptyList()
    distanceKm.value = null
    durationMinutes.value = null
    error.value = null
}

/** Makes [destination] the route's end: its address, its point and its marker, with no suggestions open. */
fun applyDestination(
    destinationQuery: MutableState<String>,
    destinationLat: MutableState<Double?>,
    destinationLng: MutableState<Double?>,
    destinationPoint: MutableState<Any?>,
    destinationSuggestions: MutableState<Any?>,
    destination: RouteDestination,
) {
    destinationQuery.value = destination.address
    destinationLat.value = destination.geoPoint.latitude
    destinationLng.value = destination.geoPoint.longitude
    destinationPoint.value = destination
    destinationSuggestions.value = emptyList<AddressSuggestion>()
}

/**
 * Makes the device's position the route's start when location permission is held and a fix is
 * found; otherwise the origin stays as it was. The framing of the old route is dropped.
 */
suspend fun resolveCurrentOrigin(
    context: Context,
    originQuery: MutableState<String>,
    originLocation: MutableState<Any?>,
    originLat: MutableState<Double?>,
    originLng: MutableState<Double?>,
    routeBounds: MutableState<Any?>,
    originSuggestions: MutableState<Any?>,
) {
    if (!ActiveRouteComposables.hasLocationPermission(context)) return
    val location = ActiveRouteComposables.requestCurrentLocation(context) ?: return
    originLocation.value = location
    originLat.value = location.latitude
    originLng.value = location.longitude
    originQuery.value = ActiveRouteComposables.reverseGeocode(context, location.latitude, location.longitude) ?: "Current Location"
    routeBounds.value = null
    originSuggestions.value = emptyList<AddressSuggestion>()
}

/** A map point's fetch (MapScreenEffect): the device's position as the route's start, as [resolveCurrentOrigin]. */
@Suppress("UNCHECKED_CAST")
suspend fun resolveLocationName(
    context: Context,
    mapLocation: MutableState<Any?>,
    locationFilter: MutableState<Any?>,
    searchText: MutableState<Any?>,
    errorVisible: MutableState<Any?>,
    loadingVisible: MutableState<Any?>,
    orderData: MutableState<Any?>,
) = resolveCurrentOrigin(
    context, mapLocation as MutableState<String>, locationFilter, searchText as MutableState<Double?>,
    errorVisible as MutableState<Double?>, loadingVisible, orderData,
)

/**
 * The route to a merchant point (MerchantMapEffect) as the effect runWithLoading runs: [routeScreenEffect]
 * with the states, context and callbacks in its order.
 */
@Suppress("UNCHECKED_CAST")
fun RouteScreenEffect(destination: RouteDestination, onReset: () -> Unit, vararg a: Any?): suspend () -> Unit = {
    fun <T> at(i: Int) = a[i] as T
    routeScreenEffect(
        destination, onReset, at(0), at(1), at(2), at(3), at(4), at(5), at(6), at(7), at(8), at(9), at(10), at(11),
        at(12), at(13), at(14), at(15), at(16), at(17), at(18), at(19), at(20), at(21), at(22), at(23), at(24), at(25),
        at(26), at(27), at(28), at(29),
    )
}

/**
 * Plans the route between the two ends. An end typed but not picked takes the first address
 * [findAddress] gives for its text; without both points it sets the message and returns false.
 * Then [findGeometry] gives the road geometry with its distance and time (none when the lookup
 * fails: the straight line stands), the map frames the route, the sheet folds to its preview and
 * [onPlanned] receives the plan.
 */
suspend fun planRoute(
    @Suppress("UNUSED_PARAMETER") boxScope: BoxWithConstraintsScope,
    error: MutableState<String?>,
    originQuery: MutableState<String>,
    destinationQuery: MutableState<String>,
    originLat: MutableState<Double?>,
    originLng: MutableState<Double?>,
    findAddress: (Any?, Any?) -> Unit,
    destinationLat: MutableState<Double?>,
    destinationLng: MutableState<Double?>,
    selectedPoint: MutableState<Any?>,
    routePoints: MutableState<List<DeviceLocation>>,
    detailedRoutePoints: MutableState<List<DeviceLocation>>,
    routeBounds: MutableState<Any?>,
    findGeometry: (Any?, Any?) -> Unit,
    distanceKm: MutableState<Double?>,
    durationMinutes: MutableState<Int?>,
    originSuggestions: MutableState<Any?>,
    destinationSuggestions: MutableState<Any?>,
    sheet: MutableState<RouteState>,
    onPlanned: (Any?) -> Unit,
): Boolean {
    error.value = null
    originSuggestions.value = emptyList<AddressSuggestion>()
    destinationSuggestions.value = emptyList<AddressSuggestion>()
    resolveTypedEnd(findAddress, originQuery, originLat, originLng)
    resolveTypedEnd(findAddress, destinationQuery, destinationLat, destinationLng)
    val startLat = originLat.value
    val startLng = originLng.value
    val endLat = destinationLat.value
    val endLng = destinationLng.value
    if (startLat == null || startLng == null || endLat == null || endLng == null) {
        error.value = "Please select locations from the map or use current location."
        return false
    }
    selectedPoint.value = null
    routePoints.value = listOf(DeviceLocation(startLat, startLng), DeviceLocation(endLat, endLng))
    val result = suspendCoroutine<RouteResult?> { done ->
        findGeometry(listOf(listOf(startLng, startLat), listOf(endLng, endLat))) { it: Any? -> done.resume(it as RouteResult?) }
    }
    // geo/route gives [longitude, latitude] pairs.
    detailedRoutePoints.value = result?.coordinates.orEmpty().filter { it.size >= 2 }.map { DeviceLocation(it[1], it[0]) }
    distanceKm.value = result?.distanceKm
    durationMinutes.value = result?.durationMinutes
    val framed = detailedRoutePoints.value.ifEmpty { routePoints.value }
    routeBounds.value = BoundingBox.fromGeoPointsSafe(framed.map { GeoPoint(it.latitude, it.longitude) })
    sheet.value = RouteState.CollapsedPreview
    onPlanned(ActivePlannedRoute())
    return true
}

private suspend fun resolveTypedEnd(
    findAddress: (Any?, Any?) -> Unit,
    query: MutableState<String>,
    lat: MutableState<Double?>,
    lng: MutableState<Double?>,
) {
    if ((lat.value != null && lng.value != null) || query.value.isBlank()) return
    val found = suspendCoroutine<AddressSuggestion?> { done ->
        findAddress(query.value.trim()) { it: Any? -> done.resume(it as AddressSuggestion?) }
    } ?: return
    query.value = found.formatted
    lat.value = found.lat
    lng.value = found.lng
}

/** The length in km along [points], or null for fewer than two. */
fun routeLengthKm(points: List<DeviceLocation>): Double? {
    if (points.size < 2) return null
    val metres = FloatArray(1)
    return points.zipWithNext().sumOf { (a, b) ->
        android.location.Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, metres)
        metres[0] / 1000.0
    }
}

/** Minutes for [distanceKm] at 60 km/h (one a km), rounded; 0 for no distance. */
fun roundToIntOrZero(distanceKm: Double): Int = if (distanceKm <= 0.0 || distanceKm.isNaN()) 0 else Math.round(distanceKm).toInt()

@Composable
fun CancelButtonLabel() {
    Text("Cancel")
}

@Composable
fun ClearRouteButtonLabel() {
    Text("Clear Route")
}
