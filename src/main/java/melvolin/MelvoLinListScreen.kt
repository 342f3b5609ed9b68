/*
 * Renders fuel orders as Material 3 cards in a scrolling list and shows order status as colored
 * chips. FuelOrderCard tints its card by whether the order is collectible and hands the body to
 * fuelOrderCardContent. MelvoLinListScreen passes all its state and callbacks to
 * FuelOrderListContent, which builds the LazyColumn items. FuelStatusChip picks a background from
 * a status string while keeping one shared text color.
 */
package melvolin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import com.ralvevio.driverapp.domain.model.FuelOrder

/**
 * Shared text color for every status chip, so only the background varies by status.
 */
val ContentColor: Color = Color(0xFF1E293B)

@Composable
fun FuelOrderCard(order: FuelOrder, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Card(modifier = modifier
        .fillMaxWidth()
        .clickable(onClick = onClick), shape = RoundedCornerShape(12.dp), colors = CardDefaults.cardColors(containerColor = if (order.isCollectible) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant)) {
        // fuelOrderCardContent returns a lambda that takes the card's column scope as receiver,
        // and invoking it with this places that content inside the card.
        fuelOrderCardContent(order).invoke(this)
    }
}

@Composable
fun MelvoLinListScreen(isLoading: Boolean, orders: List<FuelOrder>, error: String?, onClick: () -> Unit, callback: (FuelOrder) -> Unit, modifier: Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The list content is remembered and keyed on all five inputs, so it is rebuilt only when
        // one of them changes. Parameters cross over under other names, such as isLoading becoming
        // sessionExpired and error becoming title.
        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp), content = remember(isLoading, orders, error, onClick, callback) {
            FuelOrderListContent(title = error, melvoLin = orders, sessionExpired = isLoading, header = onClick, itemContent = callback)
        })
    }
}

@Composable
fun FuelStatusChip(text: String, status: String, modifier: Modifier = Modifier) {
    val color: Color
    val color2: Color
    // Matching is exact and case-sensitive, so "Expired" or "READY" falls to the else branch and
    // gets secondaryContainer.
    when (status) {
        "cancelled", "expired" -> {
            color = MaterialTheme.colorScheme.errorContainer
            color2 = ContentColor
        }
        "redeemed", "completed" -> {
            color = Color(0xFFD1FAE5)
            color2 = ContentColor
        }
        "collectible", "ready" -> {
            color = MaterialTheme.colorScheme.primaryContainer
            color2 = ContentColor
        }
        else -> {
            color = MaterialTheme.colorScheme.secondaryContainer
            color2 = ContentColor
        }
    }
    Surface(modifier = modifier, shape = RoundedCornerShape(8.dp), color = color, contentColor = color2) {
        Text(text = text, modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp))
    }
}
