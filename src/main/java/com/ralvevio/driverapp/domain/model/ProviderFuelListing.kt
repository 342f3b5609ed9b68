/*
 * Gson decodes one provider fuel listing from JSON into this class.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * id and locationId are non-null Longs, while price is read from price_numeric and kept as a
 * nullable String.
 */
data class ProviderFuelListing(
    val id: Long,
    val title: String?,
    @SerializedName("location_id") val locationId: Long,
    @SerializedName("location_name") val locationName: String?,
    @SerializedName("price_numeric") val price: String?,
    @SerializedName("currency_code") val currency: String?,
)
