package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/** Root payload: the network id together with its order. */
data class FuelNetworkOrderCreatePayload(
    @SerializedName("network_id") val networkId: Long,
    @SerializedName("order") val order: FuelNetworkOrder
)
