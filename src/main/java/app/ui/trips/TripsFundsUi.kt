/*
 * Shows a trip's funds reconciliation: money issued and money spent, each as one total per
 * currency, under a top bar whose back button calls onBack. When both lists are empty, a centered
 * message replaces the list. Otherwise a lazy column holds a bold header and card rows for each
 * non-empty list, with funds first. Each row goes through FundRow, which wraps FundRowContent in a
 * full-width card, and amounts are formatted to two decimals.
 */
@file:JvmName("TripsFundsUi")

package app.ui.trips

import com.ralvevio.driverapp.domain.model.ExpenseCurrencyRow
import com.ralvevio.driverapp.domain.model.FundsCurrencyRow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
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
 * The opt-in is required because the Material 3 TopAppBar is marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FundsReconciliationScreen(
    funds: List<FundsCurrencyRow>,
    expenses: List<ExpenseCurrencyRow>,
    onBack: () -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier applies only to this outer column; the empty-state column and the list
    // do not receive it.
    Column(modifier = modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text("Funds reconciliation") },
            navigationIcon = { IconButton(onClick = onBack) { Text("Back") } },
        )
        // If only one list is empty, the list is still shown, and only that section and its header
        // are left out.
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
                if (funds.isNotEmpty()) {
                    item {
                        Text("Funds received", fontWeight = FontWeight.Bold)
                    }
                    // One row per currency: the total issued. A blank currency is shown as "ZMW".
                    items(funds) { fund ->
                        FundRow(
                            title = "Issued",
                            amount = fund.totalIssued,
                            currency = fund.currencyCode.ifBlank { "ZMW" },
                        )
                    }
                }
                if (expenses.isNotEmpty()) {
                    item {
                        Text("Expenses", fontWeight = FontWeight.Bold)
                    }
                    // One row per currency: the total spent.
                    items(expenses) { exp ->
                        FundRow(
                            title = "Spent",
                            amount = exp.totalSpent,
                            currency = exp.currencyCode.ifBlank { "ZMW" },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Adds the card around a row; FundsReconciliationScreen uses it for both issued and spent totals.
 */
@Composable
fun FundRow(title: String, amount: Double, currency: String) {
    Card(modifier = Modifier.fillMaxWidth()) {
        FundRowContent(title = title, amount = amount, currency = currency)
    }
}

/** A row's title on the left, the amount with its currency on the right. */
@Composable
fun FundRowContent(title: String, amount: Double, currency: String) {
    Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(title)
        // Locale.US keeps a dot as the decimal separator whatever the device locale, and %.2f adds
        // no grouping, so an amount of 1234.5 in "ZMW" shows as "ZMW 1234.50".
        Text("$currency ${String.format(java.util.Locale.US, "%.2f", amount)}", fontWeight = FontWeight.Bold)
    }
}
