package settings

import com.ralvevio.driverapp.domain.model.SosContact

/** The settings screen's state: the five SOS contact slots and the load and save progress. */
data class SettingsState(
    val contacts: List<SosContact> = emptyList(),
    val loading: Boolean = false,
    val saving: Boolean = false,
    val saved: Boolean = false,
    val error: String? = null,
)
