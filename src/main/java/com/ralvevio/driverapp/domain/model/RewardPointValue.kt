/*
 * One currency's per-point value, kept as a string, so callers must parse it before doing any
 * arithmetic.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class RewardPointValue(
    @SerializedName("currency_code") val currencyCode: String,
    @SerializedName("value_per_point") val valuePerPoint: String
)
