/*
 * Gson model of a stop voucher; expires_at maps to expiresAt.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Only kind is declared non-null; the others may be null.
 */
data class TripStopVoucher(
    @SerializedName("kind") val kind: String,
    @SerializedName("number") val number: String?,
    @SerializedName("pin") val pin: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("expires_at") val expiresAt: String?
)
