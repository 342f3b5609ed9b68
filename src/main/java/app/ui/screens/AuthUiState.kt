/*
 * Snapshot of the auth screen state, replaced through copy, with separate loading and message
 * fields for password change.
 */
package app.ui.screens

import com.ralvevio.driverapp.domain.model.DriverProfile

data class AuthUiState(
    val initializing: Boolean,
    val loading: Boolean,
    val isAuthenticated: Boolean,
    val profile: DriverProfile?,
    val message: String?,

    val changePasswordLoading: Boolean,
    val changePasswordMessage: String?,
    val changePasswordErrorMessage: String?



)
