/*
 * Gson-mapped expense category that pairs a code with its display label; ExpenseCategory is
 * another name for the same type.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class TripExpenseCategory(
    @SerializedName("code") val code: String,
    @SerializedName("label") val label: String
)

typealias ExpenseCategory = TripExpenseCategory
