/*
 * Holds a provider wallet screen's state in one MutableStateFlow and runs its reads and mutations
 * as coroutines keyed by a mode string: "read", "options", "instructions", "voucher" or
 * "mutation". Each public action checks the current state, marks it loading or submitting, and
 * hands a repository call to launchJob. launchJob cancels the running job of that mode and tags
 * the new one with the current generation and a sequence number. reset bumps the generation and
 * empties the state, so results of jobs started before it are dropped. Mutations take a request id
 * cached in requestIds by their inputs, and a saved mutation then loads bank instructions, a
 * voucher or the wallet again.
 */
package app.obsato

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.WindowManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.coroutines.AppEntryCoroutine
import app.network.call.RegisterDriverAction
import app.ui.trips.DispatchLambda
import app.wallet.ProviderWalletWorker
import com.ralvevio.driverapp.domain.model.FuelNetworkBankAccount
import com.ralvevio.driverapp.domain.model.ProviderAction
import com.ralvevio.driverapp.domain.model.ProviderBankInstructions
import com.ralvevio.driverapp.domain.model.ProviderWalletChoice
import com.ralvevio.driverapp.domain.model.ProviderWalletKey
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.util.UUID
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.fuelnetwork.ConfirmFuelRequest

class ProviderWalletViewModel(val repository: ProviderWalletWorker) : ViewModel() {
    /**
     * Public and mutable so the helper classes built with this view model can write state. The UI
     * reads it through state, and walletFlow returns this same object.
     */
    @JvmField val stateFlow = MutableStateFlow(ProviderWalletState())
    val state: StateFlow<ProviderWalletState> = stateFlow.asStateFlow()
    val walletFlow get() = stateFlow
    /**
     * Fence counter. launchJob captures it when a job starts, and reset increments it, so a job's
     * captured value no longer matches once a reset has happened.
     */
    var generation = 0L
    private val jobs = mutableMapOf<String, Job>()
    /**
     * Latest sequence number per mode. A job whose number is no longer stored here has been
     * replaced by a newer job of that mode, or cleared by reset.
     */
    val jobSeqs = mutableMapOf<String, Long>()
    private var jobSeq = 0L

    // Request ids reused for repeated identical mutations.
    val requestIds = mutableMapOf<List<Any?>, String>()

    fun loadBalance(key: ProviderWalletKey, amount: Int = 1) {
        reset()
        // Runs after reset, so an invalid key leaves an empty state that holds only this error.
        if (!key.valid() || amount !in 1..10000) {
            stateFlow.update { it.copy(error = "Choose your personal provider wallet and currency.") }
            return
        }
        stateFlow.update { it.copy(selection = key, loading = true, page = amount) }
        // optionsFetch variant 1 reads through fetchWalletItem, with amount as the page.
        launchJob("read", optionsFetch(1, this, key, amount), WalletUpdateHandler(this, key, 0))
    }

    fun setAmount(amount: Int) {
        if (amount !in 1..10000) return
        reset()
        stateFlow.update { it.copy(page = amount, loading = true) }
        // Only choices with a valid personal-wallet key are offered.
        launchJob("read", { repository.fetchWalletByCode(amount) }, { choices -> DispatchLambda(this, 8)(choices) })
    }

    fun loadInstructions(amountMinorUnits: Long) {
        val key = stateFlow.value.selection ?: return
        // The argument is stored as fundingRequestId below. saved passes a funding result's id
        // here, and uploadProof later requires the same value.
        if (key.providerType !in listOf("supplier", "network") || amountMinorUnits <= 0L) return
        stateFlow.update {
            it.copy(loading = true, error = null, fundingRequestId = amountMinorUnits, instructions = null)
        }
        // instructionsFetch variant 0 calls fetchWalletAtTime with the key and this id.
        launchJob("instructions", instructionsFetch(0, this, key, amountMinorUnits), WalletUpdateHandler(this, key, 2))
    }

    fun loadOptions(limit: Int) {
        // Goes ahead only if nothing is loading or submitting and the loaded wallet matches the
        // selection and allows "order".
        val state = readyStateFor("order") ?: return
        val key = state.selection ?: return
        if (key.providerType != "supplier" || limit !in 1..10000) return
        stateFlow.update { it.copy(loading = true, error = null, options = null) }
        launchJob("options", optionsFetch(0, this, key, limit), WalletUpdateHandler(this, key, 1))
    }

