/*
 * Holds one created order, with JSON snake_case keys mapped to fields through Gson annotations;
 * only id is non-nullable.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class CreatedOrderItem(
    val id: Long,
    @SerializedName("booking_reference") val bookingReference: String? = null,
    @SerializedName("merchant_id") val merchantId: Long? = null,
    val total: Double? = null,
    @SerializedName("items_count") val itemsCount: Int? = null,
)
