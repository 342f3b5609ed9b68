package app.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.network.call.DriverApiClient
import app.ui.nav.PinValidator
import app.ui.nav.RedeemValidator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The rewards screens' view model: wallet and terms, programs, PIN, transfers and a network's
 * programme history, all held in one RewardsUiState.
 */
class DriverViewModel(val repository: DriverApiClient) : ViewModel() {

    val uiState = MutableStateFlow(RewardsUiState())

    fun refresh() {
        viewModelScope.launch {
            loadRewards(this@DriverViewModel)
            loadRewardPrograms(this@DriverViewModel)
        }
    }

    // PinValidator and RedeemValidator are these two functions' bodies (bound references to them).
    fun setPin(pin: String, confirmPin: String) {
        PinValidator(2, this, DriverViewModel::class.java, "setPin", "setPin(Ljava/lang/String;Ljava/lang/String;)V", 0).invoke(pin, confirmPin)
    }

    fun transfer(walletCode: String, points: String, pin: String, purpose: String, vehicleRegistration: String, termsAccepted: Boolean) {
        RedeemValidator(6, this, DriverViewModel::class.java, "transfer", "transfer(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Z)V", 0)
            .invoke(walletCode, points, pin, purpose, vehicleRegistration, termsAccepted)
    }

    // The balance has changed, so the wallet is read again; the success message stays.
    fun onTransferSucceeded() {
        viewModelScope.launch { loadRewards(this@DriverViewModel) }
    }

    class Factory(private val repository: DriverApiClient) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = DriverViewModel(repository) as T
    }
}
