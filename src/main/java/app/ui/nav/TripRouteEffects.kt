package app.ui.nav

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.trips.TripUiState
import app.ui.trips.TripViewModel
import com.ralvevio.driverapp.domain.model.GpsData
import kotlinx.coroutines.CoroutineScope

/** trips/{tripId}'s load effect: the trip, and the lookups while the statuses are still empty. */
class ViewModelRefresh(
    private val viewModel: TripViewModel,
    private val tripId: Long,
    private val state: State<TripUiState>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadTrip(tripId)
        if (state.value.statuses.isEmpty()) viewModel.loadActiveTrips()
    }
}

/**
 * The update-status (variant 0) and upload-pod (variant 1) routes' effect: a GPS fix, and the
 * lookups while the list the screen offers is still empty.
 */
class TripStateLoader(
    private val context: Context,
    private val viewModel: TripViewModel,
    private val gps: MutableState<GpsData?>,
    private val state: State<TripUiState>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refreshGps(variant, context, viewModel, gps, state)
}

/** The add-expense route's effect: TripGpsRefresh.kt's refreshGps for the route's trip. */
class ScreenEffectCoroutine(
    private val context: Context,
    private val viewModel: TripViewModel,
    private val tripId: Long,
    private val gps: MutableState<GpsData?>,
    private val state: State<TripUiState>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refreshGps(context, viewModel, tripId, gps, state)
}
