/*
 * Holds one merchant's profile, the listings and reviews attached to it, and rating totals, parsed
 * by Gson from JSON whose snake_case keys are mapped to fields through SerializedName.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is required when building this in Kotlin, since every other field is nullable or
 * defaults to an empty list. The verification flag is kept as text, exactly as received. The
 * average rating and review count come as separate fields and are not computed from the reviews
 * list here.
 */
data class MerchantDetails(
    val id: Long,
    @SerializedName("business_name") val businessName: String? = null,
    @SerializedName("business_email") val businessEmail: String? = null,
    @SerializedName("business_contact_number") val businessContactNumber: String? = null,
    @SerializedName("business_whatsapp_number") val businessWhatsappNumber: String? = null,
    @SerializedName("physical_address") val physicalAddress: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    @SerializedName("profile_description") val profileDescription: String? = null,
    @SerializedName("business_description") val businessDescription: String? = null,
    @SerializedName("main_service") val mainService: String? = null,
    @SerializedName("profile_image_url") val profileImageUrl: String? = null,
    @SerializedName("business_image_url") val businessImageUrl: String? = null,
    @SerializedName("is_verified") val isVerified: String? = null,
    @SerializedName("default_currency") val defaultCurrency: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("total_listings") val totalListings: Int? = null,

    val listings: List<ServiceListing> = emptyList(),
    val reviews: List<ReviewItem> = emptyList(),
    @SerializedName("average_rating") val averageRating: Double? = null,
    @SerializedName("total_reviews") val totalReviews: Int? = null
)
