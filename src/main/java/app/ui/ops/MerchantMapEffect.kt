/*
 * Forwards all its parameters except scopeState into a RouteScreenEffect, unchanged and in the
 * same order. It then passes that effect with scopeState to ActiveRouteComposables.runWithLoading.
 * No value is read or changed here, so any behaviour comes from those two calls.
 */
package app.ui.ops

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState

/**
 * Each argument lands in the matching position of RouteScreenEffect, so callers must match by
 * position and declared type rather than by name. Adding or reordering a parameter here needs the
 * same change at the call below.
 */
suspend fun MerchantMapEffect(
    merchantPoint: MerchantMapPoint,
    onDone: () -> Unit,
    loadingState: MutableState<Any?>,
    errorState: MutableState<String>,
    nameState: MutableState<Double?>,
    addressState: MutableState<Double?>,
    latState: MutableState<String>,
    lngState: MutableState<Double?>,
    zoomState: MutableState<Double?>,
    selectedState: MutableState<Any?>,
    sheetState: MutableState<Any?>,
    routeState: MutableState<Any?>,
    distanceState: MutableState<Any?>,
    etaState: MutableState<List<DeviceLocation>>,
    markerState: MutableState<List<DeviceLocation>>,
    cameraState: MutableState<Any?>,
    pinState: MutableState<Any?>,
    filterState: MutableState<Double?>,
    searchState: MutableState<Int?>,
    queryState: MutableState<Any?>,
    resultState: MutableState<Any?>,
    pageState: MutableState<Any?>,
    tabState: MutableState<Any?>,
    dialogState: MutableState<Any?>,
    toastState: MutableState<String?>,
    appContext: Context,
    permissionState: MutableState<Any?>,
    boxScope: BoxWithConstraintsScope,
    onSelect: (Any?, Any?) -> Unit,
    onDismiss: (Any?, Any?) -> Unit,
    visibleState: MutableState<RouteState>,
    coroutineCallback: (Any?) -> Unit,
    scopeState: MutableState<Boolean>,
) {
    // scopeState, a Boolean state, is the one parameter kept out of the effect and is used only as
    // runWithLoading's first argument.
    ActiveRouteComposables.runWithLoading(
        scopeState,
        RouteScreenEffect(
            merchantPoint, onDone, loadingState, errorState, nameState, addressState, latState, lngState, zoomState, selectedState, sheetState,
            routeState, distanceState, etaState, markerState, cameraState, pinState, filterState, searchState, queryState, resultState,
            pageState, tabState, dialogState, toastState, appContext, permissionState, boxScope, onSelect, onDismiss, visibleState,
            coroutineCallback,
        ),
    )
}
