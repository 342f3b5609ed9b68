/*
 * These composables turn provider wallet models into text rows and buttons. Missing values print
 * as "-", an empty string or a "#id" fallback, so every row still renders. Buttons hand their
 * click on in one of two ways: to a ChipClickAction built with a kind, the view model and the
 * item, or as an action string passed to onAction. Every button is disabled while busy is true.
 */
package app.obsato

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralvevio.driverapp.domain.model.FuelNetworkFundingRecord
import com.ralvevio.driverapp.domain.model.ProviderFuelOrder
import com.ralvevio.driverapp.domain.model.ProviderVoucher
import com.ralvevio.driverapp.domain.model.ProviderWallet
import com.ralvevio.driverapp.domain.model.ProviderWalletChoice
import app.ui.trips.ChipClickAction
import app.ui.trips.ComposeLambda2

// The cards and dialog bodies ProviderWalletScreen draws.

@Composable
fun ProviderWalletChoiceRow(choice: ProviderWalletChoice) {
    Column(Modifier.padding(12.dp)) {
        // A null providerName falls back to the id, for example "Provider #3".
        Text(choice.providerName ?: "Provider #${choice.providerId}", fontWeight = FontWeight.Bold)
        // The provider type's first letter is upper-cased, so "fuel" shows as "Fuel". A null
        // walletState reads "not opened".
        Text("${choice.providerType.replaceFirstChar { it.uppercase() }} · ${choice.currency} · ${choice.walletState ?: "not opened"}", style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
fun ProviderWalletSummary(wallet: ProviderWallet) {
    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(wallet.providerName ?: "Provider #${wallet.providerId}", fontWeight = FontWeight.Bold)
        // Each null amount prints "-" after the currency, so the label and currency always show.
        Text("Available: ${wallet.currency} ${wallet.available ?: "-"}")
        Text("Held: ${wallet.currency} ${wallet.held ?: "-"}")
        Text("Refund held: ${wallet.currency} ${wallet.refundHeld ?: "-"}")
        // The status line is left out entirely when status is null.
        wallet.status?.let { Text("Status: $it", style = MaterialTheme.typography.bodySmall) }
    }
}

/** A top-up request; a pending one can show its payment instructions again. */
@Composable
fun FundingHistorySection(item: FuelNetworkFundingRecord, viewModel: ProviderWalletViewModel, busy: Boolean) {
    Column(Modifier.padding(12.dp)) {
        // Null fields become empty strings while the " · " separators stay, so a record with only
        // an id still keeps its layout.
        Text("#${item.id} · ${item.reference ?: ""} · ${item.currencyCode ?: ""} ${item.amount ?: ""} · ${item.status ?: ""}")
        // Only the exact string "pending" shows the button. It uses ChipClickAction kind 17.
        if (item.status == "pending") {
            TextButton(onClick = ChipClickAction(17, viewModel, item), enabled = !busy) { Text("Payment instructions") }
        }
    }
}

/** A supplier order; a pending or accepted one can show its voucher or be cancelled (reported to [onAction]). */
@Composable
fun OrderCard(item: ProviderFuelOrder, wallet: ProviderWallet, viewModel: ProviderWalletViewModel, busy: Boolean, onAction: (String) -> Unit) {
    Column(Modifier.padding(12.dp)) {
        // A null reference is replaced by the id, for example "#42".
        Text("${item.reference ?: "#${item.id}"} · ${item.title ?: ""}", fontWeight = FontWeight.Bold)
        Text("${item.litres ?: "-"} L · ${wallet.currency} ${item.reservedAmount ?: "-"} · ${item.status ?: ""}")
        Row {
            // The voucher button needs status "accepted". A pending order never shows it.
            if (item.status == "accepted") {
                TextButton(onClick = ChipClickAction(18, viewModel, item), enabled = !busy) { Text("Voucher") }
            }
            // Cancelling needs both the wallet's "cancel" permission and a pending or accepted
            // status.
            if (wallet.can("cancel") && (item.status == "pending" || item.status == "accepted")) {
                // The action string embeds the id, so order 42 sends "cancel-order:42".
                TextButton(onClick = { onAction("cancel-order:${item.id}") }, enabled = !busy) { Text("Cancel order") }
            }
        }
    }
}

@Composable
fun ConfirmActionText(state: ProviderWalletState, action: String, amount: String, refundAmount: String) {
    // With no selection, the currency is empty and the amount prints alone.
    val currency = state.selection?.currency.orEmpty()
    // Any action other than "confirm" or "refund" gets the cancel text. That includes strings such
    // as "cancel-order:42".
    Text(
        when (action) {
            "confirm" -> "Request a top-up of $currency $amount? The provider will give you bank instructions for the payment."
            "refund" -> "Request a refund of $currency $refundAmount? The amount is reserved until the provider pays or rejects it."
            else -> "Cancel this order and release its reserved funds?"
        }
    )
}

/** The voucher dialog's body: ComposeLambda2's kind 1. */
@Composable
fun ReceiptCard(issued: ProviderVoucher, state: ProviderWalletState) = ComposeLambda2(1, issued, state)()
