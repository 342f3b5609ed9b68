/*
 * Holds the settings state in a MutableStateFlow and exposes it read-only as state. Construction
 * starts the contact load at once. Edits and saves run through DispatchLambda and
 * TripActionContinuation, and the coroutines run in viewModelScope, so they are cancelled when the
 * view model is cleared.
 */
package ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.call.DriverApiClient
import app.ui.trips.DispatchLambda
import app.ui.trips.LoadDataSuspend
import app.ui.trips.TripActionContinuation
import com.ralvevio.driverapp.domain.model.SosContact
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import settings.SettingsState

/** Loads and saves the driver's five SOS contacts (GET and POST sos-contacts). */
class SettingsViewModel(val repository: DriverApiClient) : ViewModel() {
    /**
     * state and stateFlow both expose this same flow; any update through either reaches every
     * collector.
     */
    val _uiState = MutableStateFlow(SettingsState())
    val state: StateFlow<SettingsState> = _uiState.asStateFlow()
    val stateFlow get() = _uiState

    /**
     * Loading starts as soon as the view model is created, before the screen first collects.
     */
    init {
        loadSosContacts()
    }

    fun loadSosContacts() {
        // The flag is raised and any old error cleared before the coroutine starts, so the screen
        // never shows a stale error during a reload.
        _uiState.update { it.copy(isSosLoading = true, sosError = null) }
        viewModelScope.launch(block = LoadDataSuspend(this, null, 3))
    }

    /** Replaces the contact in the updated one's slot. */
    fun updateContact(updated: SosContact) {
        DispatchLambda(this, 11)(updated)
    }

    fun saveSosContacts() {
        // The contacts are read before the flags change, so the save sends exactly what was on
        // screen when it was tapped.
        val contacts = _uiState.value.sosContacts
        // Clearing saved and error first stops a previous outcome from showing during this save.
        _uiState.update { it.copy(saving = true, saved = false, error = null) }
        viewModelScope.launch { TripActionContinuation(this@SettingsViewModel, contacts, null, 12)(this) }
    }
}
