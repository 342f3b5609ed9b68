/*
 * Draws the cart's summary card inside a lazy list item, with a total row, a Checkout button and a
 * Continue Shopping button. The total amount and the currency come from the caller. The buttons
 * only reset the shared pending and selected item states and hand control back through the
 * onRemoveItem and onContinueShopping callbacks. Checkout first checks the edited quantities in
 * quantityMap.
 */
package app.ui.ops

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralvevio.driverapp.domain.model.CartItem
import java.util.Locale

/**
 * quantityMap holds quantity edits keyed by itemId and takes precedence over each cart item's own
 * quantity. Checkout resets both MutableState parameters to null, while Continue Shopping resets
 * only pendingItemState.
 */
@Composable
fun LazyItemScope.CartSummaryItem(
    isCheckingOut: Boolean,
    cartItems: List<DriverFuelCartItem>,
    onRemoveItem: (List<DriverFuelCartItem>, Map<Int, Int>) -> Unit,
    selectedItemState: MutableState<Int?>,
    onContinueShopping: () -> Unit,
    summaryItems: List<CartItem>,
    total: Double,
    quantityMap: SnapshotStateMap<Int, Int>,
    pendingItemState: MutableState<Int?>,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(12.dp),
                ).border(
                    width = 1.dp,
                    color = borderColor,
                    shape = RoundedCornerShape(12.dp),
                ).padding(14.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = "Total",
                color = Color(0xFF111827),
                fontWeight = FontWeight.SemiBold,
            )
            // The currency symbol comes from the first summary item only, so an empty summaryItems
            // passes null to currencySymbol. The amount uses grouping and two decimals in the
            // device locale, so 1234.5 shows as 1,234.50 under an English locale.
            Text(
                text =
                    currencySymbol(summaryItems.firstOrNull()?.currencyCode) +
                        String.format(
                            Locale.getDefault(),
                            "%,.2f",
                            total,
                        ),
                color = totalColor,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The button is disabled while isCheckingOut is true. A click does nothing if any item's
        // effective quantity, meaning its quantityMap entry or else its own quantity, exceeds its
        // maxQuantity. Both sides are raised to at least 1, so a maxQuantity of 0 still allows one
        // unit. For example, quantityMap[7] = 3 with maxQuantity 2 gives 3 > 2, and the click is
        // ignored.
        Button(
            onClick = {
                if (cartItems.any {
                        ((quantityMap[it.itemId] ?: it.quantity)
                            .coerceAtLeast(1)) >
                            it.maxQuantity.coerceAtLeast(1)
                    }
                ) {
                    // The early return skips both state resets and the callback, so nothing
                    // visible changes for an over-limit cart.
                    return@Button
                }
                pendingItemState.value = null
                selectedItemState.value = null
                onRemoveItem(cartItems, quantityMap)
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !isCheckingOut,
            colors =
                ButtonDefaults.buttonColors(
                    containerColor = accentColor,
                    contentColor = Color.White,
                ),
            content = {
                Text(text = if (isCheckingOut) "Checking out..." else "Checkout")
            },
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The selected item is left as it is here, and only the pending item is cleared before
        // onContinueShopping runs.
        OutlinedButton(
            onClick = {
                pendingItemState.value = null
                onContinueShopping()
            },
            modifier = Modifier.fillMaxWidth(),
            content = {
                Text(text = "Continue Shopping")
            },
        )
    }
}
