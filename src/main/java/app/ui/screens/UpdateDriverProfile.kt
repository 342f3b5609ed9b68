/*
 * Saves the driver's profile through the repository and shows progress and the outcome in uiState.
 * The updateProfile extension sets loading, sends the eight fields with blank values turned into
 * null, then stores the returned profile and a message. UpdateDriverProfile wraps that call with
 * fixed arguments as a suspend function taking a CoroutineScope.
 */
package app.ui.screens

import com.ralvevio.driverapp.domain.model.UpdateProfileRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

suspend fun RegistrationViewModel.updateProfile(
    name: String,
    surname: String,
    contactNumber: String,
    whatsappNumber: String?,
    countryOfResidence: String?,
    vehicleType: String?,
    vehicleRegistration: String?,
    licenseNumber: String?
) {
        // Clearing message here means a message from the last save is not shown while this one
        // runs.
        uiState.update { it.copy(loading = true, message = null) }
        // The repository returns a Result. A field such as "  " is sent as null.
        val result = repository.updateProfile(
            UpdateProfileRequest(
                name = name.blankToNull(),
                surname = surname.blankToNull(),
                contactNumber = contactNumber.blankToNull(),
                whatsappNumber = whatsappNumber.blankToNull(),
                countryOfResidence = countryOfResidence.blankToNull(),
                vehicleType = vehicleType.blankToNull(),
                vehicleRegistration = vehicleRegistration.blankToNull(),
                licenseNumber = licenseNumber.blankToNull()
            )
        )
        // On failure the previous profile is kept, and the message is the exception's message,
        // which may be null.
        uiState.update { current ->
            current.copy(
                loading = false,
                profile = result.getOrNull() ?: current.profile,
                message = result.fold(onSuccess = { "Profile updated successfully" }, onFailure = { it.message })
            )
        }
}

/**
 * The profile save that TripActionLauncher starts, with ProfileScreen's eight fields in its order.
 * The continuation argument is the one its Java caller passes (null) and is not used.
 */
class UpdateDriverProfile(
    private val viewModel: RegistrationViewModel,
    private val name: String,
    private val surname: String,
    private val contactNumber: String,
    private val whatsappNumber: String,
    private val countryOfResidence: String,
    private val vehicleType: String,
    private val vehicleRegistration: String,
    private val licenseNumber: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored. Invoking this suspends until the update and both uiState changes have
     * finished.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.updateProfile(name, surname, contactNumber, whatsappNumber, countryOfResidence, vehicleType, vehicleRegistration, licenseNumber)
}

/**
 * This does not trim: "" and "   " become null, while " Ann " is kept unchanged.
 */
private fun String?.blankToNull(): String? = if (this == null || isBlank()) null else this
