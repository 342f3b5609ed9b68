/*
 * Transfer result parsed by Gson, with transfer_reference mapped to transferReference.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class RewardTransfer(
    @SerializedName("transfer_reference")
    val transferReference: String,
    val points: Int,
    val status: String,
)
