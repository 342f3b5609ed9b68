package trips

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import viewmodel.FieldsViewModel

/**
 * Kind 8, the login screen's submit: signs in with email and password and puts the outcome in the
 * view model's state, as registerDriverAction does for registration. The continuation argument is
 * the one its callers pass (null) and is not used.
 */
class ViewModelCoroutine(
    private val viewModel: FieldsViewModel,
    private val email: String,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(loading = true, message = null) }
        val result = viewModel.repository.login(email.trim(), password)
        viewModel.uiState.update {
            it.copy(
                loading = false,
                isAuthenticated = result.isSuccess,
                profile = result.getOrNull(),
                message = result.exceptionOrNull()?.message
            )
        }
    }
}
