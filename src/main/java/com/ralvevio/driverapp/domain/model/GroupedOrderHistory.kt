package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/** Groups orders from the same checkout session. */
data class GroupedOrderHistory(
    @SerializedName("checkout_session_id")
    val checkoutSessionId: String,
    val orders: List<OrderSummary> = emptyList(),
    @SerializedName("total_amount")
    val totalAmount: Double? = null,
    @SerializedName("order_date") val orderDate: String? = null,
    @SerializedName("estimated_arrival") val estimatedArrival: String? = null,
    @SerializedName("vehicle_model") val vehicleModel: String? = null,
    @SerializedName("overall_status") val overallStatus: String? = null,
)
