/*
 * Immutable map point with ids, names, address, osmdroid GeoPoint position and parking flag.
 */
package app.ui.ops

import org.osmdroid.util.GeoPoint

data class MerchantMapPoint(
    val id: Long,
    val merchantId: Long?,
    val name: String,
    val businessName: String,
    val address: String,
    val geoPoint: GeoPoint,
    val isParking: Boolean,
)
