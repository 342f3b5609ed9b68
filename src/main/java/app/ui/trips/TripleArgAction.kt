package app.ui.trips

import androidx.lifecycle.viewModelScope
import app.network.call.changePassword
import app.ui.screens.RegistrationViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The change-password screen's save (kind 7, the only kind built): POST password for the signed-in
 * driver, with progress, the result message or the error in the auth state.
 */
class TripleArgAction(private val viewModel: RegistrationViewModel, private val kind: Int) : (String, String, String) -> Unit {
    override fun invoke(current: String, new: String, confirm: String) {
        val state = viewModel.uiState
        state.update { it.copy(changePasswordLoading = true, changePasswordMessage = null, changePasswordErrorMessage = null) }
        viewModel.viewModelScope.launch {
            runCatching { changePassword(viewModel.repository, state.value.profile?.id?.toString().orEmpty(), current, new) }.fold(
                onSuccess = { response ->
                    state.update { it.copy(changePasswordLoading = false, changePasswordMessage = response.message ?: "Password changed.") }
                },
                onFailure = { error ->
                    state.update { it.copy(changePasswordLoading = false, changePasswordErrorMessage = error.message ?: "Could not change password") }
                },
            )
        }
    }
}
