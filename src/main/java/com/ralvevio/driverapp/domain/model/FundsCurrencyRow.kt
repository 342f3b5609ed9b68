/*
 * Holds the total issued for one currency code, read by Gson from snake_case keys.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class FundsCurrencyRow(
    @SerializedName("currency_code") val currencyCode: String,
    @SerializedName("total_issued") val totalIssued: Double,
)
