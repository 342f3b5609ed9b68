package app.obsato

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.call.RegisterDriverAction
import app.wallet.ProviderWalletWorker
import com.ralvevio.driverapp.domain.model.ProviderWalletKey
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.util.UUID
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProviderWalletViewModel(val repository: ProviderWalletWorker) : ViewModel() {
    val stateFlow = MutableStateFlow(ProviderWalletState())
    val state: StateFlow<ProviderWalletState> = stateFlow.asStateFlow()
    var generation = 0L
    private val jobs = mutableMapOf<String, Job>()
    val jobSeqs = mutableMapOf<String, Long>()
    private var jobSeq = 0L

    // Request ids reused for repeated identical mutations.
    private val requestIds = mutableMapOf<List<Any?>, String>()

    fun loadBalance(key: ProviderWalletKey, amount: Int) {
        // Reset runs first so the validation error below is not wiped.
        reset()
        if (!key.valid() || amount !in 1..10000) {
            stateFlow.update { it.copy(error = "Choose your personal provider wallet and currency.") }
            return
        }
        stateFlow.update { it.copy(selection = key, loading = true, page = amount) }
        launchJob("read", optionsFetch(1, this, key, amount), {
            stateFlow.update { it.copy(loading = false) }
        })
    }

    fun setAmount(amount: Int) {
        // Out-of-range amounts return before reset, so the current state is kept.
        if (amount !in 1..10000) return
        reset()
        stateFlow.update { it.copy(page = amount, loading = true) }
        launchJob("read", { repository.fetchWalletByCode(amount) }, { stateFlow.update { it.copy(loading = false) } })
    }

    fun loadInstructions(amountMinorUnits: Long) {
        val key = stateFlow.value.selection ?: return
        if (key.providerType !in listOf("supplier", "network") || amountMinorUnits <= 0L) return
        stateFlow.update {
            it.copy(loading = true, error = null, fundingRequestId = amountMinorUnits, instructions = null)
        }
        launchJob("instructions", instructionsFetch(0, this, key, amountMinorUnits), {
            stateFlow.update { it.copy(loading = false) }
        })
    }

    fun loadOptions(limit: Int) {
        val state = readyStateFor("order") ?: return
        val key = state.selection ?: return
        if (key.providerType != "supplier" || limit !in 1..10000) return
        stateFlow.update { it.copy(loading = true, error = null, options = null) }
        launchJob("options", optionsFetch(0, this, key, limit), {
            stateFlow.update { it.copy(loading = false) }
        })
    }

    fun uploadProof(
        key: ProviderWalletKey,
        fundingRequestId: Long,
        bytes: ByteArray,
        mimeType: String
    ) {
        val current = stateFlow.value
        if (current.selection != key || current.submitting || current.loading || current.fundingRequestId != fundingRequestId ||
            current.instructions?.requestStatus != "pending"
        ) return
        // 5_242_880 is 5 × 1024 × 1024 bytes, matching the 5 MB in the message.
        if (bytes.isEmpty() || bytes.size > 5_242_880 ||
            mimeType !in listOf("application/pdf", "image/jpeg", "image/png")
        ) {
            stateFlow.update { it.copy(error = "Choose a PDF, JPEG or PNG no larger than 5 MB.") }
            return
        }
        val hash = MessageDigest.getInstance("SHA-256")
            .digest(bytes).joinToString("") { "%02x".format(it) }
        // The same file retried for the same wallet, funding request and type reuses its request
        // id; any change in bytes gives a new hash and a new id.
        val requestId = requestIds.getOrPut(listOf(key, fundingRequestId, hash, mimeType)) {
            "app-proof-${UUID.randomUUID()}"
        }
        stateFlow.update { it.copy(submitting = true, error = null) }
        launchJob("mutation", {
            repository.uploadProviderProof(key, fundingRequestId, requestId, bytes, mimeType)
        }, { stateFlow.update { it.copy(submitting = false) } })
    }

    fun submit(action: String, options: Map<String, Any?>) {
        val key = stateFlow.value.selection ?: return
        // The key is compared by value, so an equal action and options map for the same wallet
        // reuses the earlier request id.
        val requestId = requestIds.getOrPut(listOf(key, action, options)) {
            "app-provider-${UUID.randomUUID()}"
        }
        stateFlow.update { it.copy(submitting = true, error = null, notice = null, mutationResult = null) }
        launchJob("mutation", {
            RegisterDriverAction(this, key, action, options, requestId)() as Result<Any>
        }, { stateFlow.update { it.copy(submitting = false) } })
    }

    // Starts a job for the given mode, replacing any running one; the result is only
    // delivered if neither a reset nor a newer job of the same mode happened meanwhile.
    private fun <T> launchJob(mode: String, op: suspend () -> Result<T>, done: (Result<T>) -> Unit) {
        val fence = generation
        val seq = ++jobSeq
        // The sequence is recorded before the old job is cancelled, so a result from that job is
        // already stale.
        jobSeqs[mode] = seq
        jobs.remove(mode)?.cancel()
        jobs[mode] = viewModelScope.launch {
            val result = op()
            // A cancelled or replaced op can still return a value, so the result is dropped unless
            // no reset happened and this is still the latest job for its mode; a dropped result
            // never runs done.
            if (generation != fence || jobSeqs[mode] != seq) return@launch
            jobs.remove(mode)
            jobSeqs.remove(mode)
            done(result)
        }
    }

    // Current state if nothing is running and the loaded wallet matches the selection and allows the action.
    private fun readyStateFor(action: String): ProviderWalletState? {
        val current = stateFlow.value
        val selection = current.selection ?: return null
        val wallet = current.wallet
        return if (!current.submitting && !current.loading && wallet != null && wallet.key() == selection &&
            wallet.can(action)
        ) current else null
    }

    fun reset() {
        // Bumping generation makes any running job's result stale even if it does not stop on
        // cancel.
        generation++; jobSeqs.clear(); jobs.values.toList().forEach { it.cancel() }; jobs.clear()
        stateFlow.value = ProviderWalletState()
    }

    private fun showError(value: String) {
        stateFlow.update { it.copy(error = value) }
    }

    fun formatAmount(scale: Int, value: String): String? {
        val text = value.trim()
        // At most 12 integer digits and at most scale fraction digits, so setScale below pads and
        // never rounds; with scale 2, "12.5" becomes "12.50".
        if (!Pattern.compile("[0-9]{1,12}(\\.[0-9]{1,$scale})?").matcher(text).matches()) {
            showError("Enter a positive decimal amount.")
            return null
        }
        val amount = BigDecimal(value.trim()).setScale(scale, RoundingMode.UNNECESSARY)
        // "0" and "0.00" pass the pattern and are rejected here.
        if (amount.signum() <= 0) {
            showError("Enter an amount greater than zero.")
            return null
        }
        return amount.toPlainString()
    }

    fun clearMessages() {
        stateFlow.update {
            it.copy(fundingRequestId = null, instructions = null, options = null, mutationResult = null)
        }
    }
}
