package app.ui.ops

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState

/**
 * Forwards every argument except scopeState, in this exact order, to RouteScreenEffect; the call
 * is positional, so adding or reordering a parameter here must be mirrored there. scopeState is
 * handed only to runWithLoading.
 */
suspend fun MerchantMapEffect(
    merchantPoint: MerchantMapPoint,
    onDone: () -> Unit,
    loadingState: MutableState<Any?>,
    errorState: MutableState<Any?>,
    nameState: MutableState<Any?>,
    addressState: MutableState<Any?>,
    latState: MutableState<Any?>,
    lngState: MutableState<Any?>,
    zoomState: MutableState<Any?>,
    selectedState: MutableState<Any?>,
    sheetState: MutableState<Any?>,
    routeState: MutableState<Any?>,
    distanceState: MutableState<Any?>,
    etaState: MutableState<Any?>,
    markerState: MutableState<Any?>,
    cameraState: MutableState<Any?>,
    pinState: MutableState<Any?>,
    filterState: MutableState<Any?>,
    searchState: MutableState<Any?>,
    queryState: MutableState<Any?>,
    resultState: MutableState<Any?>,
    pageState: MutableState<Any?>,
    tabState: MutableState<Any?>,
    dialogState: MutableState<Any?>,
    toastState: MutableState<Any?>,
    appContext: Context,
    permissionState: MutableState<Any?>,
    boxScope: BoxWithConstraintsScope,
    onSelect: (Any?, Any?) -> Unit,
    onDismiss: (Any?, Any?) -> Unit,
    visibleState: MutableState<Any?>,
    coroutineCallback: (Any?) -> Unit,
    scopeState: MutableState<Any?>,
) {
    // The effect is built here, before runWithLoading runs, so every state argument is bound at
    // that moment.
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
