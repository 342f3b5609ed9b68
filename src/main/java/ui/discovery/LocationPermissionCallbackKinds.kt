package ui.discovery

import android.Manifest
import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * LocationPermissionCallback's kinds 0 and 1 (the discovery and merchants screens), moved out of
 * the built class: Context.currentLocation and Context.currentCoordinates exist nowhere, and those
 * screens as written hold no device location and request no permission.
 */
internal class LocationPermissionCallbackKinds(
    private val kind: Int,
    private val context: Context,
    private val locationState: MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        val permissions = p1 as Map<*, *>
        when (kind) {
            0 -> {
                // Either grant is enough. The three branches differ only in which location source
                // is read.
                if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                    permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true
                ) {
                    locationState.value = context.currentLocation()
                }
            }

            1 -> {
                if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                    permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true
                ) {
                    locationState.value = context.currentCoordinates()
                }
            }

        }
        return Unit
    }
}
