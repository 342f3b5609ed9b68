/*
 * Holds a full trip detail record in one object that Gson fills by the snake_case JSON keys named
 * in each @SerializedName, keeping the trip, its lists and its per-currency summaries together.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Trailers, route and stops are nullable, so a missing value differs from an empty one; the other
 * lists default to empty when built in Kotlin.
 */
data class TripDetailPayload(
    @SerializedName("trip") val trip: Trip,
    @SerializedName("trailers") val trailers: List<TripTrailer>? = null,
    @SerializedName("status_events") val statusEvents: List<TripStatusEvent> = emptyList(),
    @SerializedName("location_points") val locationPoints: List<TripLocationPoint> = emptyList(),
    @SerializedName("documents") val documents: List<TripDocument> = emptyList(),
    @SerializedName("expenses") val expenses: List<TripExpense> = emptyList(),
    @SerializedName("funds_summary") val fundsSummary: List<FundsCurrencyRow> = emptyList(),
    @SerializedName("expense_summary") val expenseSummary: List<ExpenseCurrencyRow> = emptyList(),
    @SerializedName("route") val route: TripRoute? = null,
    @SerializedName("stops") val stops: List<TripStop>? = null
)
