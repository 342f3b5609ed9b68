package app.ui.nav

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import location.CharCaseHelper

// Reads the current location and stores it in the given state.
public class GpsLocationFetcher(
    private val context: Context,
    private val gpsState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every kind reads the last known fix; kind 2 runs once a location permission was granted,
        // kinds 0 and 1 when a trip screen opens.
        val location = CharCaseHelper.fetchGpsData(context)
        // The result overwrites the previous state value whatever it is.
        @Suppress("UNCHECKED_CAST")
        (gpsState as MutableState<Any?>).value = location
    }
}
