/*
 * Describes one service offer from a merchant, joining the listing's own details with the
 * business's phone and WhatsApp contacts and its location's name, address and coordinates. Gson
 * maps the snake_case JSON keys onto camelCase properties through @SerializedName, while fields
 * without the annotation, such as title or distance, are read under their own names.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Price is held both as text (price) and as a Double (priceNumeric); every property except id is
 * either nullable or given a default.
 */
data class ServiceListing(
    val id: Long,
    @SerializedName("merchant_id") val merchantId: Long? = null,
    @SerializedName("location_id") val locationId: Long? = null,
    val title: String? = null,
    val description: String? = null,
    val price: String? = null,
    @SerializedName("price_numeric") val priceNumeric: Double? = null,
    @SerializedName("currency_code") val currencyCode: String? = null,
    @SerializedName("main_image_url") val mainImageUrl: String? = null,
    val images: List<String> = emptyList(),
    val categories: List<ListingCategory> = emptyList(),
    @SerializedName("category_name") val categoryName: String? = null,
    @SerializedName("business_name") val businessName: String? = null,
    @SerializedName("business_contact_number") val businessContactNumber: String? = null,
    @SerializedName("business_whatsapp_number") val businessWhatsappNumber: String? = null,
    @SerializedName("location_name") val locationName: String? = null,
    @SerializedName("location_address") val locationAddress: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val distance: Double? = null,
    @SerializedName("discount_percentage") val discountPercentage: Int? = null
)
