package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/** The fuel plan attached to a fuel stop, with the orders placed against it. */
data class TripStopFuel(
    @SerializedName("provider_type") val providerType: String?,
    @SerializedName("provider_name") val providerName: String?,
    @SerializedName("fuel_type") val fuelType: String?,
    @SerializedName("fuel_type_label") val fuelTypeLabel: String?,
    @SerializedName("planned_litres") val plannedLitres: Double?,
    @SerializedName("price_per_litre") val pricePerLitre: Double?,
    @SerializedName("currency_code") val currencyCode: String?,
    @SerializedName("orders") val orders: List<TripStopOrder>? = null,
)
