package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/** Total spent in one currency. */
data class ExpenseCurrencyRow(
    @SerializedName("currency_code")
    val currencyCode: String,
    @SerializedName("total_spent")
    val totalSpent: Double
)
