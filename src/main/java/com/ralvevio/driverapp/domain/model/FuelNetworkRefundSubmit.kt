/*
 * Carries the body of a refund submission, which Gson writes under snake_case keys.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Only amount must be given; the other three fields default to null.
 */
data class FuelNetworkRefundSubmit(
    @SerializedName("amount") val amount: String,
    @SerializedName("idempotency_key") val idempotencyKey: String? = null,
    @SerializedName("buyer_type") val buyerType: String? = null,
    @SerializedName("currency_code") val currencyCode: String? = null
)
