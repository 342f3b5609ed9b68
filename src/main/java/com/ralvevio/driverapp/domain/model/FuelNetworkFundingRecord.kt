/*
 * Holds one fuel network funding record that Gson reads from JSON, mapping the snake_case keys
 * onto Kotlin properties.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null; the amount and timestamps stay raw strings, and any absent key leaves its
 * field null.
 */
data class FuelNetworkFundingRecord(
    @SerializedName("id") val id: Long,
    @SerializedName("reference") val reference: String?,
    @SerializedName("amount") val amount: String?,
    @SerializedName("currency_code") val currencyCode: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("requested_at") val requestedAt: String?,
    @SerializedName("reviewed_at") val reviewedAt: String?,
    @SerializedName("review_reason") val reviewReason: String?,
)
