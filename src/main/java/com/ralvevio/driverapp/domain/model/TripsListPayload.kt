/*
 * Gson model of the trips list response, carrying permission flags and driver context alongside
 * the trips.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * message has no SerializedName, so its JSON key is its property name.
 */
data class TripsListPayload(
    @SerializedName("trips_enabled") val tripsEnabled: Boolean,
    @SerializedName("can_create_trips") val canCreateTrips: Boolean,
    @SerializedName("driver_type") val driverType: String?,
    @SerializedName("trucking_company_id") val truckingCompanyId: Long?,
    @SerializedName("trips") val trips: List<Trip>,
    val message: String? = null
)
