/*
 * Gson wrapper for a network's order list; page and per_page are null when the JSON omits them.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class FuelNetworkOrdersPayload(
    @SerializedName("network_id") val networkId: Long,
    @SerializedName("orders") val orders: List<FuelNetworkOrder>,
    @SerializedName("page") val page: Int? = null,
    @SerializedName("per_page") val perPage: Int? = null,
)
