/*
 * Shows a driver's fuel-provider wallets in one of two modes. With no selection it lists paged
 * provider choices; once state.selection is set it shows that wallet's funding, refund and order
 * sections. All data is read from ProviderWalletState, and each button forwards to
 * ProviderWalletViewModel, which is attached to the current Context while the screen is composed.
 * Form text is local state keyed on the selection, so switching provider clears it. Top-up, refund
 * and order actions first set pendingAction, which opens a confirmation dialog; the instruction,
 * purchase and voucher dialogs appear whenever their state fields are non-null.
 */
package app.obsato

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.ralvevio.driverapp.domain.model.ProviderBankInstructions
import com.ralvevio.driverapp.domain.model.ProviderWalletKey
import kotlinx.coroutines.launch

@Composable
fun ProviderWalletScreen(
    state: ProviderWalletState,
    viewModel: ProviderWalletViewModel,
    onNetworkAction: (ProviderWalletKey) -> Unit,
    modifier: Modifier = Modifier
) {
    val options = state.options
    val page = state.page
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Keyed on the context, so a new context first runs onDispose (detach) for the old one and
    // then attaches the new one; leaving composition always detaches.
    DisposableEffect(context) {
        viewModel.attach(context)
        onDispose { viewModel.detach() }
    }
    // Instructions waiting for the launcher result before they are exported
    var pendingExport by remember { mutableStateOf<ProviderBankInstructions?>(null) }
    // The permission result callback takes the stored instructions and clears them before checking
    // the grant, so a denied request leaves nothing stale for a later launch. Export runs in the
    // composition's coroutine scope and is cancelled if the screen leaves.
    val exportLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val instructions = pendingExport
        pendingExport = null
        if (granted && instructions != null) {
            coroutineScope.launch { viewModel.exportInstructions(context, instructions) }
        }
    }
    // Each field is remembered per selection, so picking another provider resets it to empty.
    var amount by remember(state.selection) { mutableStateOf("") }
    var refundAmount by remember(state.selection) { mutableStateOf("") }
    // Also keyed on options, so a newly loaded option set drops the previously chosen amount back
    // to null.
    var voucherAmount by remember(state.selection, options) { mutableStateOf<Long?>(null) }
    var voucherCard by remember(state.selection) { mutableStateOf("") }
    var voucherVehicle by remember(state.selection) { mutableStateOf("") }
    var message by remember(state.selection) { mutableStateOf("") }
    var pendingAction by remember(state.selection) { mutableStateOf<String?>(null) }
    // Controls are disabled while either a load or a submit is in flight.
    val busy = state.submitting || state.loading
    val enabled = !busy
    Column(modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(text = "Fuel provider wallets", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
        Text(text = "Personal driver funds · Separate for each provider and currency", style = MaterialTheme.typography.bodyMedium)
        state.error?.let { Text(text = it, color = MaterialTheme.colorScheme.error) }
        state.notice?.let { Text(text = it, color = MaterialTheme.colorScheme.primary) }
        if (busy) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        if (state.selection == null) {
            Text(text = "Choose a fuel provider", style = MaterialTheme.typography.titleLarge)
            // Tapping a choice loads that provider's balance; the selection and wallet then arrive
            // through state.
            state.choices.forEach { choice ->
                OutlinedCard(
                    onClick = { viewModel.loadBalance(choice.key()) },
                    enabled = enabled,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    ProviderWalletChoiceRow(choice)
                }
            }
            // The empty notice is suppressed while busy, so it does not flash before the first
            // page arrives.
            if (!busy && state.choices.isEmpty()) {
                Text(text = "No provider wallets available on this page. Providers must complete setup before you can fund a wallet.")
            }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
                // Paging passes the target page number to setAmount. For example, on page 3
                // Previous requests 2 and Next requests 4.
                if (page > 1) {
                    OutlinedButton(
                        onClick = { viewModel.setAmount(page - 1) },
                        enabled = enabled
                    ) {
                        Text("Previous")
                    }
                }
                // A full page of 50 choices is taken to mean more may follow, and the page number
                // is capped below 10000. With 49 choices Next is hidden.
                if (state.choices.size == 50 && page < 10000) {
                    OutlinedButton(
                        onClick = { viewModel.setAmount(page + 1) },
                        enabled = enabled
                    ) {
                        Text("Next")
                    }
                }
                TextButton(onClick = { viewModel.setAmount(page) }, enabled = enabled) {
                    Text("Refresh")
                }
            }
        } else {
            // The else branch runs only with a non-null selection; this gives a non-null local,
            // because the state property itself is not smart-cast.
            val key = requireNotNull(state.selection)
            // Enabled only on !loading rather than !busy, so the user can leave a provider even
            // while a submit is pending.
            OutlinedButton(
                onClick = { viewModel.reset() },
                enabled = !state.loading
            ) {
                Text("Change provider")
            }
            // Capitalises only the first character, e.g. "supplier" becomes "Supplier".
            val providerLabel = key.providerType.replaceFirstChar { it.uppercase() }
            Text(text = "$providerLabel #${key.providerId} · ${key.currency}", style = MaterialTheme.typography.labelLarge)
            // A wallet whose key differs from the selection is hidden. The previous provider's
            // data is then not shown until the matching wallet loads, and until then only the
            // header and Refresh remain.
            val wallet = state.wallet?.takeIf { item -> item.key() == key }
            if (wallet != null) {
                Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)) {
                    ProviderWalletSummary(wallet = wallet)
                }
                Text(text = "Funds are held externally by this provider, not by Example Haul.", style = MaterialTheme.typography.bodySmall)
                // Each section is shown only when the wallet reports that capability.
                if (wallet.can("open")) {
                    OutlinedButton(
                        onClick = viewModel::openWallet,
                        enabled = enabled
                    ) {
                        Text("Open wallet")
                    }
                }
                if (wallet.can("fund")) {
                    Text(text = "Fund this wallet", style = MaterialTheme.typography.titleLarge)
                    wallet.banks.orEmpty().forEach { option ->
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                            // A bank with secureReady null counts as ready; only an explicit false
                            // disables it. This matches the warning below, which also treats null
                            // as true.
                            RadioButton(
                                selected = state.bankId == option.id,
                                onClick = { viewModel.selectBank(option) },
                                enabled = enabled && option.secureReady != false
                            )
                            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                                Text(option.bankName ?: "Receiving bank")
                                // A missing holder or masked number renders as empty text on
                                // either side of the separator.
                                Text("${option.accountHolder ?: ""} · ${option.accountNumberMasked ?: ""}", style = MaterialTheme.typography.bodySmall)
                                if (!(option.secureReady ?: true)) Text("Replace this legacy account before funding", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.labelSmall)
                            }
                        }
                    }
                    OutlinedTextField(value = amount, onValueChange = { amount = it }, label = { Text("Amount (${wallet.key().currency})") }, modifier = Modifier.fillMaxWidth(), enabled = enabled, singleLine = true)
                    // This needs a chosen bank and a non-blank amount. The amount is not parsed
                    // here; the raw text goes to confirmAction after the dialog.
                    Button(onClick = { pendingAction = "confirm" }, enabled = enabled && state.bankId != null && amount.isNotBlank()) {
                        Text("Request top-up")
                    }
                } else {
                    Text(text = "Top-ups are currently unavailable. The provider may need to configure full receiving-bank instructions.")
                }
                if (wallet.can("refund")) {
                    Text(text = "Request a refund", style = MaterialTheme.typography.titleLarge)
                    Text(text = "The amount is reserved until this provider rejects the request or records an external EFT payment.", style = MaterialTheme.typography.bodySmall)
                    OutlinedTextField(value = refundAmount, onValueChange = { refundAmount = it }, label = { Text("Amount (${wallet.key().currency})") }, modifier = Modifier.fillMaxWidth(), enabled = enabled, singleLine = true)
                    // Opens the same confirmation dialog as top-up, but with the "refund" action.
                    OutlinedButton(onClick = { pendingAction = "refund" }, enabled = enabled && refundAmount.isNotBlank()) {
                        Text("Request refund")
                    }
                }
                if (key.providerType == "supplier" && wallet.can("order")) {
                    // Requests the first page of purchase options; the Buy fuel dialog below
                    // appears once state.options becomes non-null.
                    Button(onClick = { viewModel.loadOptions(1) }, enabled = enabled) {
                        Text("Order fuel")
                    }
                }
                if (key.providerType == "network") {
                    // Network navigation is left to the caller, which receives the selected key.
                    OutlinedButton(onClick = { onNetworkAction(key) }, enabled = enabled) {
                        Text("View network")
                    }
                }
                Text(text = "Top-up requests", style = MaterialTheme.typography.titleLarge)
                wallet.funding.orEmpty().forEach { item -> OutlinedCard(modifier = Modifier.fillMaxWidth()) { FundingHistorySection(item, viewModel, busy) } }
                // A null list and an empty list both show the empty message.
                if (wallet.funding.isNullOrEmpty()) Text(text = "No requests on this page.")
                Text(text = "Refund requests", style = MaterialTheme.typography.titleLarge)
                wallet.refunds.orEmpty().forEach { item -> Text("#${item.id} · ${item.currencyCode} ${item.amount} · ${item.status}") }
                if (wallet.refunds.isNullOrEmpty()) Text(text = "No refunds on this page.")
                if (key.providerType == "supplier") {
                    Text(text = "Supplier fuel orders", style = MaterialTheme.typography.titleLarge)
                    // OrderCard reports its action through the lambda, which reuses the shared
                    // confirmation dialog via pendingAction.
                    wallet.orders.orEmpty().forEach { item -> OutlinedCard(modifier = Modifier.fillMaxWidth()) { OrderCard(item, wallet, viewModel, busy) { pendingAction = it } } }
                    if (wallet.orders.isNullOrEmpty()) Text(text = "No orders on this page.")
                }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
                    if (page > 1) OutlinedButton(onClick = { viewModel.loadBalance(key, page - 1) }, enabled = enabled) { Text("Previous") }
                    // Next appears when any list is exactly full at 50. For example, 50 orders
                    // with 12 top-ups shows Next. A null list gives a null size, which never
                    // equals 50.
                    if (page < 10000 && listOf(wallet.orders?.size, wallet.funding?.size, wallet.refunds?.size).any { it == 50 }) {
                        OutlinedButton(onClick = { viewModel.loadBalance(key, page + 1) }, enabled = enabled) { Text("Next") }
                    }
                }
            }
            // Placed outside the wallet check, so a failed or mismatched load can still be retried
            // for the current page.
            TextButton(onClick = { viewModel.loadBalance(key, page) }, enabled = enabled) { Text("Refresh") }
        }
        // Leaves empty space below the last control at the end of the scroll.
        Spacer(modifier = Modifier.height(80.dp))
    }
    // pendingAction is cleared before confirmAction runs, so the dialog closes at once. Both
    // amount strings are passed, and the action name determines which one applies. Confirm is
    // disabled while busy, but Cancel never is.
    pendingAction?.let { action ->
        AlertDialog(
            onDismissRequest = { pendingAction = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        pendingAction = null
                        viewModel.confirmAction(action, amount, refundAmount)
                    },
                    enabled = enabled
                ) { Text("Confirm") }
            },
            dismissButton = { TextButton(onClick = { pendingAction = null }) { Text("Cancel") } },
            title = { Text("Confirm request") },
            text = { ConfirmActionText(state, action, amount, refundAmount) }
        )
    }
    // The export callback stores the instructions in pendingExport, where the launcher result
    // handler above picks them up once permission is answered.
    state.instructions?.let { instructions ->
        AlertDialog(
            onDismissRequest = viewModel::dismissInstructions,
            confirmButton = { TextButton(onClick = { viewModel.dismissInstructions() }) { Text("Close") } },
            title = { Text("Payment instructions") },
            text = {
                BankInstructionsContent(state, instructions, exportLauncher, busy, viewModel) { pendingExport = it }
            }
        )
    }
    // Shown whenever purchase options are loaded. Card, vehicle and message persist across
    // re-opening until the selection changes.
    // Not at the platform's default width: that window wraps its content and is measured at the
    // platform's preferred dialog width, then at its own, so on a phone the text fields lay out
    // anew every frame and the dialog never settles.
    options?.let { optionSet ->
        AlertDialog(
            onDismissRequest = viewModel::dismissPurchaseOptions,
            properties = DialogProperties(usePlatformDefaultWidth = false),
            confirmButton = {
                TextButton(
                    onClick = { viewModel.purchase(voucherAmount, voucherCard, voucherVehicle, message) },
                    enabled = enabled
                ) { Text("Buy") }
            },
            dismissButton = { TextButton(onClick = { viewModel.dismissPurchaseOptions() }, enabled = enabled) { Text("Cancel") } },
            title = { Text("Buy fuel") },
            text = {
                PurchaseOptionsForm(
                    options = optionSet,
                    busy = busy,
                    card = voucherCard,
                    onCardChange = { voucherCard = it },
                    vehicle = voucherVehicle,
                    onVehicleChange = { voucherVehicle = it },
                    message = message,
                    onMessageChange = { message = it },
                    state = state,
                    selectedAmount = voucherAmount,
                    onSelectAmount = { voucherAmount = it },
                    viewModel = viewModel
                )
            }
        )
    }
    // Shown whenever an issued voucher is in state; Done and outside taps both call
    // dismissVoucher.
    state.voucher?.let { issued ->
        AlertDialog(
            onDismissRequest = viewModel::dismissVoucher,
            confirmButton = { TextButton(onClick = { viewModel.dismissVoucher() }) { Text("Done") } },
            title = { Text("Fuel voucher") },
            text = { ReceiptCard(issued, state) }
        )
    }
}
