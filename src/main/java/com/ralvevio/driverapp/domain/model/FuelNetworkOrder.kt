package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/** Fuel network order as returned by the backend. */
data class FuelNetworkOrder(
    @SerializedName("id") val id: Long,
    @SerializedName("fuel_network_id") val fuelNetworkId: Long,

    @SerializedName("order_reference") val orderReference: String?,
    @SerializedName("branch_id") val branchId: Long?,
    @SerializedName("driver_id") val driverId: Long?,
    @SerializedName("company_truck_id") val companyTruckId: Long?,

    @SerializedName("payment_method") val paymentMethod: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("fuel_type") val fuelType: String?,
    @SerializedName("currency_code") val currencyCode: String?,

    @SerializedName("requested_litres") val requestedLitres: String?,
    @SerializedName("actual_litres") val actualLitres: String?,
    @SerializedName("selling_price_per_litre") val sellingPricePerLitre: String?,
    @SerializedName("customer_gross_value") val customerGrossValue: String?,

    @SerializedName("expires_at") val expiresAt: String?,
    @SerializedName("accepted_at") val acceptedAt: String?,
    @SerializedName("completed_at") val completedAt: String?,
    @SerializedName("created_at") val createdAt: String?,

    @SerializedName("voucher") val voucher: FuelNetworkVoucher?,
    @SerializedName("dispute") val dispute: FuelNetworkDispute? = null
)
