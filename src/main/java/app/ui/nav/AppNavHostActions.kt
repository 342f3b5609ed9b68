package app.ui.nav

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.messaging.FcmTokenSync
import app.obsato.ProviderWalletViewModel
import app.ui.ops.OrderHistoryViewModel
import app.ui.trips.TripViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import melvolin.MelvoLinController
import ui.fuelnetwork.WalletViewModel

// The view-model calls AppNavHost makes that the view models do not declare.

/** The flag is cleared once the expired session has been signed out, so a later expiry fires again. */
fun MelvoLinController.onSessionExpiredHandled() = stateFlow.update { it.copy(sessionExpired = false) }

fun WalletViewModel.onSessionExpiredHandled() = stateFlow.update { it.copy(sessionExpired = false) }

/** Drops the previous driver's wallet state; the wallet screens load theirs when they open. */
fun WalletViewModel.refresh() = reset()

fun ProviderWalletViewModel.refresh() = reset()

/** A new trip starts without the last opened trip, so its detail does not open again. */
fun TripViewModel.startNewTrip() = mutableUiState.update { it.copy(selectedTripDetail = null, message = null, error = null) }

/** The fuel orders open without the last opened order. */
fun MelvoLinController.startNewOrder() = stateFlow.update { it.copy(selectedOrderDetail = null) }

/**
 * Registers this device's push token with the backend (FcmTokenSync). Where Firebase is not set
 * up, the failure is logged and the app goes on without push messages.
 */
fun OrderHistoryViewModel.registerDevice(context: Context) {
    viewModelScope.launch {
        runCatching { FcmTokenSync.syncToken(context) }
            .onFailure { Log.w("FcmTokenSync", "Device registration skipped: " + it.message) }
    }
}

fun OrderHistoryViewModel.onExitPromptShown() = uiStateFlow.update { it.copy(exitPromptRequested = false) }

fun OrderHistoryViewModel.dismissExitPrompt(@Suppress("UNUSED_PARAMETER") blocked: Boolean) =
    uiStateFlow.update { it.copy(exitPromptRequested = false, exitPromptMessage = null, exitBlocked = false) }

/** Leaves the app unless the exit is blocked. */
fun OrderHistoryViewModel.confirmExit(context: Context, blocked: Boolean) {
    if (!blocked) (context as? Activity)?.finish()
}

fun OrderHistoryViewModel.onSignOutPromptShown() = uiStateFlow.update { it.copy(signOutPromptRequested = false) }

fun OrderHistoryViewModel.dismissSignOutPrompt(@Suppress("UNUSED_PARAMETER") pending: Boolean) =
    uiStateFlow.update { it.copy(signOutPromptRequested = false, signOutPromptMessage = null, signOutPending = false) }

/** The confirmed prompt closes and no sign-out waits any more. */
fun OrderHistoryViewModel.confirmSignOut(@Suppress("UNUSED_PARAMETER") pending: Boolean) =
    uiStateFlow.update { it.copy(signOutPromptRequested = false, signOutPromptMessage = null, signOutPending = false) }
