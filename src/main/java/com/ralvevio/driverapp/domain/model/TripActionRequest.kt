package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the trip start and complete calls: where and when the driver acted. Every field may be
 * null when no GPS fix is known.
 */
data class TripActionRequest(
    @SerializedName("reported_at") val reportedAt: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("accuracy_meters") val accuracyMeters: Float?,
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("gps_recorded_at") val gpsRecordedAt: String?,
)
