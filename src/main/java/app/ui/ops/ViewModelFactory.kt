package app.ui.ops

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.call.DriverApiClient
import ui.settings.SettingsViewModel

/**
 * Factory for the view models that depend on the driver API client.
 * [kind] 0 creates OrderHistoryViewModel, any other value creates SettingsViewModel.
 */
class ViewModelFactory(
    private val repository: DriverApiClient,
    private val kind: Int
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (kind) {
            // With kind 0, only OrderHistoryViewModel or one of its supertypes is accepted.
            0 -> when {
                modelClass.isAssignableFrom(OrderHistoryViewModel::class.java) -> {
                    OrderHistoryViewModel(repository) as T
                }
                else -> {
                    throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
                }
            }
            else -> {
                // Any nonzero kind returns SettingsViewModel whatever modelClass was requested;
                // the unchecked cast means a mismatch surfaces only where the result is used.
                SettingsViewModel(repository) as T
            }
        }
    }
}
