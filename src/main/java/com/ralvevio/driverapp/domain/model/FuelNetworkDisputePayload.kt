/*
 * Wraps a single FuelNetworkDispute under the JSON key dispute for Gson.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class FuelNetworkDisputePayload(
    @SerializedName("dispute") val dispute: FuelNetworkDispute,
)
