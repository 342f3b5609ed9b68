/*
 * Voucher for an order, read by Gson; every field except the order id may be null.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class ProviderVoucher(
    @SerializedName("order_id") val orderId: Long,
    val token: String?,
    val pin: String?,
    val status: String?,
    @SerializedName("expires_at") val expiresAt: String?,
)
