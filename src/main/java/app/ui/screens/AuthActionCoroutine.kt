/*
 * Runs the three account actions (delete the account, sign out, reload the profile) against the
 * repository and mirrors each one into uiState. AuthActionCoroutine picks one of them by its kind
 * number so it can be launched as a coroutine body. Each action first sets loading and clears the
 * message, then awaits the repository, then writes one final state in a second update.
 */
package app.ui.screens

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

suspend fun RegistrationViewModel.deleteAccountAction() {
    uiState.update { it.copy(loading = true, message = null) }
    val result = repository.deleteAccount()
    uiState.update {
        // Only a successful delete drops authentication and the profile; on failure the user stays
        // signed in and sees the error text.
        if (result.isSuccess) {
            it.copy(loading = false, isAuthenticated = false, profile = null, message = null)
        } else {
            it.copy(loading = false, message = result.exceptionOrNull()?.message)
        }
    }
}

suspend fun RegistrationViewModel.clearSessionAction() {
    uiState.update { it.copy(loading = true, message = null) }
    // The call's return value is not inspected, so the state below is written as signed out
    // whatever clearSession reports.
    repository.clearSession()
    uiState.update {
        it.copy(
            loading = false,
            isAuthenticated = false,
            profile = null,
            message = null
        )
    }
}

suspend fun RegistrationViewModel.fetchProfileAction() {
    uiState.update { it.copy(loading = true, message = null) }
    val result = repository.fetchDriverProfile()
    uiState.update {
        // A failed reload keeps the profile already shown and only surfaces the error message.
        val profile = result.getOrNull() ?: it.profile
        it.copy(
            loading = false,
            profile = profile,
            message = result.exceptionOrNull()?.message
        )
    }
}

/**
 * The account actions as coroutine bodies: kind 0 deletes the account, kind 1 reloads the profile
 * (refresh), kind 2 signs out. The continuation argument is the one its Java callers pass (null)
 * and is not used.
 */
class AuthActionCoroutine(
    private val viewModel: RegistrationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = when (kind) {
        0 -> viewModel.deleteAccountAction()
        1 -> viewModel.fetchProfileAction()
        else -> viewModel.clearSessionAction()
    }
}
