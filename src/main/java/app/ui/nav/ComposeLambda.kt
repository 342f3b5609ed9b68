package app.ui.nav

import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.profile.ProfileScreen
import app.ui.screens.AuthUiState
import app.ui.screens.RegistrationViewModel
import app.ui.screens.UiCallback

/**
 * The profile route's scaffold content (kind 4, the only kind built): ProfileScreen on the
 * session's state, saving through TripActionLauncher and uploading a picked photo as a data URL of at
 * most 2 MB (UiCallback kind 5, whose error shows as the screen's message); the account actions
 * refresh, delete and sign out through DriverHomeActions (kinds 1, 2 and 0).
 */
class ComposeLambda(
    private val viewModel: RegistrationViewModel,
    private val onHelp: () -> Unit,
    private val onChangePassword: () -> Unit,
    private val state: State<AuthUiState>,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : (PaddingValues, Composer, Int) -> Unit {

    private val content: @Composable (PaddingValues) -> Unit = { padding ->
        val context = LocalContext.current
        val current = state.value
        val photoUri = remember { mutableStateOf<Uri?>(null) }
        val photoError = remember { mutableStateOf<String?>(null) }
        ProfileScreen(
            isLoading = current.initializing,
            isSaving = current.loading,
            profile = current.profile,
            message = photoError.value ?: current.message,
            onSave = remember(viewModel) { TripActionLauncher(viewModel) } as (String, String, String, String, String, String, String, String) -> Unit,
            onUpdatePhoto = { uri: Uri -> UiCallback(context, GoogleSignInHandler(viewModel, 0), photoUri, photoError, 5)(uri) },
            onUpdatePhotoError = onHelp,
            onPasswordChangeSuccess = onChangePassword,
            onPasswordChangeError = onChangePassword,
            onRefreshProfile = { DriverHomeActions(viewModel, 1)() },
            onDeleteAccount = { DriverHomeActions(viewModel, 2)() },
            onSignOut = { DriverHomeActions(viewModel, 0)() },
            modifier = Modifier.padding(padding)
        )
    }

    // The compiled composable lambda is a ComposableLambda; a cast to the function type would fail
    // its arity check, which finds Function2 first.
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(padding, composer, changed)
    }
}
