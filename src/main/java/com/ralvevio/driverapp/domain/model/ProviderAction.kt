/*
 * Gson reads one provider action from JSON into this class, with every field nullable.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so JSON keys that are missing stay null; currency is read from
 * currency_code.
 */
data class ProviderAction(
    val id: Long? = null,
    @SerializedName("wallet_id") val walletId: Long? = null,
    @SerializedName("currency_code") val currency: String? = null,
    val amount: String? = null,
    val reference: String? = null,
    val status: String? = null,
    @SerializedName("evidence_id") val evidenceId: Long? = null,
)
