package app.ui.trips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * TopAppBar is an experimental Material3 API, so this opt-in is required.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FundsReconciliationScreen(
    funds: List<FundReconciledEntity>,
    expenses: List<FuelTransactionEntity>,
    onBack: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier.fillMaxSize()) {
        TopAppBar(
            title = { ComposableSlots.headerSlot() },
            navigationIcon = { IconButton(onClick = onBack) { Text("Back") } },
        )
        // The empty message replaces the list only when both lists are empty. If just one has
        // entries, only its section is shown.
        if (funds.isEmpty() && expenses.isEmpty()) {
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text("No funds or expenses recorded for this trip.")
            }
        } else {
            LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each header is emitted only together with its rows, so an empty list leaves no
                // heading behind.
                if (funds.isNotEmpty()) {
                    item {
                        Text("Funds received", fontWeight = FontWeight.Bold)
                    }
                    // A fund's title falls back to its class name when it has no reference. A
                    // blank currency is shown as "ZMW".
                    items(funds) { fund ->
                        FundRow(
                            title = fund.transactionReference ?: fund.fundClass.name,
                            amount = fund.amount,
                            currency = fund.currency.ifBlank { "ZMW" },
                        )
                    }
                }
                if (expenses.isNotEmpty()) {
                    item {
                        Text("Expenses", fontWeight = FontWeight.Bold)
                    }
                    // The title uses the first of these: a non-blank reference, then the vendor
                    // name, then "Fuel purchase". Example: reference "" with vendorName null gives
                    // "Fuel purchase".
                    items(expenses) { exp ->
                        FundRow(
                            title = exp.transactionReference?.ifBlank { exp.vendorName } ?: exp.vendorName ?: "Fuel purchase",
                            amount = exp.totalAmount,
                            currency = exp.currency.ifBlank { "ZMW" },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Each row is a full-width card wrapping FundRowContent.
 */
@Composable
fun FundRow(title: String, amount: Double, currency: String) {
    Card(modifier = Modifier.fillMaxWidth()) {
        FundRowContent(title = title, amount = amount, currency = currency)
    }
}
