/*
 * Body of an SOS call, carrying a position as latitude and longitude.
 */
package com.ralvevio.driverapp.domain.model

data class SosRequest(
    val latitude: Double,
    val longitude: Double,
)
