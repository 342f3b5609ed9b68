package app.ui.nav

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ralvevio.driverapp.domain.model.GpsData
import app.ui.trips.DriverViewModel
import app.ui.trips.TripUiState
import location.CharCaseHelper

// The add-expense route's refresh (moved from androidx/lifecycle/l0_2.kt): a GPS fix, the lookups
// while the expense categories are empty, and the trip unless it is the one already shown.
internal suspend fun refreshGps(
    context: android.content.Context,
    driver: DriverViewModel,
    userId: Long,
    gpsState: MutableState<GpsData?>,
    tripState: State<TripUiState>
) {
    gpsState.value = CharCaseHelper.fetchGpsData(context)
    if (tripState.value.expenseCategories.isEmpty()) {
        driver.loadActiveTrips()
    }
    val activeTripId = tripState.value.selectedTripDetail?.trip?.id
    // A missing selected trip gives null, which differs from userId, so the trip is loaded then
    // too.
    if (activeTripId != userId) {
        driver.loadTrip(userId)
    }
}
