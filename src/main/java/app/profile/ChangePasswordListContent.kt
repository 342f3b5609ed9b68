/*
 * Builds the rows of a lazy list from values and state holders passed in at construction, and is
 * itself a function of LazyListScope, so an instance can go wherever such a content block is
 * expected. Each invoke call appends up to two optional message rows, then eight fixed rows in a
 * set order. Each row is drawn by its own composable, which receives only the values and states it
 * is given here. Several MutableState holders, such as vehicleState, documentState and emailState,
 * go to more than one row, so those rows read the same state object.
 */
package app.profile

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.ralvevio.driverapp.domain.model.DriverProfile
import e.ActivityLauncher

/**
 * The MutableState holders are kept by reference, so the caller and every row that receives one
 * share the same state object rather than a copy of its value.
 */
class ChangePasswordListContent(
    private val message: String?,
    private val messageState: MutableState<String?>,
    private val profile: DriverProfile,
    private val isEditing: Boolean,
    private val navigator: ActivityLauncher,
    private val nameState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val addressState: MutableState<String>,
    private val licenseState: MutableState<String>,
    private val statusState: MutableState<String>,
    private val vehicleState: MutableState<String>,
    private val documents: List<String>,
    private val documentState: MutableState<String>,
    private val expiryState: MutableState<String>,
    private val photoState: MutableState<String>,
    private val canSave: Boolean,
    private val onSave: z7.l_2,
    private val onCancel: () -> Unit,
    private val onRetry: () -> Unit,
    private val uploadState: MutableState<UploadStatus?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The first message row is added only when message has non-whitespace text; null, an empty
        // string or spaces add no row.
        if (!message.isNullOrBlank()) {
            scope.item {
                FieldLabelLambda(message)
            }
        }
        // Whether this row exists depends on the state's value at the moment invoke runs, but the
        // row gets the whole holder and not the checked text.
        messageState.value?.takeIf(String::isNotBlank)?.let {
            scope.item {
                DriverThemeLambda(messageState)
            }
        }
        // Rows appear in the list in the order their scope.item calls run, so moving a call
        // reorders the form on screen.
        scope.item {
            FareBreakdownLambda(
                profile = profile,
                isEditing = isEditing,
                navigator = navigator,
                nameState = nameState,
            )
        }
        scope.item {
            PhoneConfirmationDialogLambda(
                profile = profile,
                emailState = emailState,
                phoneState = phoneState,
            )
        }
        scope.item {
            AddressFieldLambda(
                addressState = addressState,
                licenseState = licenseState,
            )
        }
        scope.item {
            VehicleSectionLambda(
                statusState = statusState,
                vehicleState = vehicleState,
                documents = documents,
            )
        }
        scope.item {
            ExpiryFieldLambda(
                expiryState = expiryState,
                photoState = photoState,
                documentState = documentState,
            )
        }
        scope.item {
            FieldSectionLambda(
                profile = profile,
                vehicleState = vehicleState,
                documentState = documentState,
            )
        }
        // The save row gets canSave, the onSave handler and eight of the field states; nameState
        // and statusState are not among them.
        scope.item {
            SaveButtonLambda(
                canSave = canSave,
                onSave = onSave,
                emailState = emailState,
                phoneState = phoneState,
                addressState = addressState,
                licenseState = licenseState,
                vehicleState = vehicleState,
                documentState = documentState,
                expiryState = expiryState,
                photoState = photoState,
            )
        }
        scope.item {
            EditProfileButtonLambda(
                onCancel = onCancel,
                onRetry = onRetry,
                uploadState = uploadState,
            )
        }
        // The last row takes no arguments and always closes the list.
        scope.item {
            ProfileSectionLambda()
        }
    }
}
