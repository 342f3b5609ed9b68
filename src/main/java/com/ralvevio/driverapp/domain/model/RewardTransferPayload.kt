/*
 * Wraps one RewardTransfer, matching JSON that nests it under the transfer key.
 */
package com.ralvevio.driverapp.domain.model

data class RewardTransferPayload(
    val transfer: RewardTransfer,
)
