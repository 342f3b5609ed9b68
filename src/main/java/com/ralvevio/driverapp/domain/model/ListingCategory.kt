/*
 * Pairs a listing category's numeric id with its name.
 */
package com.ralvevio.driverapp.domain.model

data class ListingCategory(
    val id: Int,
    val name: String
)
