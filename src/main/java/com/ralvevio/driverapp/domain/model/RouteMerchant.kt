package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * A merchant location near a route, with its distance from the route in km.
 */
data class RouteMerchant(
    val id: Long,
    @SerializedName("merchant_id") val merchantId: Long? = null,
    @SerializedName("business_name") val businessName: String? = null,
    @SerializedName("location_name") val locationName: String? = null,
    @SerializedName("physical_address") val physicalAddress: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val distance: Double? = null,
)
