/*
 * Pairs a network id and currency code with its FuelNetworkBranch list, mapped to JSON keys by
 * Gson.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class FuelNetworkBranchesPayload(
    @SerializedName("network_id") val networkId: Long,
    @SerializedName("currency_code") val currencyCode: String?,
    @SerializedName("branches") val branches: List<FuelNetworkBranch>,
)
