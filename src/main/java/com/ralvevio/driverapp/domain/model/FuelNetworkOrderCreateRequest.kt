/*
 * Gson-mapped JSON body for creating a fuel order at one branch, with snake_case keys set by the
 * annotations.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Litres is sent as a string, and default Gson leaves out the fields that keep their null default.
 */
data class FuelNetworkOrderCreateRequest(
    @SerializedName("branch_id") val branchId: Long,
    @SerializedName("fuel_type") val fuelType: String,
    @SerializedName("litres") val litres: String,
    @SerializedName("payment_method") val paymentMethod: String,
    @SerializedName("company_truck_id") val companyTruckId: Long? = null,
    @SerializedName("idempotency_key") val idempotencyKey: String? = null,
    @SerializedName("buyer_type") val buyerType: String? = null,
    @SerializedName("currency_code") val currencyCode: String? = null,
    @SerializedName("rewards") val rewards: RewardOrderPayment? = null,
)
