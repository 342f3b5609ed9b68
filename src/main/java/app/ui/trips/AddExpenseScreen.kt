/*
 * Renders a form for logging one trip expense and hands a validated entry, with an optional
 * receipt image URI, to the caller through onSubmit. Remaining budget per currency is derived from
 * the issued-funds and spent-totals rows, and it sets the default currency, the overspend warning
 * and the unallocated-currency warning. AddExpenseScreen holds all form values in remembered
 * Compose state and recomputes its derived flags on each recomposition. The submit button's click
 * handler validates the fields in a fixed order and calls onSubmit only when every check passes.
 * Warnings, shown through WarningCard, never stop submission.
 */
package app.ui.trips

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import com.ralvevio.driverapp.domain.model.ExpenseCurrencyRow
import com.ralvevio.driverapp.domain.model.ExpenseFormData
import com.ralvevio.driverapp.domain.model.FundsCurrencyRow
import com.ralvevio.driverapp.domain.model.GpsData
import com.ralvevio.driverapp.domain.model.TripExpenseCategory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.theme.appTextFieldColors

/**
 * isLoading disables the submit button and swaps its label. errorMessage comes from the caller and
 * is hidden while a local validation error is set. Nothing is sent back to the caller when
 * validation fails.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddExpenseScreen(
    isLoading: Boolean,
    options: List<TripExpenseCategory>,
    fundsCurrencyRows: List<FundsCurrencyRow>,   // funds issued per currency
    expenseCurrencyRows: List<ExpenseCurrencyRow>, // totals already spent per currency
    gpsData: GpsData?,
    errorMessage: String?,
    onSubmit: (ExpenseFormData, Uri?) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier
) {
    // Build computed wallet list: currency → remaining = allocated − spent
    // OTHER is handled as a dynamic option in the dropdown, not a static wallet entry.
    val wallets = remember(fundsCurrencyRows, expenseCurrencyRows) {
        // Remaining equals issued minus spent. For example, USD issued 500 with a USD spent row of
        // 120 gives 380. A currency with no spent row counts as 0 spent, and the first matching
        // row wins if codes repeat. Sorting puts the largest remaining first, which becomes the
        // default selection.
        fundsCurrencyRows.map { fc ->
            val spent = expenseCurrencyRows.find { it.currencyCode == fc.currencyCode }?.totalSpent ?: 0.0
            // Remaining goes negative when spending already exceeds the issued amount. Such a
            // wallet still appears, and any positive amount then counts as over budget.
            WalletOption(fc.currencyCode, fc.totalIssued - spent, fc.totalIssued)
        }.sortedByDescending { it.remaining }
    }

    // Keyed on options, so a new options list resets the choice to the first category's code. An
    // empty list gives null, which submission rejects with "Select a category".
    var selectedCategory by remember(options) { mutableStateOf(options.firstOrNull()?.code) }
    // Default to the wallet with the most remaining funds; fall back to OTHER if none allocated
    var selectedCurrency by remember(wallets) { mutableStateOf(wallets.firstOrNull()?.currencyCode ?: "__OTHER__") }
    // Not keyed, so typed text survives changes to the wallet list. It is read only while the
    // "__OTHER__" sentinel is selected.
    var otherCurrencyInput by remember { mutableStateOf("") }
    var amountInput by remember { mutableStateOf("") }
    // Default timestamp to now
    var timestampInput by remember {
        // Computed once on first composition with Locale.US, so the digits and separators are
        // fixed. It is not refreshed later, and edits are only checked for blankness before being
        // sent trimmed.
        mutableStateOf(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()))
    }
    var merchantInput by remember { mutableStateOf("") }
    var notesInput by remember { mutableStateOf("") }
    // Set together with receiptFileName in the picker callback. Nothing on this screen clears them
    // once an image is chosen.
    var receiptUri by remember { mutableStateOf<Uri?>(null) }
    var receiptFileName by remember { mutableStateOf("") }
    // The two expanded flags belong to separate dropdowns, so opening one does not close the
    // other.
    var categoryExpanded by remember { mutableStateOf(false) }
    var currencyExpanded by remember { mutableStateOf(false) }
    // Written only by the submit handler. A non-null value takes display priority over
    // errorMessage.
    var localError by remember { mutableStateOf<String?>(null) }

    // A cancelled pick returns a null uri, which leaves any previous receipt in place. When the
    // URI has no last path segment, "receipt" is shown as the name.
    val imagePickLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let {
            receiptUri = it
            receiptFileName = it.lastPathSegment ?: "receipt"
        }
    }

    val isOtherCurrency = selectedCurrency == "__OTHER__"
    // Find the currently selected wallet for budget checks (null when OTHER is selected)
    val selectedWallet = wallets.find { it.currencyCode == selectedCurrency }
    // With OTHER, the typed code is trimmed and uppercased, so " zar " becomes "ZAR". Otherwise
    // the wallet code is used unchanged.
    val effectiveCurrencyCode = if (isOtherCurrency) otherCurrencyInput.trim().uppercase() else selectedCurrency
    val amountValue = amountInput.toDoubleOrNull()
    // Only an allocated wallet can be over budget. With remaining 380, an amount of 400 is over by
    // 20.00. An amount exactly equal to remaining is not over.
    val isOverBudget = selectedWallet != null && amountValue != null && amountValue > selectedWallet.remaining
    // Warn when OTHER is selected and the currency code is non-blank but not in the allocated list
    val isUnallocatedCurrency = isOtherCurrency
            && effectiveCurrencyCode.isNotBlank()
            && wallets.none { it.currencyCode == effectiveCurrencyCode }

    // The outer column keeps the top bar fixed while the inner column scrolls.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = { Text("Add Expense") },
            navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, contentDescription = "Back") }
            }
        )

        // verticalScroll comes before padding, so the padding scrolls along with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // ── Category ──
            ExposedDropdownMenuBox(
                expanded = categoryExpanded,
                onExpandedChange = { categoryExpanded = it }
            ) {
                // The read-only field shows the stored category code, not the option label.
                // menuAnchor ties the dropdown's position to this field.
                OutlinedTextField(
                    value = selectedCategory ?: "",
                    onValueChange = {},
                    readOnly = true,
                    label = { Text("Category") },
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = categoryExpanded) },
                    modifier = Modifier.menuAnchor().fillMaxWidth()
                )
                // Each item displays the option's label but stores its code.
                ExposedDropdownMenu(expanded = categoryExpanded, onDismissRequest = { categoryExpanded = false }) {
                    options.forEach { option ->
                        DropdownMenuItem(text = { Text(option.label) }, onClick = { selectedCategory = option.code; categoryExpanded = false })
                    }
                }
            }

            // ── Currency selector ──────────────────────────────────────────────
            // Shows allocated wallets from the trip's funds plus a dynamic OTHER option.
            // If no funds were allocated, OTHER is the only option and is pre-selected.
            // Selecting OTHER reveals a free-text field for the currency code.
            ExposedDropdownMenuBox(
                expanded = currencyExpanded,
                onExpandedChange = { currencyExpanded = it }
            ) {
                // OTHER displays "Other" rather than the typed code. A matched wallet shows its
                // code with remaining to two decimals. If no wallet matches, the raw selected code
                // is shown.
                val currencyDisplayLabel = when {
                    isOtherCurrency -> "Other"
                    else -> selectedWallet
                        ?.let { "${it.currencyCode}  (remaining: ${"%.2f".format(it.remaining)})" }
                        ?: selectedCurrency
                }
                OutlinedTextField(
                    value = currencyDisplayLabel,
                    onValueChange = {},
                    readOnly = true,
                    label = { Text("Currency") },
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = currencyExpanded) },
                    modifier = Modifier.menuAnchor().fillMaxWidth()
                )
                // The OTHER entry is always listed after the wallets, so it stays reachable when
                // no funds were allocated.
                ExposedDropdownMenu(expanded = currencyExpanded, onDismissRequest = { currencyExpanded = false }) {
                    // One item per allocated wallet showing remaining budget
                    wallets.forEach { w ->
                        DropdownMenuItem(
                            text = { Text("${w.currencyCode}  (remaining: ${"%.2f".format(w.remaining)})") },
                            onClick = {
                                selectedCurrency = w.currencyCode
                                currencyExpanded = false
                            }
                        )
                    }
                    // Dynamic "Other — not allocated" entry
                    DropdownMenuItem(
                        text = { Text("Other — not allocated for this trip") },
                        onClick = {
                            selectedCurrency = "__OTHER__"
                            currencyExpanded = false
                        }
                    )
                }
            }

            // Show free-text field when OTHER currency is selected
            if (isOtherCurrency) {
                // Default keyboard options do not force capitals. Case is normalised by the
                // uppercase call in the effective-code derivation.
                OutlinedTextField(
                    value = otherCurrencyInput,
                    onValueChange = { otherCurrencyInput = it },
                    label = { Text("Currency code") },
                    placeholder = { Text("e.g. ZAR, MZN, ZWL") },
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions.Default,
                    singleLine = true,
                    colors = appTextFieldColors()
                )
            }

            // The Decimal keyboard does not limit what can be pasted. Validation on submit rejects
            // text that does not parse.
            OutlinedTextField(
                value = amountInput,
                onValueChange = { amountInput = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Amount") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
                colors = appTextFieldColors()
            )

            // Warn and flag if this expense pushes spend over the currency allocation
            if (isOverBudget) {
                // The non-null assertions rely on isOverBudget having already required both
                // amountValue and selectedWallet to be non-null. Being separate vals, they get no
                // smart cast.
                val overBy = amountValue!! - selectedWallet!!.remaining
                WarningCard(
                    title = "Overspend warning",
                    message = "This expense exceeds the ${selectedWallet.currencyCode} wallet by ${"%.2f".format(overBy)} ${selectedWallet.currencyCode}. It will be logged and flagged."
                )
            }

            // Warn when a currency not present in the trip allocation is entered
            if (isUnallocatedCurrency) {
                // Appears before the code's format is checked, so "ZA" also shows this warning.
                // Typing a code that matches an allocated wallet suppresses it, even though OTHER
                // stays selected.
                WarningCard(
                    title = "Unallocated currency",
                    message = "${effectiveCurrencyCode} was not allocated for this trip. The expense will be logged and flagged as unallocated."
                )
            }

            // ── Date / Time ────────────────────────────────────────────────
            // Defaults to now.
            OutlinedTextField(
                value = timestampInput,
                onValueChange = { timestampInput = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Date / Time (yyyy-MM-dd HH:mm:ss)") },
                singleLine = true,
                colors = appTextFieldColors()
            )

            // Merchant and notes may be left blank; at submit, blank text is sent as null.
            OutlinedTextField(value = merchantInput, onValueChange = { merchantInput = it }, modifier = Modifier.fillMaxWidth(), label = { Text("Merchant") }, singleLine = true, colors = appTextFieldColors())
            OutlinedTextField(value = notesInput, onValueChange = { notesInput = it }, modifier = Modifier.fillMaxWidth(), label = { Text("Notes") }, singleLine = false, colors = appTextFieldColors())

            OutlinedButton(onClick = { imagePickLauncher.launch("image/*") }, modifier = Modifier.fillMaxWidth()) {
                Text(if (receiptFileName.isBlank()) "Select receipt image" else "Change receipt ($receiptFileName)")
            }
            // Repeats the chosen name below the button as a smaller, muted line.
            if (receiptFileName.isNotBlank()) {
                Text("Receipt: $receiptFileName", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.outline)
            }

            // Show GPS coordinates when available
            gpsData?.let { gps ->
                Text(
                    "Location: ${"%.5f".format(gps.latitude)}, ${"%.5f".format(gps.longitude)}",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.outline
                )
            }

            (localError ?: errorMessage)?.takeIf { it.isNotBlank() }?.let { Text(text = it, color = MaterialTheme.colorScheme.error) }

            // Checks run top to bottom, and the first failure becomes localError. With OTHER and
            // "zar", the code passes as "ZAR". An amount of "0", "-5", "NaN" or "Infinity" fails
            // the amount rule, because NaN and Infinity parse but are not finite.
            Button(
                onClick = {
                    val amount = amountInput.toDoubleOrNull()
                    localError = when {
                        selectedCategory.isNullOrBlank() -> "Select a category"
                        effectiveCurrencyCode.isBlank() -> "Enter the currency code"
                        // Exactly three uppercase ASCII letters are required. This also applies to
                        // codes coming from wallets, so a wallet code in another shape blocks
                        // submission.
                        !effectiveCurrencyCode.matches(Regex("^[A-Z]{3}$")) -> "Enter a valid 3-letter currency code (e.g. ZAR)"
                        // Over-budget and unallocated warnings never block submission.
                        amount == null || !amount.isFinite() || amount <= 0 -> "Enter a valid amount"
                        // Only blankness is checked. The text is not parsed against the format
                        // shown in the label.
                        timestampInput.isBlank() -> "Enter the expense date/time"
                        else -> null
                    }
                    if (localError == null) {
                        // The form as the expense submit takes it (blank merchant and notes as null,
                        // the GPS fix when known). selectedCategory is non-blank at this point, so
                        // orEmpty only satisfies the nullable type.
                        onSubmit(ExpenseFormData(selectedCategory.orEmpty(), effectiveCurrencyCode, amount!!, timestampInput.trim(), merchantInput.trim().ifBlank { null },
                            notesInput.trim().ifBlank { null }, gpsData?.latitude, gpsData?.longitude, gpsData?.accuracyMeters, gpsData?.deviceId), receiptUri)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading
            ) {
                // The label follows the same isLoading flag that disables the button.
                Text(if (isLoading) "Submitting..." else "Submit Expense")
            }

            // Leaves room below the submit button at the end of the scroll.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * Draws a full-width card on the theme's error container colour, with a bold title over a smaller
 * message. It is used for both the overspend and the unallocated-currency warnings.
 */
@Composable
fun WarningCard(title: String, message: String) {
    // The colour is read from the current theme, so the card follows light and dark schemes.
    val errorContainer = MaterialTheme.colorScheme.errorContainer
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = errorContainer)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            // The title uses bodyMedium bold, a step above the message's bodySmall. The 4 dp
            // spacer separates the two.
            Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(4.dp))
            Text(message, style = MaterialTheme.typography.bodySmall)
        }
    }
}
