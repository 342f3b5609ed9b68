package com.ralvevio.driverapp.domain.model

/**
 * Names one provider wallet: the provider ("network" or "supplier") and its id, the buyer the
 * wallet belongs to, and the currency.
 */
data class ProviderWalletKey(
    val providerType: String,
    val providerId: Long,
    val buyerType: String,
    val buyerId: Long,
    val currency: String,
) {
    /** A personal (driver) wallet of a known provider, in a three-letter currency. */
    fun valid(): Boolean =
        (providerType == "network" || providerType == "supplier") && providerId > 0 &&
            buyerType == "driver" && buyerId > 0 && currency.matches(Regex("[A-Z]{3}"))
}
