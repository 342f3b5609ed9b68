package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * isSaved is 1 for a saved route. merchants are the locations along the route; the server must
 * send the key, as Gson leaves an absent list null.
 */
data class RouteDetails(
    val id: Long,
    @SerializedName("route_name") val routeName: String? = null,
    @SerializedName("start_address") val startAddress: String? = null,
    @SerializedName("end_address") val endAddress: String? = null,
    @SerializedName("start_lat") val startLat: Double? = null,
    @SerializedName("start_lng") val startLng: Double? = null,
    @SerializedName("end_lat") val endLat: Double? = null,
    @SerializedName("end_lng") val endLng: Double? = null,
    @SerializedName("total_distance_km") val totalDistanceKm: Double? = null,
    @SerializedName("estimated_duration_minutes") val estimatedDurationMinutes: Int? = null,
    @SerializedName("is_saved") val isSaved: Int = 0,
    val merchants: List<RouteMerchant> = emptyList(),
)
