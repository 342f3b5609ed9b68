/*
 * Maps one trip expense from JSON, with the amount in the currency named by currency_code.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Both flags are nullable Booleans that default to false in Kotlin, so readers must also handle
 * null; status and the text fields may be null.
 */
data class TripExpense(
    @SerializedName("id") val id: Long,
    @SerializedName("category_code") val categoryCode: String,
    @SerializedName("currency_code") val currencyCode: String,
    @SerializedName("is_unallocated_currency") val isUnallocatedCurrency: Boolean? = false,
    @SerializedName("is_overspent") val isOverspent: Boolean? = false,
    @SerializedName("amount") val amount: Double,
    @SerializedName("expense_datetime") val expenseDatetime: String?,
    @SerializedName("supplier_name") val supplierName: String?,
    @SerializedName("notes") val notes: String?,
    @SerializedName("status") val status: String?
)
