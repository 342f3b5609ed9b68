/*
 * One fuel order's detail, the order and its event history; either may be null.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class FuelOrderDetailPayload(
    @SerializedName("fuel_order") val fuelOrder: FuelOrder?,
    val events: List<FuelOrderEvent>?,
)
