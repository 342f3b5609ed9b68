/*
 * Holds one refund request as Gson reads it from JSON, with each field bound to its snake_case
 * key.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null; amount and all three timestamps stay unparsed strings, and any field
 * besides id may be null.
 */
data class FuelNetworkRefundRecord(
    @SerializedName("id") val id: Long,
    @SerializedName("amount") val amount: String?,
    @SerializedName("currency_code") val currencyCode: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("requested_at") val requestedAt: String?,
    @SerializedName("reviewed_at") val reviewedAt: String?,
    @SerializedName("paid_at") val paidAt: String?,
    @SerializedName("eft_reference") val eftReference: String?
)
