/*
 * Describes a fuel-network wallet as read from JSON: its network, currency and balances, with
 * nested bank accounts, funding requests, refund requests and permissions.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * networkId is the only non-null field, and the available, held and refund-held balances stay
 * unparsed strings. The three lists and the permissions map default to null when they are not
 * supplied.
 */
data class FuelNetworkWallet(
    @SerializedName("network") val network: FuelNetwork?,
    @SerializedName("network_id") val networkId: Long,
    @SerializedName("commercial_account_id") val commercialAccountId: Long?,
    @SerializedName("wallet_id") val walletId: Long?,
    @SerializedName("currency_code") val currencyCode: String?,
    @SerializedName("available") val available: String?,
    @SerializedName("held") val held: String?,
    @SerializedName("refund_held") val refundHeld: String?,
    @SerializedName("bank_accounts") val bankAccounts: List<FuelNetworkBankAccount>? = null,
    @SerializedName("funding_requests") val fundingRequests: List<FuelNetworkFundingRecord>? = null,
    @SerializedName("refund_requests") val refundRequests: List<FuelNetworkRefundRecord>? = null,
    @SerializedName("permissions") val permissions: Map<String, Boolean>? = null
)
