package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * status 1 saves the route, 0 only plans it.
 */
data class CreateRouteRequest(
    @SerializedName("route_name") val routeName: String,
    @SerializedName("start_location") val startLocation: String,
    @SerializedName("end_location") val endLocation: String,
    @SerializedName("start_lat") val startLat: Double,
    @SerializedName("start_lng") val startLng: Double,
    @SerializedName("end_lat") val endLat: Double,
    @SerializedName("end_lng") val endLng: Double,
    @SerializedName("estimated_distance") val estimatedDistance: Double?,
    @SerializedName("truck_id") val truckId: Int?,
    @SerializedName("status") val status: Int,
)
