/*
 * One titled block of body text within the reward terms.
 */
package com.ralvevio.driverapp.domain.model

data class RewardTermsSection(
    val title: String,
    val body: String,
)
