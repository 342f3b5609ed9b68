package ui.fuelnetwork

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// The rows the fuel-network order screens share.

@Composable
internal fun trHeader(title: String, onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onBack) { Text("Back") }
        Text(title, style = MaterialTheme.typography.titleLarge)
    }
}

/** Plain text for the Java route content, which cannot call Text by its mangled JVM name. */
@Composable
fun trText(text: String) = Text(text)

@Composable
internal fun trLoading() {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) { CircularProgressIndicator() }
}

@Composable
internal fun trErrorCard(message: String) {
    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)) {
        Text(message, Modifier.padding(12.dp), color = MaterialTheme.colorScheme.onErrorContainer)
    }
}

@Composable
internal fun trEmptyCard(title: String, body: String, icon: ImageVector) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Icon(icon, contentDescription = null)
            Text(title, fontWeight = FontWeight.Bold)
            Text(body, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** The server's ISO time as "yyyy-MM-dd HH:mm"; a missing time reads "-". */
internal fun trDateTime(value: String?): String =
    value?.takeIf { it.length >= 16 }?.let { it.substring(0, 10) + " " + it.substring(11, 16) } ?: value ?: "-"

@Composable
internal fun trMoney(label: String, amount: String?, currency: String?) {
    Row(Modifier.fillMaxWidth()) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
        Text(if (amount == null) "-" else "${currency.orEmpty()} $amount".trim(), fontWeight = FontWeight.SemiBold)
    }
}

/** "wallet" reads "Wallet", "cash" "Cash"; another method is humanised, a missing one is blank. */
internal fun formatPaymentMethod(method: String?): String = when (method) {
    null -> ""
    "wallet" -> "Wallet"
    "cash" -> "Cash"
    else -> method.replace('_', ' ').replaceFirstChar { it.uppercase() }
}

/** "diesel" reads "Diesel"; a missing fuel type is blank. */
internal fun formatFuelType(type: String?): String = type.orEmpty().replace('_', ' ').replaceFirstChar { it.uppercase() }

/** The server's litres text with its unit. */
internal fun formatLitres(litres: String): String = "$litres L"

/** The price per litre with its currency; null when no price is known. */
internal fun formatPrice(currency: String?, price: String?): String? =
    price?.let { listOfNotNull(currency?.takeIf { c -> c.isNotBlank() }, "$it/L").joinToString(" ") }

internal fun formatDateTime(value: String): String = trDateTime(value)
