/*
 * Gson-mapped single map position; recordedAt is nullable, so a reading with no time can still be
 * parsed.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class TripLocationPoint(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("recorded_at") val recordedAt: String?
)
