/*
 * Gson-mapped trip status with a code, a display label and an optional sort position.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class TripStatus(
    @SerializedName("code") val code: String,
    @SerializedName("label") val label: String,
    @SerializedName("sort_order") val sortOrder: Int?
)
