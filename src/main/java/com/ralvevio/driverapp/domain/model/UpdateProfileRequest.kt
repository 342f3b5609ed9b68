/*
 * Request body for a profile update in which every field defaults to null.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings null fields are left out, so only set fields are sent; name and
 * surname keep their property names as keys.
 */
data class UpdateProfileRequest(
    val name: String? = null,
    val surname: String? = null,
    @SerializedName("contact_number") val contactNumber: String? = null,
    @SerializedName("whatsapp_number") val whatsappNumber: String? = null,
    @SerializedName("country_of_residence") val countryOfResidence: String? = null,
    @SerializedName("preferred_currency") val preferredCurrency: String? = null,
    @SerializedName("vehicle_type") val vehicleType: String? = null,
    @SerializedName("vehicle_registration") val vehicleRegistration: String? = null,
    @SerializedName("license_number") val licenseNumber: String? = null,
    @SerializedName("profile_image_base64") val profileImageBase64: String? = null,
)
