package melvolin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.network.call.DriverApiClient
import app.ui.trips.LoadDataJob
import app.ui.trips.LoadDataSuspend
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException

/** The Melvo-lin fuel orders' view model: the list (GET fuel-orders) and one order's detail. */
class MelvoLinController(val repository: DriverApiClient) : ViewModel() {

    val stateFlow = MutableStateFlow(FuelOrderUiState())

    fun load() {
        viewModelScope.launch(block = LoadDataSuspend(this, null, 1))
    }

    // The list's Retry (reload) and the entry from elsewhere (refresh) load the list again.
    fun reload() = load()

    fun refresh() = load()

    fun loadDetail(id: Long) {
        viewModelScope.launch(block = LoadDataJob(this, id, null, 1))
    }

    // HTTP 401 marks the session expired; any other failure shows its message.
    fun handleError(error: Throwable) {
        stateFlow.update {
            if (error is HttpException && error.code() == 401) it.copy(loading = false, sessionExpired = true)
            else it.copy(loading = false, error = error.message ?: "Could not load fuel orders")
        }
    }

    // The loads' own failure action (ClickActionLambda 1 or 2, which ends loading) runs first.
    fun handleError(error: Throwable, onError: Function0<*>) {
        onError()
        handleError(error)
    }

    class Factory(private val repository: DriverApiClient) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MelvoLinController(repository) as T
    }
}
