/*
 * Gson model of a fuel sale receipt: the buyer, the fuel and amount, the branch, the price and the
 * total value.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Only networkId is non-null, and litres, prices, totals and completedAt arrive as strings, so
 * callers must parse or format them.
 */
data class FuelNetworkReceipt(
    @SerializedName("order_reference") val orderReference: String?,
    @SerializedName("network_id") val networkId: Long,
    @SerializedName("branch_id") val branchId: Long?,
    @SerializedName("buyer_type") val buyerType: String?,
    @SerializedName("buyer_id") val buyerId: Long?,
    @SerializedName("fuel_type") val fuelType: String?,
    @SerializedName("litres") val litres: String?,
    @SerializedName("currency_code") val currencyCode: String?,
    @SerializedName("price_per_litre") val pricePerLitre: String?,
    @SerializedName("gross_value") val grossValue: String?,
    @SerializedName("completed_at") val completedAt: String?,
    @SerializedName("custody_notice") val custodyNotice: String?,
)
