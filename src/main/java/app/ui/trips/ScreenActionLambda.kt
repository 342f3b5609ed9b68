/*
 * Implements several screen callbacks as one function object. caseIndex picks the action, the
 * three constructor values are cast to whatever that case reads, and the invoke argument supplies
 * the runtime input: a MapView, an image state, an order id, a text, a permission result or a stop
 * id. Every cast is unchecked, so a caller must build the object with values of exactly the types
 * its case expects. Every case returns Unit except case 2, which returns a painter state.
 */
package app.ui.trips

import android.content.Context
import android.graphics.Color
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.painter.Painter
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import app.ui.nav.NavOptionsAction
import app.ui.nav.GpsLocationFetcher
import app.ui.ops.CartOrderGroup
import app.ui.ops.RouteStopUi
import coil.compose.AsyncImagePainter
import coil.request.NullRequestDataException
import com.ralvevio.driverapp.domain.model.FuelNetworkOrder
import com.ralvevio.driverapp.domain.model.Trip
import com.ralvevio.driverapp.domain.model.TripRoute
import com.ralvevio.driverapp.domain.model.TripRoutePoint
import com.ralvevio.driverapp.domain.model.TripStop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polyline
import ui.discovery.ModelSelector
import ui.fuelnetwork.FuelNetworkStateReducer
import ui.fuelnetwork.FuelNetworkUiState
import ui.fuelnetwork.SubmitDisputeJob
import ui.fuelnetwork.WalletViewModel
import java.util.ArrayList

/**
 * Single-argument callback whose behaviour is selected by [caseIndex]; the three
 * captured values are interpreted differently by each case.
 */
class ScreenActionLambda(private val list: Any?, private val map: Any?, private val mutableState: Any?, private val caseIndex: Int) : (Any?) -> Any? {

