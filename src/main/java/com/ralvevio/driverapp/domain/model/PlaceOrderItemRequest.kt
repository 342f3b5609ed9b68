/*
 * Names one listing and how many units to order, with quantity defaulting to one.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class PlaceOrderItemRequest(
    @SerializedName("listing_id") val listingId: Long,
    val quantity: Int = 1,
)
