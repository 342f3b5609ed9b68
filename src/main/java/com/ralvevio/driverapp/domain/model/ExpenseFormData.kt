package com.ralvevio.driverapp.domain.model

/**
 * Data entered for a new expense.
 */
data class ExpenseFormData(
    val categoryCode: String,
    val currencyCode: String,
    val amount: Double,
    val expenseDatetime: String,
    val supplierName: String? = null,
    val notes: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val accuracyMeters: Float? = null,
    val deviceId: String? = null
)
