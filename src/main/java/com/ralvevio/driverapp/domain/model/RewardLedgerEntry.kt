/*
 * One reward ledger row that Gson maps from snake_case JSON keys; points and balanceAfter default
 * to zero.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class RewardLedgerEntry(
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("entry_type") val entryType: String?,
    val direction: String?,
    val points: Int = 0,
    @SerializedName("balance_after") val balanceAfter: Int = 0,
    val description: String?
)
