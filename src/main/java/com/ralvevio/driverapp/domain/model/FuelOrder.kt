package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * A Melvo-lin fuel order. Litres and money amounts arrive as decimal text, as in the fuel-network
 * models; the nullable amounts are filled in as the order is collected and settled.
 */
data class FuelOrder(
    val id: Long,
    @SerializedName("order_reference") val orderReference: String,
    @SerializedName("status_code") val statusCode: String,
    @SerializedName("status_label") val statusLabel: String,
    @SerializedName("is_collectible") val isCollectible: Boolean,
    @SerializedName("partner_name") val partnerName: String?,
    @SerializedName("litres_ordered") val litresOrdered: String,
    @SerializedName("currency_code") val currencyCode: String,
    @SerializedName("price_per_litre") val pricePerLitre: String,
    @SerializedName("fuel_type") val fuelType: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("reserved_amount") val reservedAmount: String,
    @SerializedName("captured_amount") val capturedAmount: String?,
    @SerializedName("commission_amount") val commissionAmount: String?,
    @SerializedName("remainder_released") val remainderReleased: String?,
    @SerializedName("expires_at") val expiresAt: String?,
    @SerializedName("location_name") val locationName: String?,
    @SerializedName("location_address") val locationAddress: String?,
    val voucher: FuelOrderVoucher?,
) {
    /** The order number shown to the driver: its id. */
    fun number(): String = id.toString()
}
