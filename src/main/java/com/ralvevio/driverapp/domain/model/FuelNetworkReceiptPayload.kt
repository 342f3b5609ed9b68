/*
 * Gson wrapper mapping the JSON "receipt" key to one FuelNetworkReceipt.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class FuelNetworkReceiptPayload(
    @SerializedName("receipt") val receipt: FuelNetworkReceipt,
)
