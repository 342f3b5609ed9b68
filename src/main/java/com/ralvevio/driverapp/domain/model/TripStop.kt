package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/** A planned stop on a trip, optionally carrying a fuel plan. */
data class TripStop(
    @SerializedName("id") val id: Long,
    @SerializedName("stop_order") val stopOrder: Int,
    @SerializedName("stop_type_code") val stopTypeCode: String,
    @SerializedName("stop_type_label") val stopTypeLabel: String?,
    @SerializedName("is_fuel") val isFuel: Boolean,
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: String?,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("along_km") val alongKm: Double?,
    @SerializedName("planned_arrival_at") val plannedArrivalAt: String?,
    @SerializedName("notes") val notes: String?,
    @SerializedName("fuel") val fuel: TripStopFuel?,
)
