/*
 * Renders the detail screen for one fuel network wallet as a mostly stateless composable. The
 * caller supplies loading flags, the wallet, error and info text, and callbacks, and the screen
 * lays them out in one scrolling column. Only three pieces of form state live here: the top-up
 * amount, the chosen bank account and the refund amount. All three are keyed to the wallet's
 * identity. Top-up and refund amounts go to the callbacks as raw text with no parsing. Helper
 * composables draw balance rows, masked bank account cards and the funding and refund histories,
 * each emitting straight into the parent column.
 */
package ui.fuelnetwork

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralvevio.driverapp.domain.model.FuelNetworkBankAccount
import com.ralvevio.driverapp.domain.model.FuelNetworkFundingRecord
import com.ralvevio.driverapp.domain.model.FuelNetworkRefundRecord
import com.ralvevio.driverapp.domain.model.FuelNetworkWallet

/**
 * isLoading hides the wallet behind a spinner only when no wallet has arrived yet; otherwise it
 * disables most controls. isActionLoading disables the action controls and changes the top-up
 * button label, but leaves Back enabled. Requests leave only through the callbacks, which are
 * expected to feed new flags, wallet and texts back in.
 */
@Composable
fun FuelNetworkDetailScreen(
    isLoading: Boolean,
    isActionLoading: Boolean,
    wallet: FuelNetworkWallet?,
    errorText: String?,
    infoText: String?,
    onFundRequested: (amount: String, bankAccountId: Long) -> Unit,
    onRefundRequested: (amount: String) -> Unit,
    onMelvoLinClick: () -> Unit,
    onNewOrderClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier,
) {
    // Form state is reset whenever the wallet identity changes.
    val walletKey = listOf(wallet?.networkId, wallet?.walletId, wallet?.currencyCode)
    // remember compares the key list by equality, so any change to network id, wallet id or
    // currency code starts a fresh empty field. For example, switching the same wallet from one
    // currency code to another clears it. Going from a null wallet, key [null, null, null], to a
    // loaded one also resets it.
    var fundAmount by remember(walletKey) { mutableStateOf("") }
    // Null means no receiving account is chosen, which keeps the top-up button disabled. Only one
    // id is stored, so the radio buttons act as a single choice.
    var selectedBankAccountId by remember(walletKey) { mutableStateOf<Long?>(null) }
    // Unlike the top-up amount, this text stays after a refund is submitted; it clears only when
    // the wallet key changes.
    var refundAmount by remember(walletKey) { mutableStateOf("") }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding comes after verticalScroll, so it sits inside the scrolling area and scrolls
        // with the content. The 12dp spacing also separates each card and header emitted by the
        // history helpers, because they add their items directly to this Column.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The title falls back from legal name to trading name, then to the literal text when
            // the wallet or its network is null.
            Text(
                text = wallet?.network?.legalName ?: wallet?.network?.tradingName ?: "Fuel Network",
                style = MaterialTheme.typography.headlineSmall,
            )

            // isNullOrBlank skips both null and whitespace-only info text, so no empty card
            // appears.
            if (!infoText.isNullOrBlank()) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                    ),
                    ) {
                    Text(
                        text = infoText,
                        modifier = Modifier.padding(12.dp),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }

            // All three conditions must hold: no wallet, not loading, and error text containing
            // the phrase case-insensitively. Example: wallet null, isLoading false, errorText
            // "Please choose a currency first" gives true. The red line is then suppressed and the
            // explanatory card is shown instead. If a wallet is present, the same text appears as
            // a plain red error line.
            val currencyChoiceError = wallet == null && !isLoading && errorText?.contains("Choose a currency", ignoreCase = true) == true

            // This line and the currency card below never show together, because each depends on
            // the opposite value of currencyChoiceError.
            if (!currencyChoiceError && !errorText.isNullOrBlank()) {
                Text(
                    text = errorText,
                    color = MaterialTheme.colorScheme.error,
                )
            }

            if (currencyChoiceError) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
                    ),
                    content = {
                        Column(modifier = Modifier.padding(12.dp)) {
                            Text(
                                text = "This Network supports more than one currency. The wallet cannot be opened until you choose the compatible vehicle that matches the network currency.",
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    },
                )
            }

            when {
                // The spinner replaces the content only on a first load. During a refresh with a
                // wallet already present, the content stays visible and isLoading disables its
                // controls.
                isLoading && wallet == null -> {
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
                else -> {
                    // With no wallet and no loading, this block is skipped, so below any error
                    // only the Back button and the bottom spacer render.
                    if (wallet != null) {
                        Text(
                            text = "Personal wallet balance (${wallet?.currencyCode.orEmpty()})",
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.SemiBold,
                        )

                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            colors = CardDefaults.cardColors(
                                containerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
                            ),
                            content = {
                                Column(
                                    modifier = Modifier.padding(12.dp),
                                    verticalArrangement = Arrangement.spacedBy(10.dp),
                                ) {
                                    // Balances arrive as preformatted strings and are shown as
                                    // given; a null value reads "Unavailable".
                                    BalanceRow("Available", wallet?.available)
                                    BalanceRow("Held", wallet?.held)
                                    BalanceRow("Refund held", wallet?.refundHeld)
                                }
                            },
                        )

                        Text(
                            text = "Receiving bank accounts (masked)",
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.SemiBold,
                        )

                        // A null account list becomes empty, so it shows the same message as a
                        // network with no published accounts.
                        val bankAccounts = wallet?.bankAccounts.orEmpty()
                        if (bankAccounts.isEmpty()) {
                            Text(
                                text = "No bank account has been published by this Network yet.",
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        } else {
                            bankAccounts.forEach { account ->
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The radio is disabled during any load, so the selection
                                    // cannot change while a request is in flight.
                                    RadioButton(
                                        selected = selectedBankAccountId == account.id,
                                        onClick = { selectedBankAccountId = account.id },
                                        enabled = !isLoading && !isActionLoading,
                                    )
                                    // A missing bank name falls back to "bank", and a missing
                                    // masked number to nothing, so the label can end with a
                                    // trailing space.
                                    Text(text = "Select ${account.bankName ?: "bank"} ${account.accountNumberMasked.orEmpty()}")
                                }
                                BankAccountCard(account)
                            }
                        }

                        Text(
                            text = "Top up wallet (EFT)",
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.SemiBold,
                        )
                        OutlinedTextField(
                            value = fundAmount,
                            onValueChange = { fundAmount = it },
                            label = { Text("Amount") },
                            modifier = Modifier.fillMaxWidth(),
                            singleLine = true,
                        )
                        Text(
                            text = "Choose the receiving bank explicitly. Masked details are not complete EFT instructions.",
                            style = MaterialTheme.typography.bodySmall,
                        )
                        // Only an explicit false under "fund" blocks top-ups. A null map or a
                        // missing key gives null, which is not false, so top-ups stay allowed and
                        // no notice shows.
                        if (wallet?.permissions?.get("fund") == false) {
                            Text(
                                text = "Top-ups are unavailable until this Network has configured secure full bank instructions.",
                            )
                        }
                        // The enabled flag needs five things: no loading of either kind, non-blank
                        // amount text, a chosen account, and "fund" not explicitly false. onClick
                        // copies the id into a local value for a smart cast and checks it again.
                        // Both fields are cleared right after the callback, before any result is
                        // known. So a failed request leaves the form empty.
                        Button(
                            onClick = {
                                val bankId = selectedBankAccountId
                                if (bankId != null) {
                                    onFundRequested(fundAmount, bankId)
                                    fundAmount = ""
                                    selectedBankAccountId = null
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !isLoading && !isActionLoading && fundAmount.isNotBlank() && selectedBankAccountId != null && wallet?.permissions?.get("fund") != false,
                            content = {
                                Text(if (isActionLoading) "Please wait..." else "Create EFT reference")
                            },
                        )

                        Text(
                            text = "Request refund",
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.SemiBold,
                        )
                        OutlinedTextField(
                            value = refundAmount,
                            onValueChange = { refundAmount = it },
                            label = { Text("Amount") },
                            modifier = Modifier.fillMaxWidth(),
                            singleLine = true,
                        )
                        // Same rule as top-up, keyed on "refund": only an explicit false disables
                        // it. No bank account is needed. The amount text is sent as typed.
                        Button(
                            onClick = { onRefundRequested(refundAmount) },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !isLoading && !isActionLoading && refundAmount.isNotBlank() && wallet?.permissions?.get("refund") != false,
                            content = { Text("Submit refund request") },
                        )

                        // A null history list becomes empty, so each section shows its "no
                        // requests yet" message instead.
                        FundingHistorySection(wallet?.fundingRequests.orEmpty())
                        RefundHistorySection(wallet?.refundRequests.orEmpty())

                        Text(text = "Fuel orders", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                        // This button has no enabled condition, so it stays clickable while either
                        // loading flag is set; New order below does not.
                        Button(
                            onClick = onMelvoLinClick,
                            modifier = Modifier.fillMaxWidth(),
                            content = { Text("Recent orders") },
                        )
                        Button(
                            onClick = onNewOrderClick,
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !isLoading && !isActionLoading,
                            content = { Text("New order") },
                        )
                    }

                    // Back is blocked only by isLoading, so the user can still leave while an
                    // action request is pending.
                    OutlinedButton(
                        onClick = onBackClick,
                        enabled = !isLoading,
                        content = { Text("Back") },
                    )

                    // The fixed 80dp gap gives the bottom of the scroll area extra room after the
                    // last control.
                    Spacer(Modifier.height(80.dp))
                }
            }
        }
    }
}