    /**
     * Reorders its arguments: value becomes list, callback becomes map and items becomes
     * mutableState, and each case reads them under those names.
     */
    constructor(items: List<*>, value: Any?, callback: (Any?) -> Any?, caseIndex: Int) : this(value, callback, items, caseIndex)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val route = list as TripRoute
                val trip = map as Trip
                val stops = mutableState as List<TripStop>
                val mapView = obj as MapView
                // Overlays are cleared first so that redrawing the same map does not stack
                // duplicate lines and markers.
                mapView.overlays.clear()
                val routeCoords: List<TripRoutePoint> = route.coordinates ?: emptyList()
                val geoPoints = ArrayList<GeoPoint>(routeCoords.size)
                for (point in routeCoords) {
                    geoPoints.add(GeoPoint(point.lat, point.lng))
                }
                // A polyline needs at least two points, so a route with zero or one coordinate
                // draws no line.
                if (geoPoints.size > 1) {
                    val polyline = Polyline(mapView)
                    polyline.setPoints(geoPoints)
                    polyline.getOutlinePaint().setColor(Color.parseColor("#2563EB"))
                    polyline.getOutlinePaint().setStrokeWidth(8.0f)
                    mapView.overlays.add(polyline)
                }
                val pickupLat = trip.pickupLat
                val pickupLng = trip.pickupLng
                if (pickupLat != null && pickupLng != null) {
                    AppConstants.addMarker(mapView, GeoPoint(pickupLat, pickupLng), "A", Color.parseColor("#16A34A"), "Pickup", trip.pickupLocationName)
                }
                // Each stop marker is labelled with its stopOrder, and fuel stops get a different
                // colour from other stops.
                for (tripStop in stops) {
                    AppConstants.addMarker(mapView,
                        GeoPoint(tripStop.latitude, tripStop.longitude),
                        tripStop.stopOrder.toString(),
                        Color.parseColor(if (tripStop.isFuel) "#F59E0B" else "#2563EB"),
                        tripStop.stopOrder.toString() + ". " + tripStop.name,
                        tripStop.stopTypeLabel)
                }
                val deliveryLat = trip.deliveryLat
                val deliveryLng = trip.deliveryLng
                if (deliveryLat != null && deliveryLng != null) {
                    AppConstants.addMarker(mapView, GeoPoint(deliveryLat, deliveryLng), "B", Color.parseColor("#DC2626"), "Delivery", trip.deliveryLocationName)
                }
                // Zoom bounds come from the route points when there is at least one and fall back
                // to stop positions only when there are none. A route with one coordinate and
                // three stops keeps that single point, so no zoom happens. A route with no
                // coordinates and three stops zooms to those stops.
                var list2: List<GeoPoint> = geoPoints
                if (list2.isEmpty()) {
                    val boundsPoints = ArrayList<GeoPoint>(stops.size)
                    for (tripStop2 in stops) {
                        boundsPoints.add(GeoPoint(tripStop2.latitude, tripStop2.longitude))
                    }
                    list2 = boundsPoints
                }
                if (list2.size > 1) {
                    val boundingBox = BoundingBox.fromGeoPointsSafe(list2)
                    // zoomToBoundingBox needs a measured view, so a map with zero width or height
                    // defers the zoom to a first-layout listener. 48 is the border size passed to
                    // the zoom, and false disables animation.
                    if (mapView.getWidth() > 0 && mapView.getHeight() > 0) {
                        mapView.zoomToBoundingBox(boundingBox, false, 48)
                    } else {
                        // Zoom once the map has been laid out and has a size
                        mapView.addOnFirstLayoutListener(ZoomToBoundsListener(mapView, boundingBox))
                    }
                }
                mapView.invalidate()
                return Unit
            }
            1 -> {
                // coil's onStateOf: the callback for the state's kind, if one was given.
                when (val state = obj as AsyncImagePainter.State) {
                    is AsyncImagePainter.State.Loading -> (list as ((AsyncImagePainter.State.Loading) -> Unit)?)?.invoke(state)
                    is AsyncImagePainter.State.Success -> (map as ((AsyncImagePainter.State.Success) -> Unit)?)?.invoke(state)
                    is AsyncImagePainter.State.Error -> (mutableState as ((AsyncImagePainter.State.Error) -> Unit)?)?.invoke(state)
                    is AsyncImagePainter.State.Empty -> {}
                }
                return Unit
            }
            2 -> {
                // coil's transformOf: placeholder while loading, fallback for null data, else error.
                val placeholder = list as Painter?; val error = map as Painter?; val fallback = mutableState as Painter?
                return when (val state = obj as AsyncImagePainter.State) {
                    is AsyncImagePainter.State.Loading -> if (placeholder != null) state.copy(painter = placeholder) else state
                    is AsyncImagePainter.State.Error -> if (state.result.throwable is NullRequestDataException) {
                        // copy swaps only the painter and keeps the rest of the error state. With
                        // no matching painter the state is returned unchanged.
                        if (fallback != null) state.copy(painter = fallback) else state
                    } else {
                        if (error != null) state.copy(painter = error) else state
                    }
                    else -> state
                }
            }
            3 -> {
                val walletViewModel = list as WalletViewModel
                val networkId = map as Long
                val navController = mutableState as NavController
                val orderId = obj as Long
                // The order is loaded before navigating, using the same ids that form the route.
                // For example, network 5 and order 42 give fuel-networks/5/orders/42.
                walletViewModel.loadOrder(networkId, orderId)
                navController.navigate("fuel-networks/" + networkId + "/orders/" + orderId, navOptions(NavOptionsAction(27) as NavOptionsBuilder.() -> Unit))
                return Unit
            }
            4 -> {
                val walletViewModel2 = list as WalletViewModel
                val networkId = map as Long
                val orderId = mutableState as Long
                val str = obj as String
                val state = walletViewModel2.stateFlow.value as FuelNetworkUiState
                val lastWalletId = walletViewModel2.lastWalletId
                // The dispute is submitted only when three conditions hold: the last wallet id is
                // this network, no submission is running, and the selected order is the one this
                // callback was built for. Any other state drops the call silently.
                if (lastWalletId != null && lastWalletId == networkId && !state.submitting) {
                    val selectedOrder: FuelNetworkOrder? = state.selectedOrder
                    if (selectedOrder != null && selectedOrder.id == orderId) {
                        // launchRequest receives a request label, a ModelSelector, a block that
                        // runs SubmitDisputeJob with the entered text, and a
                        // FuelNetworkStateReducer for this order.
                        walletViewModel2.launchRequest("mutation", ModelSelector(10) as (FuelNetworkUiState) -> FuelNetworkUiState, { SubmitDisputeJob(walletViewModel2, networkId, orderId, str).execute() }, FuelNetworkStateReducer(orderId, 1))
                    }
                }
                return Unit
            }
            8 -> {
                val mapState = list as SnapshotStateMap<Any?, Any?>
                val cartOrderGroup = map as CartOrderGroup
                val actionLoading = mutableState as MutableState<Any?>
                val str3 = obj as String
                // The string is stored under the group's key, replacing any earlier value.
                // actionLoading is reset to null afterwards.
                mapState.put(cartOrderGroup.key, str3)
                actionLoading.value = null
                return Unit
            }
            10 -> {
                val coroutineScope = list as CoroutineScope
                val context = map as Context
                val locationState = mutableState as MutableState<Any?>
                // A missing permission key yields null, which is not true, so an absent permission
                // counts as not granted.
                val permissions = obj as Map<String, Boolean>
                // Fetch the location once either location permission has been granted
                if (permissions["android.permission.ACCESS_FINE_LOCATION"] == true
                    || permissions["android.permission.ACCESS_COARSE_LOCATION"] == true) {
                    coroutineScope.launch(block = GpsLocationFetcher(context, locationState, null, 2))
                }
                return Unit
            }
            else -> {
                // Every index not handled above, such as 5, 6, 7 or 9, removes a route stop by id.
                val routeStopsState = list as MutableState<List<RouteStopUi>>
                val stopIdPendingRemove = map as MutableState<Int?>
                val pendingSuggestions = mutableState as MutableState<List<Any?>>
                val removeId = obj as Int
                // filter builds a new list that replaces the state value. For example, ids [1, 2,
                // 3] with removeId 2 become [1, 3].
                val updated = routeStopsState.value.filter { stop -> stop.id != removeId }
                routeStopsState.value = updated
                val pendingId = stopIdPendingRemove.value
                // Only when the removed stop is the one pending removal are that mark and the
                // pending suggestions cleared. A pending id of 3 stays set when stop 2 is removed.
                if (pendingId != null && pendingId == removeId) {
                    stopIdPendingRemove.value = null
                    pendingSuggestions.value = emptyList()
                }
                return Unit
            }
        }
    }
}
