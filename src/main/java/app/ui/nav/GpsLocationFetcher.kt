package app.ui.nav

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.ops.ActiveRouteComposables
import app.ui.viewtree.NodeFactory as LocationService

// Reads the current location and stores it in the given state.
public class GpsLocationFetcher(
    private val kind: Int,
    private val context: Context,
    private val gpsState: MutableState<Any?>
) {
    public suspend operator fun invoke() {
        // Only kind 2 uses requestCurrentLocation. Every other kind uses the fetch lookup.
        if (this.kind == 2) {
            val location = ActiveRouteComposables.requestCurrentLocation(context)
            // The result overwrites the previous state value whatever it is.
            gpsState.value = location
        } else {
            val location = LocationService.fetch(context)
            gpsState.value = location
        }
    }
}
