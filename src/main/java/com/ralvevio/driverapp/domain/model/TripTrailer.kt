/*
 * Gson model of a trailer on a trip, keyed by snake_case JSON names.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Only id and position are nullable.
 */
data class TripTrailer(
    @SerializedName("id") val id: Int?,
    @SerializedName("registration_number") val registrationNumber: String,
    @SerializedName("trailer_type") val trailerType: String,
    @SerializedName("position") val position: Int?
)
