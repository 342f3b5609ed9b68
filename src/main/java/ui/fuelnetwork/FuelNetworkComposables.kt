/*
 * Draws a scrolling screen of fuel networks with a header that has a Back button. Above the
 * network cards it can show a loading spinner and an error message with a Retry button.
 * fuelNetworksListScreen only lays out whatever its caller passes in and sends every tap back
 * through the onBack, onRetry and onNetworkClick callbacks. Each network is drawn by
 * fuelNetworkCard, which is given a closure that calls onNetworkClick with that network.
 */
package ui.fuelnetwork

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralvevio.driverapp.domain.model.FuelNetwork

/**
 * Stateless: the caller owns the loading flag, the list and the error, and must recompose with new
 * values after a retry or a load.
 */
@Composable
fun fuelNetworksListScreen(
    isLoading: Boolean,
    networks: List<FuelNetwork>,
    errorMessage: String?,
    onRetry: () -> Unit,
    onNetworkClick: (FuelNetwork) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TextButton(onClick = onBack) {
                        Text(text = "Back")
                    }
                    Text(
                        text = "Fuel networks",
                        style = MaterialTheme.typography.titleLarge,
                    )
                }
            }
            // Loading, error and list items are added independently. If the caller passes
            // isLoading together with a non-null error and a non-empty list, the spinner, the
            // error and the cards all appear at once.
            if (isLoading) {
                item {
                    CircularProgressIndicator()
                }
            }
            // Any non-null message is shown, even an empty string. In that case only the Retry
            // button is visible.
            if (errorMessage != null) {
                item {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(
                            text = errorMessage,
                            color = MaterialTheme.colorScheme.error,
                        )
                        TextButton(onClick = onRetry) {
                            Text(text = "Retry")
                        }
                    }
                }
            }
            // Each card gets its own closure, so a tap reports the exact FuelNetwork object it was
            // built from.
            items(networks) { network ->
                fuelNetworkCard(
                    network = network,
                    onClick = { onNetworkClick(network) },
                )
            }
        }
    }
}

/**
 * The whole card surface is clickable. The colour and corner shape are fixed here, and callers can
 * only add modifiers.
 */
@Composable
fun fuelNetworkCard(
    network: FuelNetwork,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
    )
    val shape = RoundedCornerShape(12.dp)
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                onClick = onClick
            ),
        shape = shape,
        colors = colors,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Column(
                modifier = Modifier.weight(1F),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    text = network.tradingName ?: network.legalName.orEmpty(),
                    style = MaterialTheme.typography.titleMedium,
                    maxLines = 1,
                )
                Text(
                    text = network.networkCode.orEmpty(),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                )
            }
        }
    }
}
