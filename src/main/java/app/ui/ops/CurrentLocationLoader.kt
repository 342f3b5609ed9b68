/*
 * Marks loading, then either launches the system request for fine and coarse location and records
 * an error, or loads the current position into the location, latitude and longitude states and
 * reverse-geocodes it into the address. The finally block clears loading on every exit, including
 * the early return and any exception.
 */
package app.ui.ops

import android.Manifest
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.activity.result.ActivityResultLauncher

// Asks for location permission when missing; otherwise resolves the device position and its address.
suspend fun CurrentLocationLoader(
    appContext: Context,
    permissionLauncher: ActivityResultLauncher<Array<String>>,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    locationState: MutableState<DeviceLocation?>,
    latState: MutableState<Double?>,
    lngState: MutableState<Double?>,
    addressSink: MutableState<String>,
    fetchingState: MutableState<Boolean>,
    messageState: MutableState<List<String>>,
) {
    ActiveRouteComposables.setStateValue(loadingState, true)
    try {
        if (!ActiveRouteComposables.hasLocationPermission(appContext)) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ),
            )
            // Launching only shows the dialog and this call returns at once, so a grant loads
            // nothing until the function runs again.
            errorState.value = "Location permission is required to use current location."
            return
        }
        val location = ActiveRouteComposables.requestCurrentLocation(appContext)
        if (location != null) {
            locationState.value = location
            latState.value = location.latitude
            lngState.value = location.longitude
            val address = ActiveRouteComposables.reverseGeocode(
                appContext,
                location.latitude,
                location.longitude,
            )
            // A null geocoding result falls back to the fixed label, while the coordinates already
            // written are kept.
            addressSink.value = address ?: "Current Location"
            fetchingState.value = false
            messageState.value = emptyList()
            errorState.value = null
        } else {
            // On a null location, the earlier location, coordinate and address values are left
            // untouched.
            errorState.value = "Couldn't find your current location. Turn on location and try again."
        }
    } finally {
        ActiveRouteComposables.setStateValue(loadingState, false)
    }
}
