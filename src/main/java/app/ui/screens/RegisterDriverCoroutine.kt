/*
 * Holds the register action and a navigator transition. The register action trims the name and
 * email, registers through the repository, and marks the user signed in only on success. The
 * transition fades the top back-stack entry by a progress flow and pops it when the flow ends.
 * RegisterDriverCoroutine wraps the register action as a launchable coroutine body.
 */
package app.ui.screens

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update

suspend fun RegistrationViewModel.registerDriverAction(
    fullName: String,
    email: String,
    phoneNumber: String,
    password: String
) {
    uiState.update { it.copy(loading = true, message = null) }
    // The phone number and password are passed untrimmed; only the name and email are trimmed.
    val result = repository.registerDriver(
        fullName = fullName.trim(),
        email = email.trim(),
        phoneNumber = phoneNumber,
        password = password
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

suspend fun ComposeNavigator.animateTransition(
    transition: Flow<Float>,
    alpha: MutableFloatState,
    backStackEntries: State<List<NavBackStackEntry>>,
    isCurrentTransition: MutableState<Boolean>
) {
    alpha.floatValue = 0f

    // Needs at least two back-stack entries: last() fails on an empty list, and the index size - 2
    // fails on a single entry. Both the top entry and the one beneath it are prepared.
    val currentEntry = backStackEntries.value.last()
    prepareForTransition(currentEntry)
    prepareForTransition(backStackEntries.value[backStackEntries.value.size - 2])


    try {
        transition.collect { progress ->
            isCurrentTransition.value = true
            alpha.floatValue = progress
        }
        isCurrentTransition.value = false
        // Popping happens only after the progress flow completes normally; a cancelled collection
        // resets the flag below and leaves the back stack unchanged.
        popBackStack(currentEntry, false)
    } catch (c: CancellationException) {
        // Reset to false for interrupted transitions
        isCurrentTransition.value = false
    }
}

/**
 * registerDriverAction as the coroutine body the register form's submit (RegisterRequestLambda)
 * launches, with the four strings in the order it passes them. The continuation argument is the
 * one its Java caller passes (null) and is not used.
 */
class RegisterDriverCoroutine(
    private val viewModel: RegistrationViewModel,
    private val fullName: String,
    private val email: String,
    private val phoneNumber: String,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.registerDriverAction(fullName, email, phoneNumber, password)
}
