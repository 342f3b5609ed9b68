/*
 * A wallet offered for selection: the identity fields plus an optional wallet state, mapped from
 * snake_case JSON by Gson.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class ProviderWalletChoice(
    @SerializedName("provider_type") val providerType: String,
    @SerializedName("provider_id") val providerId: Long,
    @SerializedName("provider_name") val providerName: String?,
    @SerializedName("buyer_type") val buyerType: String,
    @SerializedName("buyer_id") val buyerId: Long,
    @SerializedName("currency_code") val currency: String,
    @SerializedName("wallet_state") val walletState: String?,
) {
    /**
     * Passes the same five fields, in the same order, as ProviderWallet.key().
     */
    fun key(): ProviderWalletKey =
        ProviderWalletKey(providerType, providerId, buyerType, buyerId, currency)
}
