package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Represents a truck driver's driving session.
 */
data class DrivingSession(
    val id: Long,
    @SerializedName("truck_driver_id")
    val truckDriverId: Long? = null,
    @SerializedName("session_start_time")
    val sessionStartTime: String? = null,
    @SerializedName("session_end_time")
    val sessionEndTime: String? = null,
    val status: String? = null,
    @SerializedName("last_notified_at")
    val lastNotifiedAt: String? = null,
    @SerializedName("active_minutes")
    val activeMinutes: Int? = null
)
