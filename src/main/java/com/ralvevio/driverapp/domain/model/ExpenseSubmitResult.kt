package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/** Result of submitting an expense. */
data class ExpenseSubmitResult(
    @SerializedName("expense_id")
    val expenseId: Long,
    @SerializedName("receipt_id")
    val receiptId: Long?,
    @SerializedName("status")
    val status: String
)
