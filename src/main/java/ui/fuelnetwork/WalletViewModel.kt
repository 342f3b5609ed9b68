/*
 * Holds the fuel-network wallet screen state in a StateFlow and runs each load as a coroutine
 * tracked under a string key. Each loader first makes sure the remembered network matches,
 * resetting everything if it does not. It then calls launchRequest, which stamps the request with
 * an id and the current generation, cancels the previous job for that key, applies a loading
 * transform, and hands the request and reducer to ConfirmFuelRequest. getWallet hands out the
 * selected wallet only while nothing is in flight and the wallet matches the remembered network
 * and currency.
 */
package ui.fuelnetwork

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.call.DriverApiClient
import com.ralvevio.driverapp.domain.model.FuelNetworkWallet
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import java.util.regex.Pattern

class WalletViewModel(val repository: DriverApiClient) : ViewModel() {
    val stateFlow = MutableStateFlow(FuelNetworkUiState())
    private val state = stateFlow.asStateFlow()
    /**
     * Holds the latest request id for each key; each launch overwrites it, and it is removed when
     * that key's request is abandoned.
     */
    val requestIds = mutableMapOf<String, Long>()
    private val jobs = mutableMapOf<String, Job>()
    /**
     * Maps an operation scope to its generated key; reset leaves this map untouched.
     */
    internal val idempotencyKeys = mutableMapOf<List<String>, String>()
    var generation = 0L; private var requestCounter = 0L; internal var lastWalletId: Long? = null; var currencyCode: String? = null

    fun getState(): StateFlow<FuelNetworkUiState> = state
    fun loadWallet(networkId: Long, currencyCode: String?) {
        // reset runs first because it clears lastWalletId and currencyCode, which are then set for
        // the new load.
        reset(); lastWalletId = networkId; this.currencyCode = currencyCode
        launchRequest("wallet", markLoading = { it.copy(loading = true, error = null) }, request = {
            FuelSubmitRunner(1, this, networkId, currencyCode)()
        }, reducer = WalletSelectionReducer(this, networkId, currencyCode))
    }
    fun loadBranches(networkId: Long) {
        selectWallet(networkId)
        launchRequest("branches", markLoading = { it.copy(error = null) }, request = {
            FetchListJob(this, networkId, 0).execute()
        }, reducer = FuelNetworkStateReducer(networkId, 3))
    }
    fun loadOrders(networkId: Long) {
        selectWallet(networkId)
        launchRequest("orders", markLoading = { it.copy(error = null) }, request = {
            FetchListJob(this, networkId, 1).execute()
        }, reducer = FuelNetworkStateReducer(networkId, 2))
    }
    fun loadOrder(networkId: Long, orderId: Long) {
        selectWallet(networkId)
        // A receipt belongs to the previously shown order, so its job and request id are dropped
        // before the order loads, and markLoading also clears selectedReceipt.
        jobs.remove("receipt")?.cancel(); requestIds.remove("receipt")
        launchRequest("order", markLoading = { it.copy(selectedReceipt = null, error = null) }, request = {
            FetchOrderJob(this, networkId, orderId, 0).execute()
        }, reducer = OrderDetailReducer(networkId, orderId))
    }
    fun loadReceipt(networkId: Long, orderId: Long) {
        selectWallet(networkId)
        // Setting loading here makes getWallet return null for as long as the flag stays set.
        launchRequest("receipt", markLoading = { it.copy(loading = true, selectedReceipt = null) }, request = {
            FetchOrderJob(this, networkId, orderId, 1).execute()
        }, reducer = FuelNetworkStateReducer(networkId, 0))
    }

    fun getWallet(networkId: Long, permission: String?): FuelNetworkWallet? {
        val value = stateFlow.value
        // The wallet passes only when no load or submit is flagged, the remembered network equals
        // networkId, matchesWallet accepts it against the stored currency, and, if a permission is
        // named, it has a walletId.
        val wallet = value.selectedWallet?.takeIf { !value.submitting && !value.loading && lastWalletId == networkId && matchesWallet(it, networkId, currencyCode) && (permission == null || it.walletId != null) }
        // A permission explicitly mapped to false rejects the wallet, while a missing entry or a
        // null map still lets it through.
        return wallet?.takeUnless { permission?.let { name -> it.permissions?.get(name) == false } == true }
    }
    fun reset() {
        // Bumping generation marks every already launched request as belonging to an older
        // context, and the jobs are copied to a list before they are cancelled.
        generation += 1; requestIds.clear(); jobs.values.toList().forEach { it.cancel() }; jobs.clear(); lastWalletId = null; currencyCode = null
        // Only the loaded networks survive; every other field goes back to the FuelNetworkUiState
        // defaults.
        stateFlow.update { FuelNetworkUiState(networks = it.networks) }
    }
    /**
     * Switching to another network wipes all requests and state, while staying on the same network
     * keeps them.
     */
    fun selectWallet(networkId: Long) { if (lastWalletId != networkId) { reset(); lastWalletId = networkId } }

    fun launchRequest(
        key: String,
        markLoading: (FuelNetworkUiState) -> FuelNetworkUiState,
        request: suspend () -> Result<Any?>,
        reducer: (FuelNetworkUiState, Any?) -> FuelNetworkUiState,
    ) {
        // The generation is captured before anything else, and the counter gives every launch a
        // distinct id, even when the key is the same.
        val requestGeneration = generation
        val requestId = ++requestCounter
        // The new id is stored before the old job is cancelled, so the old request's id no longer
        // matches its key.
        requestIds[key] = requestId
        jobs.remove(key)?.cancel()
        stateFlow.update(markLoading)
        // Results of requests superseded by a reset or a newer request are dropped.
        jobs[key] = viewModelScope.launch { ConfirmFuelRequest(0, request, this@WalletViewModel, requestGeneration, key, requestId, reducer)(this) }
    }
    /**
     * Accepts 1 to 12 integer digits and up to scale fraction digits, then pads the value to
     * scale. For scale 2, " 5.5" becomes "5.50", while "0" fails the positive check and "1.234"
     * fails the pattern; each failure sets the error and returns null.
     */
    fun validateAmount(scale: Int, raw: String): String? = runCatching { require(Pattern.compile("[0-9]{1,12}(\\.[0-9]{1,$scale})?").matcher(raw.trim()).matches()); val amount = BigDecimal(raw.trim()).setScale(scale, RoundingMode.UNNECESSARY); require(amount.signum() > 0); amount.toPlainString() }.getOrElse { stateFlow.update { value -> value.copy(error = "Enter a positive decimal amount.") }; null }
    /**
     * The wallet's currency must be three uppercase letters and must equal currencyCode only when
     * one is given, so a null wallet currency never matches.
     */
    fun matchesWallet(wallet: FuelNetworkWallet, networkId: Long, currencyCode: String?): Boolean = wallet.networkId == networkId && wallet.currencyCode?.matches(Regex("[A-Z]{3}")) == true && (currencyCode == null || wallet.currencyCode == currencyCode)
    /**
     * Asking again with an equal scope list returns the first generated key.
     */
    fun keyFor(scope: List<String>): String = idempotencyKeys.getOrPut(scope) { "app-wallet-" + UUID.randomUUID() }

    /**
     * Builds a WalletViewModel whatever class is requested; the unchecked cast relies on the
     * caller asking for WalletViewModel.
     */
    class Factory(private val repository: DriverApiClient) : androidx.lifecycle.ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = WalletViewModel(repository) as T
    }
}
