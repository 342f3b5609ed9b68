/*
 * Groups a wallet and the reward terms into one parsed payload.
 */
package com.ralvevio.driverapp.domain.model

data class RewardsPayload(
    val wallet: RewardWallet,
    val terms: RewardTermsPayload,
)
