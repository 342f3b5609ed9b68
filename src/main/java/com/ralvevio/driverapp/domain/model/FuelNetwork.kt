package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Fuel network model.
 */
data class FuelNetwork(
    @SerializedName("id")
    val id: Long,
    @SerializedName("network_code")
    val networkCode: String?,
    @SerializedName("legal_name")
    val legalName: String?,
    @SerializedName("trading_name")
    val tradingName: String?,
    @SerializedName("country_code")
    val countryCode: String?
)
