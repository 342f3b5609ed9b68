/*
 * Holds one listing's details as parsed by Gson, with @SerializedName mapping snake_case JSON keys
 * onto camelCase properties; only id is required, and every other field is nullable or defaults to
 * an empty list.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Price appears twice, as display text in price and as a number in priceNumeric with its
 * currencyCode; totalReviews and averageRating are separate nullable values beside the reviews
 * list.
 */
data class ListingDetails(
    val id: Long,

    @SerializedName("merchant_id")
    val merchantId: Long? = null,

    val title: String? = null,
    val description: String? = null,

    val price: String? = null,

    @SerializedName("price_numeric")
    val priceNumeric: Double? = null,

    @SerializedName("currency_code")
    val currencyCode: String? = null,

    @SerializedName("business_name")
    val businessName: String? = null,

    @SerializedName("merchant_address")
    val merchantAddress: String? = null,

    @SerializedName("location_name")
    val locationName: String? = null,

    @SerializedName("location_address")
    val locationAddress: String? = null,

    @SerializedName("main_image_url")
    val mainImageUrl: String? = null,

    val images: List<String> = emptyList(),

    val categories: List<ListingCategory> = emptyList(),

    val features: List<String> = emptyList(),

    val reviews: List<ReviewItem> = emptyList(),

    @SerializedName("total_reviews")
    val totalReviews: Int? = null,

    @SerializedName("average_rating")
    val averageRating: Double? = null,

    @SerializedName("discount_percentage")
    val discountPercentage: Int? = null
)
