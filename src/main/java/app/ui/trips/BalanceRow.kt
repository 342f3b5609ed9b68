/*
 * Draws one full-width row that puts a balance caption on the left and the amount, rounded to two
 * decimals, on the right, coloured by its sign.
 */
package app.ui.trips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The label appears twice: for label "EUR" and amount -3.5 the row reads "EUR balance" and "-3.50
 * EUR".
 */
@Composable
fun BalanceRow(label: String, amount: Double) =
Row(
        Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("$label balance", fontWeight = FontWeight.Medium)
        // Zero takes the primary colour, and the default locale picks the decimal separator.
        Text(text = "%.2f".format(amount) + " " + label,
            color = if (amount >= 0) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
            fontWeight = FontWeight.Bold)
    }
