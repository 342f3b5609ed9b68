/*
 * Gson-mapped route coordinate read from the JSON keys lat and lng.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class TripRoutePoint(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double
)
