/*
 * Gson target for one business location, where only id is required; any other field the server
 * omits stays null.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class BusinessLocation(
    val id: Long,
    @SerializedName("merchant_id") val merchantId: Long? = null,
    @SerializedName("location_name") val locationName: String? = null,
    @SerializedName("business_name") val businessName: String? = null,
    @SerializedName("business_image_url") val businessImageUrl: String? = null,
    @SerializedName("physical_address") val physicalAddress: String? = null,
    @SerializedName("contact_number") val contactNumber: String? = null,
    @SerializedName("whatsapp_number") val whatsappNumber: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("operating_hours") val operatingHours: String? = null,
    @SerializedName("is_primary") val isPrimary: Int? = null,
    @SerializedName("is_parking") val isParking: Int? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    @SerializedName("distance") val distance: Double? = null,
)
