/*
 * Reads the JSON array fuel_orders into melvoLin, a list of FuelOrder items.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class MelvoLinListPayload(
    @SerializedName("fuel_orders") val melvoLin: List<FuelOrder>,
)
