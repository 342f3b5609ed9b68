package settings

import com.ralvevio.driverapp.domain.model.SosContact

/**
 * The settings screen's state: the five SOS contact slots with their load (LoadDataSuspend's last
 * kind) and save (TripActionContinuation's last kind) progress.
 */
data class SettingsState(
    val sosContacts: List<SosContact> = emptyList(),
    val isSosLoading: Boolean = false,
    val sosError: String? = null,
    val saving: Boolean = false,
    val saved: Boolean = false,
    val error: String? = null,
)
