/*
 * Pairs a provider wallet with one page of its fuel listings.
 */
package com.ralvevio.driverapp.domain.model

data class ProviderPurchaseOptions(
    val wallet: ProviderWallet,
    val listings: List<ProviderFuelListing>,
    val page: Int,
)
