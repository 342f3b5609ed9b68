/*
 * Holds one fuel order as Gson reads it from JSON keys such as order_id and status, and turns its
 * raw status code into a display label: listed codes get fixed phrases, and any other code is
 * shown as a tidied copy of itself.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/** A fuel order placed against a stop, and its current status. */
data class TripStopOrder(
    @SerializedName("order_id") val orderId: Long,
    @SerializedName("provider_type") val providerType: String,
    @SerializedName("provider_id") val providerId: Long,
    @SerializedName("reference") val reference: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("requested_litres") val requestedLitres: Double?,
    @SerializedName("actual_litres") val actualLitres: Double?,
    @SerializedName("voucher") val voucher: TripStopVoucher?,
) {
    /** Human-readable status — "Waiting for the supplier", "Voucher ready", … */
    fun statusLabel(): String = when (status) {
        "accepted" -> "Voucher ready"
        "pending" -> "Waiting for the supplier"
        "rejected" -> "Rejected"
        "expired" -> "Expired"
        "partially_redeemed" -> "Partly collected"
        "completed" -> "Collected"
        "disputed" -> "Disputed"
        "cancelled" -> "Cancelled"
        // With null caught here, the else branch can call replace on status; there every
        // underscore becomes a space and the first letter is capitalised, so "on_hold" shows as
        // "On hold".
        null -> "Unknown"
        else -> status.replace('_', ' ').replaceFirstChar { it.uppercase() }
    }
}
