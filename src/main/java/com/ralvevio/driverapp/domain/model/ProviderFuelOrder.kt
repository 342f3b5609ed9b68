/*
 * Gson maps one provider fuel order from JSON onto this class.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * title comes from listing_title and litres from requested_litres; litres and both amounts stay
 * nullable Strings.
 */
data class ProviderFuelOrder(
    val id: Long,
    val reference: String?,
    @SerializedName("listing_title") val title: String?,
    val status: String?,
    @SerializedName("requested_litres") val litres: String?,
    @SerializedName("reserved_amount") val reservedAmount: String?,
    @SerializedName("captured_amount") val capturedAmount: String?,
)
