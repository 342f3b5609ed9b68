/*
 * Groups the trip status, document type and expense category lookup lists.
 */
package com.ralvevio.driverapp.domain.model

data class TripsLookups(
    val statuses: List<TripStatus>,
    val documentTypes: List<TripDocumentType>,
    val expenseCategories: List<TripExpenseCategory>
)
