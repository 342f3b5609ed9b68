/*
 * Bundles a points amount with a PIN and a caller-supplied idempotency key; remainderPaymentMethod
 * defaults to "wallet".
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class RewardOrderPayment(
    val points: Int,
    val pin: String,
    @SerializedName("remainder_payment_method") val remainderPaymentMethod: String = "wallet",
    @SerializedName("idempotency_key") val idempotencyKey: String
)
