package app.ui.trips

import androidx.compose.runtime.State
import app.ui.screens.AuthUiState
import home.HomeViewModel
import kotlinx.coroutines.delay

/*
 * TripActionContinuation's kind 4, kept apart and out of the build: the 30-second refresh of
 * home.HomeViewModel, a view model that exists nowhere and that no caller in the tree shows.
 */
private suspend fun tripActionKind4(receiver: Any?, argument: Any?) {
        when (4) {
            4 -> {
                val viewModel = receiver as HomeViewModel
                val session = argument as State<AuthUiState>
                // The session is read once here, not on each pass. Afterwards the loop ends only
                // when the coroutine is cancelled.
                if (!session.value.isLoggedIn) return Unit
                // Refresh every 30 seconds while logged in.
                while (true) {
                    // The first refresh comes 30 s after start, not immediately.
                    delay(30_000)
                    viewModel.refresh()
                }
            }
        }
}
