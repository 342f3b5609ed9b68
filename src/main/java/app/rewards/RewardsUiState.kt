/*
 * Immutable snapshot for the rewards screens, replaced via copy by the loader functions; every
 * field has a default, so RewardsUiState() is the idle, empty state.
 */
package app.rewards

import com.ralvevio.driverapp.domain.model.RewardLedgerEntry
import com.ralvevio.driverapp.domain.model.RewardProgramSummary
import com.ralvevio.driverapp.domain.model.RewardTermsPayload
import com.ralvevio.driverapp.domain.model.RewardWallet

/**
 * message and error are separate fields; the loaders clear only error before each fetch.
 */
data class RewardsUiState(
    val loading: Boolean = false,
    val submitting: Boolean = false,
    val wallet: RewardWallet? = null,
    val terms: RewardTermsPayload? = null,
    val message: String? = null,
    val error: String? = null,
    val programs: List<RewardProgramSummary> = emptyList(),
    val selectedProgram: RewardProgramSummary? = null,
    val selectedHistory: List<RewardLedgerEntry> = emptyList(),
)
