/*
 * Gson reads a provider's bank payment details from JSON into this class, with every field
 * nullable.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The reference field accepts either payment_reference or reference as its key; if both keys
 * appear in one object, Gson keeps the value it reads last.
 */
data class ProviderBankInstructions(
    @SerializedName("bank_name") val bankName: String?,
    @SerializedName("account_holder") val accountHolder: String?,
    @SerializedName("account_number") val accountNumber: String?,
    @SerializedName("branch_code") val branchCode: String?,
    @SerializedName("account_type") val accountType: String?,
    @SerializedName("currency_code") val currency: String?,
    @SerializedName("payment_reference", alternate = ["reference"]) val reference: String?,
    @SerializedName("request_status") val requestStatus: String?,
)
