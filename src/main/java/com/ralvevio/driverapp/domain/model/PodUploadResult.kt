/*
 * Gson maps the JSON reply to an upload onto this result, each snake_case key bound to one field
 * by its annotation.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The geo flag reason and the new trip status code are nullable, so they may be absent.
 */
data class PodUploadResult(
    @SerializedName("id") val id: Long,
    @SerializedName("is_geo_flagged") val isGeoFlagged: Boolean,
    @SerializedName("geo_flag_reason") val geoFlagReason: String?,
    @SerializedName("trip_status_changed") val tripStatusChanged: Boolean,
    @SerializedName("new_trip_status_code") val newTripStatusCode: String?,
)
