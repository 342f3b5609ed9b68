/*
 * Validates a six-argument rewards redemption for a DriverViewModel receiver. It reads the loaded
 * terms from uiState and parses the points, then either writes one error message into uiState or
 * launches RewardTransferJob on the view model's scope with the parsed amount and those terms.
 */
package app.ui.nav

import androidx.lifecycle.viewModelScope
import app.rewards.DriverViewModel
import app.rewards.RewardTransferJob
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RedeemValidator(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?, Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?): Any? {
        val partnerId = arg0 as String
        val points = arg1 as String
        val pin = arg2 as String
        val note = arg3 as String
        val idempotencyKey = arg4 as String
        val termsAccepted = arg5 as Boolean
        val viewModel = receiver as DriverViewModel
        val uiState = viewModel.uiState
        val terms = uiState.value.terms
        // Non-numeric text such as "12a" becomes null, while "0" or "-5" parse but fail the
        // positive check below.
        val amount = points.toIntOrNull()
        when {
            // Checks run in order and only the first failure is reported, so missing terms win
            // over bad input.
            terms == null -> uiState.update { it.copy(error = "Fuel Rewards terms are unavailable. Refresh and try again.") }
            partnerId.isBlank() || amount == null || amount <= 0 || pin.isBlank() -> uiState.update { it.copy(error = "Enter the partner Wallet ID, points and Rewards PIN.") }
            !termsAccepted -> uiState.update { it.copy(error = "Accept the Fuel Rewards Terms and Conditions before redeeming.") }
            else -> viewModel.viewModelScope.launch(block = RewardTransferJob(viewModel, partnerId, amount, pin, note, idempotencyKey, termsAccepted, terms))
        }
        return Unit
    }
}
