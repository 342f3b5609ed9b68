/*
 * Result of placing an order, holding a count of created orders, their list and an optional grand
 * total.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class PlaceOrderResponse(
    @SerializedName("orders_created") val ordersCreated: Int? = null,
    val orders: List<CreatedOrderItem> = emptyList(),
    @SerializedName("grand_total") val grandTotal: Double? = null,
)
