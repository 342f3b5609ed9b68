/*
 * Bundles three Compose UI fragments behind one callable object: a read-only wallet selector
 * inside an exposed dropdown box, a row of trip action buttons, and the body of a provider fuel
 * order card. Which fragment it draws is set by the secondary constructor used, which fixes an
 * integer kind and fills only the fields that branch reads. invoke switches on kind and
 * force-unwraps those fields, so the fields of the other branches stay null and are never touched.
 * The shared flag means "other currency" for the selector and "busy" for the two button fragments,
 * where it disables every button.
 */
package app.ui.trips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.obsato.ProviderWalletComposables
import app.obsato.ProviderWalletViewModel
import app.theme.appTextFieldColors
import com.ralvevio.driverapp.domain.model.ProviderFuelOrder
import com.ralvevio.driverapp.domain.model.ProviderWallet
import com.ralvevio.driverapp.domain.model.Trip

/**
 * The primary constructor is private, so every instance comes through one of the typed
 * constructors below, which keeps kind consistent with the fields its branch force-unwraps.
 */
internal class ScreenContentLambda private constructor(
  private val kind: Int,
  private val flag: Boolean,
  private val wallets: List<WalletOption>? = null,
  private val selectedWallet: WalletOption? = null,
  private val expanded: MutableState<Boolean>? = null,
  private val selection: MutableState<String?>? = null,
  private val trip: Trip? = null,
  private val onStartTrip: (() -> Unit)? = null,
  private val onReportIssue: (() -> Unit)? = null,
  private val onManagement: (() -> Unit)? = null,
  private val order: ProviderFuelOrder? = null,
  private val wallet: ProviderWallet? = null,
  private val viewModel: ProviderWalletViewModel? = null,
  private val cancelTarget: MutableState<ProviderFuelOrder?>? = null,
) {

  /**
   * Order card variant with kind 2, which invoke handles in its else branch; busy disables both
   * the complete and cancel buttons.
   */
  constructor(
      order: ProviderFuelOrder,
      wallet: ProviderWallet,
      viewModel: ProviderWalletViewModel,
      busy: Boolean,
      cancelTarget: MutableState<ProviderFuelOrder?>,
  ) : this(
      kind = 2,
      flag = busy,
      order = order,
      wallet = wallet,
      viewModel = viewModel,
      cancelTarget = cancelTarget)

  /**
   * Trip action row variant with kind 1; busy disables every button in the row.
   */
  constructor(
      trip: Trip,
      onStartTrip: () -> Unit,
      busy: Boolean,
      onReportIssue: () -> Unit,
      onManagement: () -> Unit,
  ) : this(
      kind = 1,
      flag = busy,
      trip = trip,
      onStartTrip = onStartTrip,
      onReportIssue = onReportIssue,
      onManagement = onManagement)

  /**
   * Wallet selector variant with kind 0; expanded is toggled by the dropdown and selection is
   * handed to WalletMenuItems.
   */
  constructor(
      otherCurrency: Boolean,
      wallets: List<WalletOption>,
      selectedWallet: WalletOption?,
      expanded: MutableState<Boolean>,
      selection: MutableState<String?>,
  ) : this(
      kind = 0,
      flag = otherCurrency,
      wallets = wallets,
      selectedWallet = selectedWallet,
      expanded = expanded,
      selection = selection)

  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  operator fun invoke(scope: Any) {
    when (kind) {
      0 -> {
        val dropdownScope = scope as ExposedDropdownMenuBoxScope
        val eligible = wallets!!
        val spendingWallet = selectedWallet
        val expandedState = expanded!!
        // Other-currency mode takes precedence over any selected wallet; otherwise a wallet with
        // currency code USD and remaining 12.5 shows "USD — 12.50 remaining". String.format uses
        // the default locale, so the decimal separator can differ.
        val selectorLabel =
            if (flag && eligible.isEmpty()) {
              "Other currency (no funds allocated)"
            } else if (flag) {
              "Other currency…"
            } else if (spendingWallet != null) {
              spendingWallet.currencyCode +
                  " — " +
                  "%.2f".format(spendingWallet.remaining) +
                  " remaining"
            } else {
              "Select wallet"
            }
        // menuAnchor and ExposedDropdownMenu are members of the dropdown box scope, which is why
        // both calls sit inside this with block.
        with(dropdownScope) {
          // readOnly with a no-op onValueChange makes the field only display the label and serve
          // as the anchor the menu opens from.
          OutlinedTextField(
              value = selectorLabel,
              onValueChange = {},
              modifier = Modifier.fillMaxWidth().menuAnchor(),
              readOnly = true,
              label = AddExpenseContent.walletLabel,
              trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value) },
              colors = appTextFieldColors())
          ExposedDropdownMenu(
              expanded = expandedState.value,
              onDismissRequest = { expandedState.value = false }) {
                WalletMenuItems(eligible, selection!!, expandedState)
              }
        }
      }
      1 -> {
        val currentTrip = this.trip!!
        val code = currentTrip.currentStatusCode
        val done = currentTrip.isTerminal
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top) {
              // Start is offered only for the pending and dispatched status codes; any other code
              // hides it, even when the trip is not terminal.
              if (code == "pending" || code == "dispatched") {
                Button(
                    onClick = onStartTrip!!,
                    enabled = !flag,
                    content = TripDetailContent.startTripLabel)
              }
              // The issue and management buttons are shown only while the trip is not terminal.
              if (!done) {
                OutlinedButton(
                    onClick = onReportIssue!!,
                    enabled = !flag,
                    content = TripDetailContent.issueLabel)
              }
              if (!done) {
                OutlinedButton(
                    onClick = onManagement!!,
                    enabled = !flag,
                    content = TripDetailContent.managementLabel)
              }
            }
      }
      else -> {
        val currentOrder = this.order!!
        val wlt = wallet!!
        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start) {
              // A null reference falls back to the id, so an order with id 42 shows "Order #42".
              Text(currentOrder.reference ?: ("Order #" + currentOrder.id), fontWeight = FontWeight.Bold)
              // A null title becomes an empty string, so the line then begins with " · ".
              Text(
                  (currentOrder.title ?: "") +
                      " · " +
                      currentOrder.litres +
                      " litres · " +
                      currentOrder.status)
              // The captured amount is shown once present, otherwise the reserved amount; if both
              // are null, string concatenation prints "null".
              Text(wlt.currency + " " + (currentOrder.capturedAmount ?: currentOrder.reservedAmount))
              // Completing is offered only for accepted orders and goes straight to the view
              // model.
              if (currentOrder.status == "accepted") {
                OutlinedButton(
                    onClick = { viewModel!!.completeOrder(currentOrder) },
                    enabled = !flag,
                    content = ProviderWalletComposables.labelOrder)
              }
              // Cancel does not act itself; it stores the order in the shared cancelTarget state
              // for whatever observes that state.
              if (currentOrder.status in listOf("pending", "accepted")) {
                TextButton(
                    onClick = { cancelTarget!!.value = currentOrder },
                    enabled = !flag,
                    content = ProviderWalletComposables.labelConfirm)
              }
            }
      }
    }
  }
}
