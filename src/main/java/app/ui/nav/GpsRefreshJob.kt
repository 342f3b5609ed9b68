/*
 * Fetches GPS data into the given state, then reloads active trips through the view model if the
 * list that variant selects is still empty.
 */
package app.ui.nav

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.trips.TripUiState
import app.ui.trips.TripViewModel
import com.ralvevio.driverapp.domain.model.GpsData
import location.CharCaseHelper

suspend fun refreshGps(variant: Int, context: Context, callback: TripViewModel, gpsResult: MutableState<GpsData?>, cartState: State<TripUiState>) {
    val gps = CharCaseHelper.fetchGpsData(context)
    gpsResult.value = gps
    // Variant 0 checks statuses and any other value checks documentTypes, but both branches call
    // the same loader.
    if (variant == 0) {
        if (cartState.value.statuses.isEmpty()) {
            callback.loadActiveTrips()
        }
    } else {
        if (cartState.value.documentTypes.isEmpty()) {
            callback.loadActiveTrips()
        }
    }
}
