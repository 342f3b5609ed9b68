/*
 * Request body for a points transfer, which Gson writes with the annotated fields under snake_case
 * keys.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * purpose and vehicleRegistration default to null, so callers may leave them out.
 */
data class RewardTransferRequest(
    @SerializedName("wallet_code")
    val walletCode: String,
    val points: Int,
    val pin: String,
    val purpose: String? = null,
    @SerializedName("vehicle_registration")
    val vehicleRegistration: String? = null,
    @SerializedName("terms_accepted")
    val termsAccepted: Boolean,
    @SerializedName("terms_version")
    val termsVersion: String,
)
