/*
 * Gson wrapper mapping a JSON "order" key to one FuelNetworkOrder.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class FuelNetworkOrderDetailPayload(
    @SerializedName("order") val order: FuelNetworkOrder,
)
