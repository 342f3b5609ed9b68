/*
 * Gson-mapped status history entry with an id, the status code it records, and optional notes,
 * place name and time.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class TripStatusEvent(
    @SerializedName("id") val id: Long,
    @SerializedName("status_code") val statusCode: String,
    @SerializedName("notes") val notes: String?,
    @SerializedName("location_name") val locationName: String?,
    @SerializedName("recorded_at") val recordedAt: String?
)
