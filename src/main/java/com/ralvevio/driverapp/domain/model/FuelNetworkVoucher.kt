/*
 * Holds a fuel voucher's number, PIN, status and expiry or redemption time as read from JSON.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable string, so timestamps arrive unparsed.
 */
data class FuelNetworkVoucher(
    @SerializedName("number") val number: String?,
    @SerializedName("pin") val pin: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("expires_at") val expiresAt: String?,
    @SerializedName("redeemed_at") val redeemedAt: String?
)
