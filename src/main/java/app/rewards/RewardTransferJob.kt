/*
 * Runs a reward points transfer as a suspend function: it marks the view model's shared state as
 * submitting, sends a request built from the captured inputs through the view model's repository,
 * then clears submitting and records either a confirmation message or an error.
 */
package app.rewards

import com.ralvevio.driverapp.domain.model.RewardTermsPayload
import com.ralvevio.driverapp.domain.model.RewardTransferRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Submits a reward points transfer and reports progress and outcome through the view model's state.
class RewardTransferJob(
    val viewModel: DriverViewModel,
    val fromCode: String,
    val amount: Int,
    val sourceAccount: String?,
    val reference: String,
    val note: String,
    val termsAccepted: Boolean,
    val terms: RewardTermsPayload
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Clearing error and message first keeps an earlier attempt's outcome from showing while
        // this one runs.
        viewModel.uiState.update { it.copy(submitting = true, error = null, message = null) }
        // Inputs are normalised: " ab12 " becomes "AB12", a blank reference or note becomes null,
        // and a null sourceAccount is sent as "".
        viewModel.repository.transferRewards(
            RewardTransferRequest(
                walletCode = fromCode.trim().uppercase(),
                points = amount,
                pin = sourceAccount.orEmpty(),
                purpose = reference.trim().ifBlank { null },
                vehicleRegistration = note.trim().ifBlank { null },
                termsAccepted = termsAccepted,
                termsVersion = terms.version
            )
        ).onSuccess { payload ->
            viewModel.uiState.update {
                // The message takes points and reference from the returned payload, not from the
                // requested amount.
                it.copy(
                    submitting = false,
                    message = "${payload.transfer.points} points transferred (${payload.transfer.transferReference})."
                )
            }
            // Runs after the state update, so the message is already set when this call runs.
            viewModel.onTransferSucceeded()
        }.onFailure { err ->
            viewModel.uiState.update { it.copy(submitting = false, error = err.message ?: "Transfer failed") }
        }
    }

}