    fun uploadProof(
        key: ProviderWalletKey,
        fundingRequestId: Long,
        bytes: ByteArray,
        mimeType: String
    ) {
        val current = stateFlow.value
        // Accepts a proof only for the request whose pending instructions are shown, and only
        // while no other work is running.
        if (current.selection != key || current.submitting || current.loading || current.fundingRequestId != fundingRequestId ||
            current.instructions?.requestStatus != "pending"
        ) return
        // 5_242_880 bytes is 5 × 1024 × 1024, the 5 MB in the message.
        if (bytes.isEmpty() || bytes.size > 5_242_880 ||
            mimeType !in listOf("application/pdf", "image/jpeg", "image/png")
        ) {
            stateFlow.update { it.copy(error = "Choose a PDF, JPEG or PNG no larger than 5 MB.") }
            return
        }
        // Lowercase hex SHA-256 of the file: 32 bytes, two characters each, so 64 characters.
        val hash = MessageDigest.getInstance("SHA-256")
            .digest(bytes).joinToString("") { "%02x".format(it) }
        // Sending the same file with the same type for the same request reuses the earlier id.
        // Nothing here removes proof ids.
        val requestId = requestIds.getOrPut(listOf(key, fundingRequestId, hash, mimeType)) {
            "app-proof-${UUID.randomUUID()}"
        }
        stateFlow.update { it.copy(submitting = true, error = null) }
        launchJob("mutation", {
            repository.uploadProviderProof(key, fundingRequestId, requestId, bytes, mimeType)
        }, { action -> stateFlow.update { it.copy(submitting = false, mutationResult = action as ProviderAction) } })
    }

    fun submit(action: String, options: Map<String, Any?>) {
        val key = stateFlow.value.selection ?: return
        // The id is removed only in the success callback, so a failed submit retried with an
        // identical key, action and options sends the same id again.
        val requestId = requestIds.getOrPut(listOf(key, action, options)) {
            "app-provider-${UUID.randomUUID()}"
        }
        stateFlow.update { it.copy(submitting = true, error = null, notice = null, mutationResult = null) }
        launchJob("mutation", {
            // The unchecked cast treats whatever RegisterDriverAction returns as a Result for
            // ConfirmFuelRequest.
            RegisterDriverAction(this, key, action, options, requestId)() as Result<Any>
        }, { result -> requestIds.remove(listOf(key, action, options)); saved(key, action, result as ProviderAction) })
    }

