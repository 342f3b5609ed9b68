/*
 * Holds a provider wallet as Gson reads it, with snake_case JSON keys mapped through
 * SerializedName and balances kept as nullable strings. key() cuts the wallet down to its five
 * identity fields, and can() reads the optional permissions map.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class ProviderWallet(
    @SerializedName("provider_type") val providerType: String,
    @SerializedName("provider_id") val providerId: Long,
    @SerializedName("provider_name") val providerName: String?,
    @SerializedName("buyer_type") val buyerType: String,
    @SerializedName("buyer_id") val buyerId: Long,
    @SerializedName("currency_code") val currency: String,
    @SerializedName("wallet_id") val walletId: Long?,
    val status: String?,
    val available: String?,
    val held: String?,
    @SerializedName("refund_held") val refundHeld: String?,
    @SerializedName("funding_status") val fundingStatus: String?,
    @SerializedName("bank_accounts") val banks: List<FuelNetworkBankAccount>?,
    @SerializedName("funding_requests") val funding: List<FuelNetworkFundingRecord>?,
    @SerializedName("refund_requests") val refunds: List<FuelNetworkRefundRecord>?,
    val orders: List<ProviderFuelOrder>?,
    val permissions: Map<String, Boolean>?,
    val page: Int?,
) {
    /**
     * Leaves out the name, wallet id, status and balances, so two wallets with the same identity
     * fields pass the same arguments.
     */
    fun key(): ProviderWalletKey =
        ProviderWalletKey(providerType, providerId, buyerType, buyerId, currency)

    /**
     * Returns false when the map is null, when the key is absent or when the key maps to false.
     */
    fun can(permission: String) = permissions?.get(permission) == true
}
