/*
 * Holds one fuel-order voucher as Gson maps it from JSON; pin and redeemedAt may be null.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class FuelOrderVoucher(
    @SerializedName("number") val number: String,
    @SerializedName("pin") val pin: String?,
    @SerializedName("status") val status: String,
    @SerializedName("redeemed_at") val redeemedAt: String?,
)
