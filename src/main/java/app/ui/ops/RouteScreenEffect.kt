/*
 * Resets and rebuilds the route for a new destination in four steps. It clears the route state,
 * applies the destination, resolves the current position as the origin, then plans the route. If
 * planning does not succeed, it keeps or sets a message and expands the route panel. All steps
 * share the same state holders, so planning depends on what the earlier steps leave behind.
 */
package app.ui.ops

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState

internal suspend fun routeScreenEffect(
    destination: RouteDestination,
    onReset: () -> Unit,
    state: MutableState<Any?>,
    state2: MutableState<String>,
    state3: MutableState<Double?>,
    state4: MutableState<Double?>,
    state5: MutableState<String>,
    state6: MutableState<Double?>,
    state7: MutableState<Double?>,
    state8: MutableState<Any?>,
    state9: MutableState<Any?>,
    state10: MutableState<Any?>,
    state11: MutableState<Any?>,
    state12: MutableState<List<DeviceLocation>>,
    state13: MutableState<List<DeviceLocation>>,
    state14: MutableState<Any?>,
    state15: MutableState<Any?>,
    state16: MutableState<Double?>,
    state17: MutableState<Int?>,
    state18: MutableState<Any?>,
    state19: MutableState<Any?>,
    state20: MutableState<Any?>,
    state21: MutableState<Any?>,
    state22: MutableState<Any?>,
    state23: MutableState<String?>,
    context: Context,
    state24: MutableState<Any?>,
    boxScope: BoxWithConstraintsScope,
    function0: (Any?, Any?) -> Unit,
    function02: (Any?, Any?) -> Unit,
    state25: MutableState<RouteState>,
    valueCallback: (Any?) -> Unit
) {
    // Clearing runs first so values from the previous route cannot reach the planning below.
    clearRouteState(
        onReset,
        state,
        state2,
        state3,
        state4,
        state5,
        state6,
        state7,
        state8,
        state9,
        state10,
        state11,
        state12,
        state13,
        state14,
        state15,
        state16,
        state17,
        state18,
        state19,
        state20,
        state21,
        state22,
        state23,
        false
    )

    applyDestination(
        state5,
        state6,
        state7,
        state22,
        state20,
        destination
    )

    resolveCurrentOrigin(
        context,
        state2,
        state24,
        state3,
        state4,
        state21,
        state19
    )

    // Here state3 and state4 fill the planRoute slots that submitRouteAction reads as origin
    // latitude and longitude, and state6 and state7 fill its destination slots. The destination
    // and origin steps above must therefore run before this call.
    val planned = planRoute(
        boxScope,
        state23,
        state2,
        state5,
        state3,
        state4,
        function0,
        state6,
        state7,
        state9,
        state12,
        state13,
        state18,
        function02,
        state16,
        state17,
        state14,
        state15,
        state25,
        valueCallback
    )

    if (!planned) {
        // An existing message wins over the fallback, so more specific text set earlier is kept.
        // The panel is then switched to Expanded.
        state23.value = state23.value ?: "Current route canceled. Set the origin and tap Plan Route."
        state25.value = RouteState.Expanded
    }
}
