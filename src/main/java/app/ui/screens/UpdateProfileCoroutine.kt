/*
 * Holds two single-string actions: Google sign-in from an id token, and profile image upload. Each
 * sets loading, awaits the repository and writes the outcome to uiState. UpdateProfileCoroutine
 * chooses between them by kind and passes its one string.
 */
package app.ui.screens

import com.ralvevio.driverapp.domain.model.UpdateProfileRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

suspend fun RegistrationViewModel.loginWithGoogleAction(idToken: String) {
    uiState.update { it.copy(loading = true, message = null) }
    val result = repository.loginWithGoogle(
        idToken = idToken.trim()
    )
    uiState.update {
        it.copy(
            loading = false,
            isAuthenticated = result.isSuccess,
            profile = result.getOrNull(),
            message = result.exceptionOrNull()?.message
        )
    }
}

suspend fun RegistrationViewModel.updateProfileAction(url: String) {
    uiState.update { it.copy(loading = true, message = null) }
    // The string goes unchanged into the request's profileImageBase64 field; unlike the Google
    // token, it is not trimmed.
    val result = repository.updateProfile(
        UpdateProfileRequest(profileImageBase64 = url)
    )
    uiState.update {
        // On failure the previous profile is kept. On success it is replaced, and a fixed
        // confirmation is shown instead of an error text.
        val profile = result.getOrNull() ?: it.profile
        val message = if (result.isSuccess) "Profile image updated successfully" else result.exceptionOrNull()?.message
        it.copy(
            loading = false,
            profile = profile,
            message = message
        )
    }
}

/**
 * Kind 0 signs in with a Google id token, kind 1 uploads a profile image. The continuation
 * argument is the one its Java callers pass (null) and is not used.
 */
class UpdateProfileCoroutine(
    private val viewModel: RegistrationViewModel,
    private val value: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        if (kind == 0) viewModel.loginWithGoogleAction(value) else viewModel.updateProfileAction(value)
}
