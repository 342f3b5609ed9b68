package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The signed-in driver, as the profile and auth calls return it. The JSON names follow
 * UpdateProfileRequest's; only id is non-null.
 */
data class DriverProfile(
    val id: Long,
    val name: String? = null,
    val surname: String? = null,
    val email: String? = null,
    @SerializedName("contact_number") val contactNumber: String? = null,
    @SerializedName("whatsapp_number") val whatsappNumber: String? = null,
    @SerializedName("country_of_residence") val countryOfResidence: String? = null,
    @SerializedName("preferred_currency") val preferredCurrency: String? = null,
    @SerializedName("vehicle_type") val vehicleType: String? = null,
    @SerializedName("vehicle_registration") val vehicleRegistration: String? = null,
    @SerializedName("license_number") val licenseNumber: String? = null,
    @SerializedName("profile_image_url") val profileImageUrl: String? = null,
)
