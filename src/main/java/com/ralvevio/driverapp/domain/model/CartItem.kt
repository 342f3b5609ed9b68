/*
 * One cart line for a listing; quantity defaults to 1, currency to ZAR, merchant and location are
 * optional.
 */
package com.ralvevio.driverapp.domain.model

data class CartItem(
    val listingId: Long,
    val title: String,
    val price: Double = 0.0,
    val currencyCode: String = "ZAR",
    val merchantName: String? = null,
    val merchantId: Long? = null,
    val locationId: Long? = null,
    val locationName: String? = null,
    val quantity: Int = 1,
)
