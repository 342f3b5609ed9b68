/*
 * Describes a fuel network funding submission, mapped to snake_case JSON keys through Gson
 * annotations.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Amount is the only required value, kept as a string; every other field defaults to null.
 */
data class FuelNetworkFundingSubmit(
    @SerializedName("bank_account_id") val bankAccountId: Long? = null,
    @SerializedName("amount") val amount: String,
    @SerializedName("proof_path") val proofPath: String? = null,
    @SerializedName("idempotency_key") val idempotencyKey: String? = null,
    @SerializedName("buyer_type") val buyerType: String? = null,
    @SerializedName("currency_code") val currencyCode: String? = null,
)
