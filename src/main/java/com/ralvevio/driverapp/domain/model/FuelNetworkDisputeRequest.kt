/*
 * Carries a non-null reason string, which Gson writes under the reason key.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class FuelNetworkDisputeRequest(
    @SerializedName("reason") val reason: String,
)
