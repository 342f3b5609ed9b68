/*
 * Reward wallet state parsed by Gson, which maps wallet_code, points_balance and has_pin to
 * camelCase fields.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class RewardWallet(
    @SerializedName("wallet_code")
    val walletCode: String,
    @SerializedName("points_balance")
    val pointsBalance: Int,
    @SerializedName("has_pin")
    val hasPin: Boolean,
    val status: String,
)
