package app.ui.nav

import android.net.Uri
import android.util.Base64
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.profile.ProfileScreen
import app.ui.screens.AuthUiState
import app.ui.screens.RegistrationViewModel

/**
 * The profile route's scaffold content (kind 4, the only kind built): ProfileScreen on the
 * session's state, saving through TripActionLauncher and uploading a picked photo as a data URL.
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
        ProfileScreen(
            isLoading = current.initializing,
            isSaving = current.loading,
            profile = current.profile,
            message = current.message,
            onSave = remember(viewModel) { TripActionLauncher(viewModel) } as (String, String, String, String, String, String, String, String) -> Unit,
            onUpdatePhoto = { uri: Uri ->
                val type = context.contentResolver.getType(uri) ?: "image/jpeg"
                context.contentResolver.openInputStream(uri)?.use { it.readBytes() }?.let { bytes ->
                    GoogleSignInHandler(viewModel, 0).invoke("data:$type;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP))
                }
            },
            onUpdatePhotoError = onHelp,
            onPasswordChangeSuccess = onChangePassword,
            onPasswordChangeError = onChangePassword,
            modifier = Modifier.padding(padding)
        )
    }

    // The compiled composable lambda is a ComposableLambda; a cast to the function type would fail
    // its arity check, which finds Function2 first.
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(padding, composer, changed)
    }
}
