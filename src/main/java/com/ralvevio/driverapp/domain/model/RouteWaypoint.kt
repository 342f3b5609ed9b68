package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/** A latitude/longitude point along a route. */
data class RouteWaypoint(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
)
