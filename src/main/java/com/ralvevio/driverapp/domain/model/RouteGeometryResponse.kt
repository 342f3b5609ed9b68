package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * coordinates are [longitude, latitude] pairs along the route.
 */
data class RouteGeometryResponse(
    val coordinates: List<List<Double>> = emptyList(),
    @SerializedName("distance_km") val distanceKm: Double? = null,
    @SerializedName("duration_minutes") val durationMinutes: Int? = null,
)
