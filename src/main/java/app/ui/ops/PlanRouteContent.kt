/*
 * Passes the route-planning inputs straight through to planRoute, in the same order and without
 * reading any of them.
 */
package app.ui.ops

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState

private suspend fun planRouteContent(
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
    // Many parameters share a type, so a swapped pair here would still compile; each argument must
    // stay in the slot planRoute expects. Whatever planRoute returns is not used here.
    planRoute(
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
}
