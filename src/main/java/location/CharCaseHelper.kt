package location

import android.content.Context
import android.location.LocationManager
import com.ralvevio.driverapp.domain.model.GpsData
import java.time.Instant

object CharCaseHelper {
    /**
     * The device's last known fix (GPS first, network as fallback) as GpsData, with the fix's own
     * time as recordedAt. Null without a location permission, a location service or a fix.
     */
    @JvmStatic
    fun fetchGpsData(context: Context): GpsData? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        val fix = runCatching {
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        }.getOrNull() ?: return null
        return GpsData(fix.latitude, fix.longitude, if (fix.hasAccuracy()) fix.accuracy else null, Instant.ofEpochMilli(fix.time).toString(), null)
    }
}
