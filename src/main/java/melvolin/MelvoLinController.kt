package melvolin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.network.call.DriverApiClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException

/** The Melvo-lin fuel orders' view model: the list (GET fuel-orders) and one order's detail. */
class MelvoLinController(val repository: DriverApiClient) : ViewModel() {

    val stateFlow = MutableStateFlow(FuelOrderUiState())

    fun load() {
        viewModelScope.launch {
            stateFlow.update { it.copy(loading = true, error = null) }
            repository.fetchMelvoLin().fold(
                onSuccess = { payload -> stateFlow.update { it.copy(loading = false, melvoLin = payload.melvoLin) } },
                onFailure = { handleError(it) },
            )
        }
    }

    // The list's Retry (reload) and the entry from elsewhere (refresh) load the list again.
    fun reload() = load()

    fun refresh() = load()

    fun loadDetail(id: Long) {
        viewModelScope.launch {
            stateFlow.update { it.copy(loading = true, error = null) }
            repository.fetchFuelOrderDetail(id).fold(
                onSuccess = { payload -> stateFlow.update { it.copy(loading = false, selectedOrderDetail = payload) } },
                onFailure = { handleError(it) },
            )
        }
    }

    // HTTP 401 marks the session expired; any other failure shows its message.
    fun handleError(error: Throwable) {
        stateFlow.update {
            if (error is HttpException && error.code() == 401) it.copy(loading = false, sessionExpired = true)
            else it.copy(loading = false, error = error.message ?: "Could not load fuel orders")
        }
    }

    class Factory(private val repository: DriverApiClient) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MelvoLinController(repository) as T
    }
}
