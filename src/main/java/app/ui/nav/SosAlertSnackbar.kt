/*
 * Shows a short snackbar when the SOS alert was sent (kind 0) or cancelled (other kinds). It does
 * so only when the matching success flag in the UI state is set, and then asks the view model to
 * clear the SOS status.
 */
package app.ui.nav

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.ops.OperationsUiState
import app.ui.ops.OrderHistoryViewModel

// Shows the SOS result snackbar (kind 0: alert sent, otherwise: alert cancelled).
public class SosAlertSnackbar(
    private val kind: Int,
    private val snackbarHost: SnackbarHostState,
    private val alertController: OrderHistoryViewModel,
    private val uiState: State<OperationsUiState>,
    private val sosActive: MutableState<Boolean>
) {
    public suspend operator fun invoke() {
        if (this.kind == 0) {
            if (uiState.value.sosSuccess) {
                sosActive.value = false
                // showSnackbar suspends until the snackbar is dismissed or times out, so sosActive
                // is already false while it shows, and clearSosStatus runs only afterwards.
                snackbarHost.showSnackbar(
                    message = "Alert sent. Help is on the way.",
                    duration = SnackbarDuration.Short
                )
                alertController.clearSosStatus()
            }
        } else {
            if (uiState.value.sosCancelSuccess) {
                sosActive.value = false
                snackbarHost.showSnackbar(
                    message = "SOS alert cancelled.",
                    duration = SnackbarDuration.Short
                )
                alertController.clearSosStatus()
            }
        }
    }
}
