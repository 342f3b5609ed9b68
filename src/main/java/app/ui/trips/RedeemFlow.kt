package app.ui.trips

import app.rewards.DriverViewModel
import app.rewards.loadRewards
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

/**
 * Saves the rewards PIN (kind 11 of the merged trip continuation, the only kind built here) and
 * reloads the wallet so it shows the PIN as set.
 */
class RedeemFlow(
    private val viewModel: DriverViewModel,
    private val pin: String,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Clearing message and error first keeps a stale result from showing while the PIN is saved.
        viewModel.uiState.update { it.copy(submitting = true, message = null, error = null) }
        val error = viewModel.repository.setRewardsPin(pin).exceptionOrNull()
        if (error == null) {
            viewModel.uiState.update { it.copy(submitting = false, message = "Rewards PIN saved.") }
            loadRewards(viewModel)
        } else {
            viewModel.uiState.update { it.copy(submitting = false, error = error.message ?: "Could not set PIN") }
        }
    }
}