    // Starts a job for the given mode, replacing any running one; the result is only
    // delivered if neither a reset nor a newer job of the same mode happened meanwhile.
    internal fun launchJob(mode: String, op: suspend () -> Result<Any?>, done: (Any?) -> Unit) {
        // Captured before the job starts, so a reset that runs during the job makes this value
        // stale.
        val fence = generation
        val seq = ++jobSeq
        jobSeqs[mode] = seq
        // The previous job's coroutine is cancelled, but the stored seq already marks it as
        // outdated even if it still completes.
        jobs.remove(mode)?.cancel()
        // A cancelled or replaced op can still return a value, so ConfirmFuelRequest drops the
        // result unless no reset happened and this is still the latest job for its mode; it runs
        // done on success only and shows its message on failure.
        jobs[mode] = viewModelScope.launch { ConfirmFuelRequest(1, op, this@ProviderWalletViewModel, fence, mode, seq, done)(this) }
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

    /**
     * A saved request: a funding request goes on to its bank instructions, anything else reloads
     * the wallet's records.
     */
    private fun saved(key: ProviderWalletKey, action: String, result: ProviderAction) {
        stateFlow.update { it.copy(submitting = false, mutationResult = result, notice = "Request saved. Provider approval may still be required.") }
        val id = result.id
        // An order with an id starts a "voucher" job. It then also falls through to the wallet
        // reload below, because that mode is separate from "read".
        if (action == "orders" && id != null) loadVoucher(id)
        if (action == "funding" && id != null) {
            loadInstructions(id)
        } else {
            // The progress bar shows the reload; a notice that said so would outlive it.
            stateFlow.update { it.copy(loading = true) }
            // Reloads the page stored in state, so the wallet stays on the page the user was
            // viewing.
            launchJob("read", optionsFetch(1, this, key, stateFlow.value.page), WalletUpdateHandler(this, key, 0))
        }
    }

    fun reset() {
        // Copies the jobs before cancelling them so the map is not changed while it is being
        // iterated.
        generation++; jobSeqs.clear(); jobs.values.toList().forEach { it.cancel() }; jobs.clear()
        stateFlow.value = ProviderWalletState()
    }

    private fun showError(value: String) {
        stateFlow.update { it.copy(error = value) }
    }

    fun formatAmount(scale: Int, value: String): String? {
        val text = value.trim()
        // With scale 2 the pattern accepts 1–12 digits and an optional 1–2 decimals. "12.5"
        // passes, while "-1", "1e3" and "12.345" fail.
        if (!Pattern.compile("[0-9]{1,12}(\\.[0-9]{1,$scale})?").matcher(text).matches()) {
            showError("Enter a positive decimal amount.")
            return null
        }
        // UNNECESSARY cannot throw here, because the pattern already limits decimals to scale. For
        // example, "12.5" with scale 2 becomes 12.50.
        val amount = BigDecimal(value.trim()).setScale(scale, RoundingMode.UNNECESSARY)
        // "0" and "0.00" pass the pattern but fail this check.
        if (amount.signum() <= 0) {
            showError("Enter an amount greater than zero.")
            return null
        }
        // Example: litres "40" with scale 3 gives "40.000".
        return amount.toPlainString()
    }

    fun clearMessages() {
        stateFlow.update {
            it.copy(error = null, notice = null)
        }
    }

    private var windowEffect: WalletWindowFlagEffect? = null

    /** Keeps the wallet out of screenshots while the screen shows; [detach] restores the window and resets. */
    fun attach(context: Context) {
        val window = (context as? Activity)?.window
        // Kotlin's infix and binds tighter than !=, so this tests the FLAG_SECURE bit. A missing
        // window counts as already secure.
        val alreadySecure = window == null || window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // alreadySecure goes to the effect along with the window, so the effect can tell whether
        // the flag was set before this call.
        windowEffect = WalletWindowFlagEffect(this, alreadySecure, window)
    }

    fun detach() {
        // A second call does nothing because the field is already null.
        windowEffect?.dispose()
        windowEffect = null
    }

    /** Fetching a wallet opens it with the provider. */
    fun openWallet() {
        stateFlow.value.selection?.let { loadBalance(it, stateFlow.value.page) }
    }

    fun selectBank(option: FuelNetworkBankAccount) {
        stateFlow.update { it.copy(bankId = option.id) }
    }

    /** Sends what the confirm dialog confirmed: a top-up, a refund or an order cancellation ("cancel-order:<id>"). */
    fun confirmAction(action: String, amount: String, refundAmount: String) {
        when {
            action == "confirm" -> {
                val bankId = stateFlow.value.bankId ?: return
                // Does nothing if no bank has been chosen. An invalid amount shows formatAmount's
                // error instead of submitting.
                formatAmount(2, amount)?.let { submit("funding", mapOf("amount" to it, "bank_account_id" to bankId)) }
            }
            action == "refund" -> formatAmount(2, refundAmount)?.let { submit("refunds", mapOf("amount" to it)) }
            // The text after the first colon must parse as a Long; "cancel-order:42" sends
            // order_id 42, and any other text makes toLong throw.
            action.startsWith("cancel-order:") -> submit("cancel-order", mapOf("order_id" to action.substringAfter(':').toLong()))
        }
    }

    /** Buys fuel from the chosen listing of the loaded options; the voucher follows once the order is saved. */
    fun purchase(listingId: Long?, litres: String, registration: String, description: String) {
        // Only listings of the options already in state can be bought. Once they are cleared,
        // every call shows the error below.
        val listing = stateFlow.value.options?.listings?.firstOrNull { it.id == listingId }
        if (listing == null || registration.isBlank() || description.isBlank()) {
            showError("Choose a fuel listing and enter your vehicle's registration and description.")
            return
        }
        val amount = formatAmount(3, litres) ?: return
        // The options dialog closes before the order is sent, and the voucher is loaded after
        // saved sees the order's id.
        stateFlow.update { it.copy(options = null) }
        submit("orders", mapOf("listing_id" to listing.id, "location_id" to listing.locationId, "litres" to amount,
            "personal_vehicle" to mapOf("registration_number" to registration.trim(), "description" to description.trim())))
    }

    fun loadVoucher(orderId: Long) {
        val key = stateFlow.value.selection ?: return
        // instructionsFetch variant 1 reads the order through fetchWalletRecord.
        launchJob("voucher", instructionsFetch(1, this, key, orderId)) { WalletVoucherUpdater(this, orderId).invoke(it) }
    }

    fun dismissInstructions() = stateFlow.update { it.copy(instructions = null) }

    fun dismissPurchaseOptions() = stateFlow.update { it.copy(options = null) }

    fun dismissVoucher() = stateFlow.update { it.copy(voucher = null) }

    /** The picked file as proof of payment for the funding request whose instructions show. */
    fun uploadProof(context: Context, uri: Uri) {
        val current = stateFlow.value
        val key = current.selection ?: return
        val fundingRequestId = current.fundingRequestId ?: return
        // Runs in viewModelScope directly rather than through launchJob, so reset does not cancel
        // it.
        viewModelScope.launch { AppEntryCoroutine(this@ProviderWalletViewModel, Pair(key, fundingRequestId), context, uri, null, 7)(this) }
    }

    /** Saves the instructions as a text file in the app's documents folder. */
    suspend fun exportInstructions(context: Context, instructions: ProviderBankInstructions) {
        val file = withContext(Dispatchers.IO) {
            // Falls back to internal storage when the external documents directory is unavailable.
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) ?: context.filesDir
            // The name uses the current fundingRequestId, so request 17 writes
            // "payment-instructions-17.txt", and a later export for that request overwrites it.
            File(dir, "payment-instructions-${stateFlow.value.fundingRequestId}.txt").apply {
                writeText("Bank: ${instructions.bankName}\nHolder: ${instructions.accountHolder}\nAccount: ${instructions.accountNumber}\n" +
                    "Branch: ${instructions.branchCode}\nType: ${instructions.accountType}\nReference: ${instructions.reference}\n")
            }
        }
        // Runs after withContext returns, on the caller's dispatcher.
        stateFlow.update { it.copy(notice = "Instructions saved to ${file.path}") }
    }

    class Factory(private val repository: ProviderWalletWorker) : androidx.lifecycle.ViewModelProvider.Factory {
        /**
         * Returns a ProviderWalletViewModel whatever class is asked for, so it is meant only for
         * requests for this view model.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ProviderWalletViewModel(repository) as T
    }
}
