/*
 * Reward terms document parsed by Gson, with the JSON key effective_date filling effectiveDate.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class RewardTermsPayload(
    val version: String,
    @SerializedName("effective_date")
    val effectiveDate: String,
    val title: String,
    val introduction: String,
    val sections: List<RewardTermsSection>,
)
