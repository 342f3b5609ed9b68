/*
 * Packs two-argument actions and one composable body into a single function object chosen by kind.
 * Both constructors store their four values in the same slots; the second's flag is not kept, and
 * only its parameter order differs. Kinds 0 and 1 launch a SubmitActionCoroutine on the trip view
 * model's scope and return Unit before it runs. Kind 4 returns a new FuelNetworkUiState. Every
 * other kind renders a confirmation text and needs a Composer and change flags. That text picks
 * funding or refund by exact string, and any other action shows the cancel prompt.
 */
package app.ui.nav

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.ralvevio.driverapp.domain.model.ExpenseFormData
import com.ralvevio.driverapp.domain.model.FuelNetworkWallet
import com.ralvevio.driverapp.domain.model.GpsData
import com.ralvevio.driverapp.domain.model.ProviderWallet
import session.AppDependencies
import ui.fuelnetwork.FuelNetworkUiState
import ui.fuelnetwork.WalletViewModel
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import app.obsato.ProviderWalletState
import app.ui.trips.SubmitActionCoroutine
import app.ui.trips.TripViewModel

// Two-argument action and content bodies selected by kind.
@Suppress("UNCHECKED_CAST")
class ScreenActionLambda private constructor(
    private val kind: Int,
    private val model: Any?,
    private val extra: Any?,
    private val callback: Any?,
    private val state: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Takes model, extra, state, callback and kind, in that order.
     */
    constructor(model: Any?, extra: Any?, state: Any?, callback: Any?, kind: Int) :
        this(kind, model, extra, callback, state)

    /**
     * Takes state before extra; alternateOrder is not stored, so it has no effect on the result.
     */
    constructor(model: Any?, state: Any?, extra: Any?, callback: Any?, kind: Int, alternateOrder: Boolean) :
        this(kind, model, extra, callback, state)

    // Composable kinds receive the composer and change flags as plain arguments and run as composable lambdas.
    override operator fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
// p1 is the status code and p2 the notes.
0 -> {
            // Submits the status update with the latest GPS fix
            val viewModel = model as TripViewModel
            // Both arguments must be strings here, or the casts throw before anything is launched.
            val statusCode = p1 as String
            // A null trip id throws here, whereas branch 2 accepts a null in this slot.
            val tripId = extra as Long
            // The GPS value is read once at call time, so a fix that arrives after launch is not
            // sent, and a null passes through unchanged.
            val gpsFix = (state as MutableState<GpsData?>).value
            val navController = callback as NavController
            // A new success action is built on each call.
            val onSuccess = RouteNavigationAction(navController, 25)
            viewModel.viewModelScope.launch(
                block = SubmitActionCoroutine(viewModel, statusCode, p2 as String, gpsFix, tripId, onSuccess)
            )
            // launch returns at once, so this Unit comes back before the status update finishes.
            Unit
        }
1 -> {
            // Submits an expense with its receipt
            val viewModel = model as TripViewModel
            val formData = p1 as ExpenseFormData
            // The receipt may be null, in which case the expense goes out without one.
            val receiptUri = p2 as Uri?
            val tripId = extra as Long
            val navController = callback as NavController
            // A new success action is built on each call.
            val onSuccess = RouteNavigationAction(navController, 28)
            // This kind stores the Context in the state slot.
            val context = state as Context
            viewModel.viewModelScope.launch(
                block = SubmitActionCoroutine(viewModel, context, tripId, formData, receiptUri, onSuccess)
            )
            Unit
        }
4 -> {
            // Applies a refreshed wallet only if it is the same wallet on the same network
            val viewModel = model as WalletViewModel
            val wallet = extra as FuelNetworkWallet
            val requestKey = state as List<String>
            val successMessage = callback as String
            val uiState = p1 as FuelNetworkUiState
            val refreshed = p2 as FuelNetworkWallet
            // Both checks must pass: a refreshed wallet with the same network and currency but a
            // different walletId takes the else branch and clears the selection.
            if (viewModel.matchesWallet(refreshed, wallet.networkId, wallet.currencyCode) && refreshed.walletId == wallet.walletId) {
                // The stored request key is removed only when the wallets match, so on a mismatch
                // it stays in idempotencyKeys.
                viewModel.idempotencyKeys.remove(requestKey)
                // copy keeps every other field of the current UI state and ends the submitting
                // flag.
                uiState.copy(selectedWallet = refreshed, submitting = false, actionSuccessMessage = successMessage)
            } else {
                // Clears the selected wallet and stops submitting, so the user must reload the
                // wallet before trying again.
                uiState.copy(selectedWallet = null, submitting = false, error = "Wallet response did not match. Refresh before trying again.")
            }
        }
else -> {
            // Provider wallet confirmation text
            val content: @Composable () -> Unit = {
                val walletState = model as ProviderWalletState
                val action = extra as String
                val amount = state as State<String?>
                val refundAmount = callback as State<String?>
                val wallet: ProviderWallet? = walletState.wallet
                val providerName = wallet?.providerName ?: ""
                val currency = walletState.selection?.currency
                val message = when (action) {
                    "funding" -> "Create top-up instructions for ${amount.value}?"
                    "refund" -> "Reserve ${refundAmount.value} for a provider refund?"
                    else -> "Cancel this order and release its reserved funds?"
                }
                Text(
                    text = "$providerName \u00b7 Personal driver \u00b7 $currency\n$message"
                )
            }
            (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            // Returns Unit after the confirmation text has been emitted.
            Unit
        }
    }
}
