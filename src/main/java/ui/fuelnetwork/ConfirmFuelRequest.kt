package ui.fuelnetwork

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import retrofit2.HttpException
import app.obsato.ProviderWalletState
import app.obsato.ProviderWalletViewModel

/**
 * Runs [block] and, only if the request is still current (same generation and the same request id
 * stored under [key]), applies its result: on success through [update], on failure by writing an
 * error message into the state.
 */
internal class ConfirmFuelRequest(
    private val kind: Int,
    private val block: suspend () -> Result<Any?>,
    private val owner: Any,
    private val generation: Long,
    private val key: String,
    private val expectedId: Long,
    private val update: Any,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> confirmWallet(scope)
            else -> confirmProvider(scope)
        }
    }

    /**
     * Applies the result to the fuel-network state; a 401 response marks the session as expired
     * instead of showing an error.
     */
    private suspend fun confirmWallet(scope: CoroutineScope) {
        val viewModel = owner as WalletViewModel
        val stateFlow = viewModel.stateFlow
        val result = block()
        // Throws if the scope was cancelled while block ran, so a cancelled request never writes
        // state.
        scope.coroutineContext.ensureActive()
        // Drops the result when the generation changed after this request started, or when a newer
        // request replaced this one under key. A missing key reads as null and also drops it.
        if (viewModel.generation != generation) return
        if (viewModel.requestIds[key] != expectedId) return
        val updateFn = update as FuelNetworkUiState.(Any?) -> FuelNetworkUiState
        // A cancellation failure is rethrown rather than shown as an error.
        result.fold(
            onSuccess = { value -> stateFlow.update { it.updateFn(value) } },
            onFailure = { error ->
                if (error is CancellationException) throw error
                val isCurrentWorkspace = key == "mutation"
                val httpException = error as? HttpException
                    ?: error.cause as? HttpException
                val message = when {
                    // The HttpException may be the error itself or its cause. The body's non-blank
                    // "message" field is preferred. A read or parse failure or a blank field
                    // gives, for example, "Request failed (HTTP 422).".
                    httpException != null -> runCatching {
                        httpException.response()?.errorBody()?.string().orEmpty()
                    }.mapCatching { raw ->
                        JSONObject(raw).optString("message").takeUnless { it.isBlank() }
                    }.getOrNull() ?: "Request failed (HTTP ${httpException.code()})."
                    else -> "Unable to confirm this request. Check your connection and retry the same details."
                }
                val authInvalid = httpException != null && httpException.code() == 401
                stateFlow.update {
                    // The "mutation" key clears only submitting, and other keys clear only
                    // loading. A 401 clears error and sets sessionExpired, and any other failure
                    // resets sessionExpired.
                    it.copy(
                        loading = if (isCurrentWorkspace) it.loading else false,
                        submitting = if (isCurrentWorkspace) false else it.submitting,
                        error = if (authInvalid) null else message,
                        sessionExpired = authInvalid,
                    )
                }
            },
        )
    }

    /**
     * Passes a successful result to the callback; a failure writes a fixed error message into the
     * provider wallet state.
     */
    private suspend fun confirmProvider(scope: CoroutineScope) {
        val viewModel = owner as ProviderWalletViewModel
        val stateFlow = viewModel.stateFlow
        val result = block()
        scope.coroutineContext.ensureActive()
        if (viewModel.generation != generation) return
        // Same staleness rule, checked against jobSeqs.
        if (viewModel.jobSeqs[key] != expectedId) return
        val updateFn = update as (Any?) -> Unit
        result.fold(
            onSuccess = { value -> updateFn(value) },
            onFailure = { error ->
                if (error is CancellationException) throw error
                stateFlow.update {
                    // The message is the same for every error, and both flags are cleared.
                    it.copy(
                        error = "Unable to confirm this request. Check your connection or provider permissions, then retry the same details.",
                        loading = false,
                        submitting = false,
                    )
                }
            },
        )
    }
}
