/*
 * Gson-mapped route summary: an optional list of points, plus distance, duration, send time and
 * warning text, each of which may be null.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class TripRoute(
    @SerializedName("coordinates") val coordinates: List<TripRoutePoint>? = null,
    @SerializedName("distance_km") val distanceKm: Double?,
    @SerializedName("duration_minutes") val durationMinutes: Int?,
    @SerializedName("sent_at") val sentAt: String?,
    @SerializedName("warning") val warning: String?
)