/**
 * SpaceBetween places the label at the left edge and the value at the right. A null value shows
 * "Unavailable", so the row is always drawn.
 */
@Composable
fun BalanceRow(label: String, value: String?) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(text = label, style = MaterialTheme.typography.bodyMedium)
        Text(text = value ?: "Unavailable", style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Bold)
    }
}

/**
 * Shows one account with a fallback for each nullable field. The card shows masked details only
 * and holds no selection state. The radio row drawn above it by the caller handles selection.
 */
@Composable
fun BankAccountCard(account: FuelNetworkBankAccount) {
    Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHighest), shape = RoundedCornerShape(12.dp), content = {
        Column(modifier = Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(text = account.bankName ?: "Bank account", style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
            Text(text = account.accountHolder ?: "-", style = MaterialTheme.typography.bodySmall)
            Text(text = account.accountNumberMasked ?: "Full details required", style = MaterialTheme.typography.bodyMedium)
            Text(text = "Selectable for EFT created by Haulmark", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    })
}

/**
 * Emits a header and then either an empty-state line or one card per record into the caller's
 * layout. It has no container of its own, so spacing comes from the parent Column. The early
 * return skips the loop for an empty list. Cards follow the list order as given.
 */
@Composable
fun FundingHistorySection(requests: List<FuelNetworkFundingRecord>) {
    Text(
        text = "Funding history",
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.SemiBold,
    )
    if (requests.isEmpty()) {
        Text(
            text = "No funding requests yet.",
            style = MaterialTheme.typography.bodySmall,
        )
        return
    }

    for (request in requests) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
            ),
            content = {
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(text = "Reference: ${request.reference}", style = MaterialTheme.typography.bodyMedium)
                    Text(text = "Amount: ${request.amount}", style = MaterialTheme.typography.bodyMedium)
                    Text(text = "Status: ${request.status}", style = MaterialTheme.typography.bodyMedium)
                    // A null requestedAt prints as "Created: " with nothing after it.
                    Text(text = "Created: ${request.requestedAt.orEmpty()}")
                }
            },
        )
    }
}

/**
 * Same structure as the funding history, with the same early return on an empty list. Records are
 * identified by their id with a "#" prefix, where the funding history uses a reference.
 */
@Composable
fun RefundHistorySection(requests: List<FuelNetworkRefundRecord>) {
    Text(
        text = "Refund history",
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.SemiBold,
    )
    if (requests.isEmpty()) {
        Text(
            text = "No refund requests yet.",
            style = MaterialTheme.typography.bodySmall,
        )
        return
    }

    for (request in requests) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
            ),
            content = {
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(text = "Record: #${request.id}", style = MaterialTheme.typography.bodyMedium)
                    Text(text = "Amount: ${request.amount}", style = MaterialTheme.typography.bodyMedium)
                    Text(text = "Status: ${request.status}", style = MaterialTheme.typography.bodyMedium)
                    Text(text = "Created: ${request.requestedAt.orEmpty()}")
                }
            },
        )
    }
}
