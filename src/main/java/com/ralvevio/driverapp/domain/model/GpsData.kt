/*
 * Holds one position reading; accuracy and device id are optional, and the time stays a string.
 */
package com.ralvevio.driverapp.domain.model

data class GpsData(
    val latitude: Double,
    val longitude: Double,
    val accuracyMeters: Float?,
    val recordedAt: String,
    val deviceId: String?
)
