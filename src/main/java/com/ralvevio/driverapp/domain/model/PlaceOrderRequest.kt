/*
 * Body sent to place an order, holding the item lines plus optional arrival, vehicle and
 * instruction strings, keyed in snake_case for Gson.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class PlaceOrderRequest(
    val items: List<PlaceOrderItemRequest>,
    @SerializedName("estimated_arrival") val estimatedArrival: String? = null,
    @SerializedName("estimated_arrivals") val estimatedArrivals: Map<String, String>? = null,
    @SerializedName("vehicle_info") val vehicleInfo: String? = null,
    @SerializedName("special_instructions") val specialInstructions: String? = null,
)
