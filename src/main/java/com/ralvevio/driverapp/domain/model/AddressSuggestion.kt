/*
 * A suggested address, as display text with its latitude and longitude.
 */
package com.ralvevio.driverapp.domain.model

data class AddressSuggestion(
    val formatted: String,
    val lat: Double,
    val lng: Double,
)
