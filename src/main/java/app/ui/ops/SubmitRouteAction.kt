/*
 * Plans the route, checks that both ends have coordinates, and hands a summary of the trip to
 * onSubmit. planRoute acts as the gate: a false result stops here, and missing coordinates set a
 * message instead of submitting. Distance and duration come from stored values when present and
 * are derived from the route points otherwise.
 */
package app.ui.ops

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState

internal suspend fun submitRouteAction(
    onSubmit: (String, String, String, Double, Double, Double, Double, Boolean, Double?, Int?) -> Unit,
    boxScope: BoxWithConstraintsScope,
    state: MutableState<String?>,
    state2: MutableState<String>,
    state3: MutableState<String>,
    state4: MutableState<Double?>,
    state5: MutableState<Double?>,
    function0: (Any?, Any?) -> Unit,
    state6: MutableState<Double?>,
    state7: MutableState<Double?>,
    state8: MutableState<Any?>,
    state9: MutableState<List<DeviceLocation>>,
    state10: MutableState<List<DeviceLocation>>,
    state11: MutableState<Any?>,
    function02: (Any?, Any?) -> Unit,
    state12: MutableState<Double?>,
    state13: MutableState<Int?>,
    state14: MutableState<Any?>,
    state15: MutableState<Any?>,
    state16: MutableState<RouteState>,
    valueCallback: (Any?) -> Unit
) {
    val validation = planRoute(
        boxScope,
        state,
        state2,
        state3,
        state4,
        state5,
        function0,
        state6,
        state7,
        state8,
        state9,
        state10,
        state11,
        function02,
        state12,
        state13,
        state14,
        state15,
        state16,
        valueCallback
    )

    // A failed plan returns before any value is read or submitted.
    if (!validation) return

    // The values are copied into locals so the null check below can smart-cast them to Double,
    // which MutableState.value does not allow.
    val originLat = state4.value
    val originLng = state5.value
    val destLat = state6.value
    val destLng = state7.value

    if (originLat == null || originLng == null || destLat == null || destLng == null) {
        state.value = "Please select locations from the map or use current location."
        return
    }

    // The label joins the two place texts, e.g. "Depot to Market".
    val origin = "${state2.value} to ${state3.value}"
    // Prefer the detailed route points when there are enough of them.
    val geometry = if (state10.value.size >= 2) {
        state10.value
    } else {
        state9.value
    }
    // routeLengthKm may give null, and then duration stays null as well unless one is stored.
    // Example: no stored distance and a stored duration of 25 send the computed distance with 25.
    val distance = state12.value ?: routeLengthKm(geometry)
    // Without a stored duration, the value is roundToIntOrZero applied to the distance itself.
    val duration = state13.value ?: distance?.let { roundToIntOrZero(it) }

    // The eighth argument is always true from this call.
    onSubmit.invoke(
        origin,
        state2.value,
        state3.value,
        originLat,
        originLng,
        destLat,
        destLng,
        true,
        distance,
        duration
    )
}
