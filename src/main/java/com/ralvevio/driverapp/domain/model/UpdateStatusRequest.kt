/*
 * Status update body: the status code, notes and timestamp are required, while latitude,
 * longitude, accuracy and device id may be null.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class UpdateStatusRequest(
    @SerializedName("status_code") val statusCode: String,
    @SerializedName("notes") val notes: String,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("accuracy_meters") val accuracyMeters: Float?,
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("timestamp") val timestamp: String,
)
