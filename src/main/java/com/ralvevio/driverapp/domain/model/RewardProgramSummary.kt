/*
 * One reward program as read from JSON, with three flags derived from its fields: network
 * membership from fuelNetworkId, frozen state from status, and partner-transfer eligibility from
 * both.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

data class RewardProgramSummary(
    @SerializedName("reward_program_id") val programId: Long,
    @SerializedName("program_type") val programType: String,
    @SerializedName("fuel_network_id") val fuelNetworkId: Long?,
    val name: String,
    val status: String,
    @SerializedName("wallet_code") val walletCode: String?,
    @SerializedName("points_balance") val pointsBalance: Int,
    @SerializedName("expiring_points") val expiringPoints: Int,
    @SerializedName("point_values") val pointValues: List<RewardPointValue> = emptyList(),
    @SerializedName("can_earn") val canEarn: Boolean = false,
    @SerializedName("can_redeem") val canRedeem: Boolean = false
) {
    val isNetworkProgram: Boolean
        get() = fuelNetworkId != null

    /**
     * Matches only the exact string "frozen", so "Frozen" is not frozen.
     */
    val isFrozen: Boolean
        get() = status == "frozen"

    /**
     * For example, a null fuelNetworkId with status "active" allows transfer, but a network id or
     * status "frozen" blocks it.
     */
    val canTransferToPartner: Boolean
        get() = !isNetworkProgram && !isFrozen
}
