/*
 * Pairs one program summary with its ledger entries, which default to an empty list.
 */
package com.ralvevio.driverapp.domain.model

data class RewardNetworkHistoryPayload(
    val program: RewardProgramSummary,
    val entries: List<RewardLedgerEntry> = emptyList()
)
