/*
 * Carries one order's summary as Gson maps it from JSON, with each @SerializedName tying a
 * snake_case key to a property.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-nullable, and every other property is nullable, so callers must handle each value
 * being absent.
 */
data class OrderSummary(
    val id: Long,
    @SerializedName("booking_reference") val bookingReference: String? = null,
    @SerializedName("grand_total") val grandTotal: Double? = null,
    @SerializedName("order_status") val orderStatus: String? = null,
    @SerializedName("estimated_arrival") val estimatedArrival: String? = null,
    @SerializedName("business_name") val businessName: String? = null,
    @SerializedName("merchant_image") val merchantImage: String? = null,
    @SerializedName("business_email") val businessEmail: String? = null,
    @SerializedName("business_contact_number") val businessContactNumber: String? = null,
    @SerializedName("business_whatsapp_number") val businessWhatsappNumber: String? = null,
    @SerializedName("merchant_address") val merchantAddress: String? = null,
    @SerializedName("items_count") val itemsCount: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)
