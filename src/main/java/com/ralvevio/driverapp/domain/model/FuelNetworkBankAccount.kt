/*
 * Describes a bank account as Gson JSON, binding each property to its snake_case key through
 * SerializedName.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null, and secureReady defaults to null when constructed in Kotlin.
 */
data class FuelNetworkBankAccount(
    @SerializedName("id") val id: Long,
    @SerializedName("bank_name") val bankName: String?,
    @SerializedName("account_holder") val accountHolder: String?,
    @SerializedName("account_number_masked") val accountNumberMasked: String?,
    @SerializedName("branch_code") val branchCode: String?,
    @SerializedName("swift_code") val swiftCode: String?,
    @SerializedName("reference_prefix") val referencePrefix: String?,
    @SerializedName("currency_code") val currencyCode: String?,
    @SerializedName("secure_ready") val secureReady: Boolean? = null,
)
