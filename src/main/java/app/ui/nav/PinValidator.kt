/*
 * Checks a Rewards PIN against its confirmation for a DriverViewModel receiver. On failure it
 * writes an error into that view model's uiState; if both checks pass, it launches RedeemFlow on
 * the view model's scope.
 */
package app.ui.nav

import androidx.lifecycle.viewModelScope
import app.rewards.DriverViewModel
import app.ui.trips.RedeemFlow
import java.util.regex.Pattern
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PinValidator(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {
    override fun invoke(pinArg: Any?, confirmArg: Any?): Any? {
        val value = pinArg as String
        val duplicate = confirmArg as String
        val viewModel = receiver as DriverViewModel
        val uiState = viewModel.uiState
        when {
            // Mismatch is tested first, so "1234" against "12345" reports only the mismatch.
            value != duplicate -> uiState.update { it.copy(error = "The two PINs do not match.") }
            // The anchors force the whole PIN to match, so "12345" passes while "1234567" or
            // "12a4" fail.
            !Pattern.compile("^[0-9]{4,6}$").matcher(value).matches() -> uiState.update { it.copy(error = "Enter a 4 to 6 digit Rewards PIN.") }
            else -> viewModel.viewModelScope.launch(block = RedeemFlow(viewModel, value, null, 11))
        }
        return Unit
    }
}
