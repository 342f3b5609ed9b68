package ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.call.DriverApiClient
import com.ralvevio.driverapp.domain.model.SosContact
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import settings.SettingsState

/** Loads and saves the driver's five SOS contacts (GET and POST sos-contacts). */
class SettingsViewModel(val repository: DriverApiClient) : ViewModel() {
    val stateFlow = MutableStateFlow(SettingsState())
    val state: StateFlow<SettingsState> = stateFlow.asStateFlow()

    init {
        loadSosContacts()
    }

    fun loadSosContacts() {
        stateFlow.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            repository.fetchSosContacts().fold(
                onSuccess = { data ->
                    val contacts = data?.contacts ?: emptyList()
                    // Five fixed slots; a position without a contact gets a blank one.
                    val slots = (1..5).map { pos -> contacts.firstOrNull { it.position == pos } ?: SosContact(position = pos) }
                    stateFlow.update { it.copy(loading = false, contacts = slots) }
                },
                onFailure = { e ->
                    stateFlow.update { it.copy(loading = false, error = e.message ?: "Failed to load SOS contacts") }
                }
            )
        }
    }

    /** Replaces the contact in the updated one's slot. */
    fun updateContact(updated: SosContact) {
        stateFlow.update { state ->
            state.copy(saved = false, error = null, contacts = state.contacts.map { if (it.position == updated.position) updated else it })
        }
    }

    fun saveSosContacts() {
        val contacts = stateFlow.value.contacts
        stateFlow.update { it.copy(saving = true, saved = false, error = null) }
        viewModelScope.launch {
            val result = repository.saveSosContacts(contacts)
            stateFlow.update {
                if (result.isSuccess) it.copy(saving = false, saved = true)
                else it.copy(saving = false, error = result.exceptionOrNull()?.message ?: "Failed to save SOS contacts")
            }
        }
    }
}
