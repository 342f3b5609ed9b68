package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * One step in a fuel order's history. user_name keeps its JSON spelling in Kotlin.
 */
data class FuelOrderEvent(
    val id: Long,
    @SerializedName("event_type") val eventType: String?,
    @SerializedName("status_code") val statusCode: String?,
    val reason: String?,
    @SerializedName("created_at") val createdAt: String?,
    val user_name: String?,
) {
    /** The event type as words: "voucher_issued" becomes "Voucher issued". */
    fun label(): String =
        eventType.orEmpty().replace('_', ' ').replaceFirstChar { it.titlecase(Locale.ROOT) }

    /** "2026-12-16T08:30:00Z" becomes "2026-12-16 08:30"; the time stays in UTC. */
    fun formattedTimestamp(): String =
        createdAt.orEmpty().replace('T', ' ').take(16)
}
