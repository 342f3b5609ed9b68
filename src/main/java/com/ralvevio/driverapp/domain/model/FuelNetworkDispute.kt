/*
 * Describes one dispute as Gson JSON, keeping the opened and resolved times as unparsed strings.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, and only id defaults to null when constructed in Kotlin.
 */
data class FuelNetworkDispute(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("status") val status: String?,
    @SerializedName("reason") val reason: String?,
    @SerializedName("opened_at") val openedAt: String?,
    @SerializedName("resolved_at") val resolvedAt: String?,
    @SerializedName("resolution_type") val resolutionType: String?,
    @SerializedName("resolution_notes") val resolutionNotes: String?,
)
