/*
 * Builds the fuel order list as a LazyListScope lambda that emits a top spacer, an optional title,
 * a Retry button, an empty-state message, and then one card per order. Retry calls header, and
 * tapping a card passes that order to itemContent.
 */
package melvolin

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ralvevio.driverapp.domain.model.FuelOrder

internal class FuelOrderListContent(
    private val title: String?,
    private val melvoLin: List<FuelOrder>,
    private val sessionExpired: Boolean,
    private val header: () -> Unit,
    private val itemContent: (FuelOrder) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item { Spacer(Modifier.height(14.dp)) }
            if (!title.isNullOrBlank()) {
                item { Text(text = title) }
            }
            // Retry is disabled while the session is expired.
            item { TextButton(onClick = header, enabled = !sessionExpired) { Text("Retry") } }
            // The empty-state text is held back after session expiry, so only the disabled Retry
            // shows.
            if (melvoLin.isEmpty() && !sessionExpired) {
                item { Text("No fuel orders yet.") }
            }
            // Each order's id serves as its item key, so ids must be unique within the list; a
            // repeated key makes the lazy list throw.
            items(
                items = melvoLin,
                key = { it.id },
            ) { order ->
                FuelOrderCard(order = order, onClick = { itemContent(order) })
            }
            item {
            }
        }
    }
}
