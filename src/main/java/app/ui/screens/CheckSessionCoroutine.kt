/*
 * Decides at start-up whether a stored session is usable. With no token the user is signed out,
 * and if the profile loads the user is signed in. Otherwise one token refresh is tried before the
 * profile is fetched again. initializing stays true until exactly one of these branches writes its
 * final state.
 */
package app.ui.screens

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

suspend fun RegistrationViewModel.checkSession() {

    uiState.update { it.copy(initializing = true, message = null) }
    val hasSession = repository.isTokenPresent()
    if (!hasSession) {
        uiState.update { it.copy(initializing = false, isAuthenticated = false, profile = null) }
        return
    }


    val profileResult = repository.fetchDriverProfile()
    if (profileResult.isSuccess) {
        uiState.update {
            it.copy(
                initializing = false,
                isAuthenticated = true,
                profile = profileResult.getOrThrow(),
                message = null
            )
        }
        return
    }

    // The refresh is tried only after the first profile fetch fails. Its retry alone decides
    // authentication, so a refresh that succeeds followed by a second failed fetch ends
    // unauthenticated with that fetch's error, without clearing the session.
    val refreshResult = repository.refreshSession()
    if (refreshResult.isSuccess) {
        val retryAfterRefresh = repository.fetchDriverProfile()
        uiState.update {
            it.copy(
                initializing = false,
                isAuthenticated = retryAfterRefresh.isSuccess,
                profile = retryAfterRefresh.getOrNull(),
                message = retryAfterRefresh.exceptionOrNull()?.message
            )
        }
    } else {

        // A failed refresh drops the stored session before reporting the refresh error.
        repository.clearSession()
        uiState.update {
            it.copy(
                initializing = false,
                isAuthenticated = false,
                profile = null,
                message = refreshResult.exceptionOrNull()?.message
            )
        }
    }
}

/**
 * checkSession as the coroutine body RegistrationViewModel launches. The continuation argument is
 * the one its Java callers pass (null) and is not used.
 */
class CheckSessionCoroutine(
    private val viewModel: RegistrationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.checkSession()
}
