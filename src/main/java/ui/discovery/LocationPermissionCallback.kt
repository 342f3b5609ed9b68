package ui.discovery

import android.Manifest
import android.content.Context
import androidx.compose.runtime.MutableState
import app.mapui.lastKnownLocation

/**
 * Handles the result of a location permission request: once fine or coarse
 * location is granted, [kind] picks the source whose location is stored in [locationState].
 */
internal class LocationPermissionCallback(
    private val kind: Int,
    private val context: Context,
    private val locationState: MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        // The cast throws if the result is not a map. A missing key reads as null rather than
        // true, so it counts as not granted.
        val permissions = p1 as Map<*, *>
        when (kind) {
            else -> {
                if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                    permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true
                ) {
                    locationState.value = context.lastKnownLocation()
                }
            }
        }
        // A denial leaves locationState unchanged. Unit is returned to fit the (Any?) -> Any?
        // signature.
        return Unit
    }
}
