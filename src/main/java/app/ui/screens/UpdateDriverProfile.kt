package app.ui.screens

import androidx.lifecycle.viewModelScope
import com.ralvevio.driverapp.domain.model.UpdateProfileRequest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun RegistrationViewModel.updateProfile(
    firstName: String,
    lastName: String,
    phone: String,
    email: String?,
    address: String?,
    city: String?,
    region: String?,
    country: String?
) {
    viewModelScope.launch {
        // Loading is set and the old message cleared before the request, so a stale result is not
        // shown while waiting.
        _uiState.update { it.copy(loading = true, message = null) }
        val result = repository.updateProfile(
            UpdateProfileRequest(
                firstName = firstName.blankToNull(),
                lastName = lastName.blankToNull(),
                phone = phone.blankToNull(),
                email = email.blankToNull(),
                address = address.blankToNull(),
                city = city.blankToNull(),
                region = region.blankToNull(),
                country = country.blankToNull()
            )
        )
        _uiState.update { current ->
            current.copy(
                loading = false,
                profile = result.getOrNull() ?: current.profile,
                message = result.fold(onSuccess = { "Profile updated successfully" }, onFailure = { it.message })
            )
        }
    }
}

/**
 * Whitespace-only input such as "  " becomes null, so the request never carries an empty field.
 */
private fun String?.blankToNull(): String? = if (this == null || isBlank()) null else this
