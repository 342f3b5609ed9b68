package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * One GPS point of a trip, with the same location fields as TripActionRequest.
 */
data class SubmitLocationRequest(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("accuracy_meters") val accuracyMeters: Float?,
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("recorded_at") val recordedAt: String?,
)
