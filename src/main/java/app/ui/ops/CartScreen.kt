/*
 * Renders the shopping cart in Compose and passes every change back to the caller through
 * callbacks, so the screen never edits the cart list itself. CartScreen groups items by merchant
 * and pickup location into collapsible sections, and draws each item with CartItemCard and its
 * quantity controls. It keeps a pickup date string that EtaDateTimePickerField fills from a system
 * date dialog. When an order is placed it sends the chosen group's key and that date to
 * onCheckout. currencySymbol turns currency codes into the prefixes shown before line totals and
 * the grand total.
 */
package app.ui.ops

import android.app.DatePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.driver.ui.DriverInputFieldColors
import com.ralvevio.driverapp.domain.model.CartItem
import java.util.Calendar
import java.util.Locale

/**
 * These are public top-level values, so other code in the package can use them too; totalColor is
 * used for both success notices and prices.
 */
val totalColor = Color(0xFF22C55E)
val navyColor = Color(0xFF0E2140)
val secondaryTextColor = Color(0xFF6B7280)
val borderColor = Color(0xFFE5E7EB)
val backgroundColor = Color(0xFFF9FAFB)
val dangerColor = Color(0xFFEF4444)

/**
 * Draws one cart line with no state of its own: the delete, minus and plus buttons only call the
 * given lambdas, and the parent decides what they do.
 */
@Composable
private fun CartItemCard(
    item: CartItem,
    onIncrement: () -> Unit,
    onDecrement: () -> Unit,
    onRemove: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(12.dp))
            .border(1.dp, borderColor, RoundedCornerShape(12.dp))
            .padding(12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the text column all the width the delete button leaves free, so
            // long titles wrap instead of pushing the button off the card.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = item.title,
                    color = Color(0xFF111827),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // isNullOrBlank smart-casts merchantName to non-null, so it can be passed straight
                // to Text; blank names are hidden along with their spacer.
                if (!item.merchantName.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(text = item.merchantName, color = secondaryTextColor, fontSize = 12.sp)
                }
                // Same rule as the merchant line: a null or blank location shows no text and no
                // extra spacer.
                item.locationName?.takeIf { !it.isBlank() }?.let { locationName ->
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(text = locationName, color = secondaryTextColor, fontSize = 12.sp)
                }
            }
            IconButton(onClick = onRemove) {
                Icon(Icons.Default.Delete, contentDescription = "Remove")
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The card does not clamp here: at quantity 1 this asks for 0, and
                // onUpdateQuantity decides whether that removes the item.
                IconButton(onClick = onDecrement) {
                    Icon(Icons.Default.Remove, contentDescription = "Decrease")
                }
                Text(text = item.quantity.toString(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                IconButton(onClick = onIncrement) {
                    Icon(Icons.Default.Add, contentDescription = "Increase")
                }
            }
            // Line total is price times quantity, formatted in the default locale with grouping
            // and two decimals; for example price 12.5 and quantity 3 with code "USD" shows
            // "$37.50".
            Text(
                text = currencySymbol(item.currencyCode) +
                    String.format(Locale.getDefault(), "%,.2f", item.price * item.quantity),
                color = totalColor,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * Cart contents, the notice texts and the submitting flag all come from the caller; the screen
 * itself only keeps the pickup date, the selected group and which groups are expanded.
 */
@Composable
fun CartScreen(
    isSubmitting: Boolean,
    cartItems: List<CartItem>,
    notice: String?,
    inlineError: String?,
    initialEta: String?,
    onUpdateQuantity: (CartItem, Int) -> Unit,
    onRemoveCartItem: (CartItem) -> Unit,
    onCheckout: (String, String) -> Unit,
    onBack: () -> Unit,
    onClearCart: () -> Unit,
    modifier: Modifier,
) {
    // rememberSaveable keeps a date the user picked across configuration changes; it starts from
    // initialEta, with null becoming an empty string.
    var eta by rememberSaveable { mutableStateOf(initialEta.orEmpty()) }
    // Plain remember, so this resets on recreation; null means no group header was tapped, and
    // checkout then uses the first group.
    var selectedOrderKey by remember { mutableStateOf<String?>(null) }

    // Items are grouped per merchant and pickup location; each group becomes one order.
    val groups = remember(cartItems) {
        if (cartItems.isEmpty()) emptyList() else {
            // Key example: merchantId 7 and locationId 3 give "7_3"; an item with no merchant,
            // listingId 42 and no location gives "listing_42_no_location", so items without a
            // merchant are grouped per listing.
            val map = cartItems.groupBy { item ->
                val merchantKey = item.merchantId?.toString() ?: "listing_${item.listingId}"
                val locationKey = item.locationId?.toString() ?: "no_location"
                "${merchantKey}_${locationKey}"
            }
            // groupBy keeps the order in which keys first appear, and sortedBy is stable, so
            // groups with the same merchant name stay in cart order; each group takes its name
            // from its first item.
            map.map { (key, items) ->
                val first = items.first()
                CartOrderGroup(
                    key = key,
                    merchantName = first.merchantName ?: "Merchant",
                    locationName = first.locationName,
                    items = items
                )
            }.sortedBy { it.merchantName }
        }
    }

    // Maps group key to expanded flag; this map is not saved, and keys of groups that disappear
    // are left in it.
    val expandedGroups = remember { mutableStateMapOf<String, Boolean>() }

    // Records which initialEta was last copied into eta and is saved with it, so recreation does
    // not overwrite a date the user picked; eta is only reset when the caller passes a different
    // initialEta.
    var appliedInitialEta by rememberSaveable { mutableStateOf(initialEta) }
    LaunchedEffect(initialEta) {
        if (initialEta != appliedInitialEta) {
            appliedInitialEta = initialEta
            eta = initialEta.orEmpty()
        }
    }

    // New groups start expanded, while existing entries are left alone, so a collapsed group stays
    // collapsed when the cart changes; the `?: true` below covers the first frame before this
    // effect runs.
    LaunchedEffect(groups) {
        groups.forEach { group ->
            if (group.key !in expandedGroups) expandedGroups[group.key] = true
        }
    }

    // Both totals cover every item across all groups, not only the selected one.
    val totalItems = cartItems.sumOf { it.quantity }
    val totalPrice = cartItems.sumOf { it.price * it.quantity }

    LazyColumn(
        modifier = modifier.fillMaxSize().background(backgroundColor),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Notice and error each get their own list row, and only when non-blank.
        if (!notice.isNullOrBlank()) {
            item { Text(text = notice, color = totalColor, fontSize = 13.sp) }
        }
        if (!inlineError.isNullOrBlank()) {
            item { Text(text = inlineError, color = dangerColor, fontSize = 13.sp) }
        }
        if (cartItems.isEmpty()) {
            item { Text(text = "Your cart is empty", color = secondaryTextColor, fontSize = 14.sp) }
        } else {
            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = "$totalItems items", fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    TextButton(onClick = onClearCart) { Text("Clear") }
                }
            }
            // Using the group key as the lazy key keeps each section's identity stable when groups
            // are added, removed or reordered.
            items(groups, key = { it.key }) { group ->
                val expanded = expandedGroups[group.key] ?: true
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // One tap on a header both marks the group for checkout and
                                // toggles whether its item cards are shown.
                                selectedOrderKey = group.key
                                expandedGroups[group.key] = !expanded
                            },
                    ) {
                        Text(text = group.merchantName, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                        group.locationName?.let { Text(text = it, color = secondaryTextColor, fontSize = 12.sp) }
                    }
                    if (expanded) {
                        group.items.forEach { cartItem ->
                            CartItemCard(
                                item = cartItem,
                                onIncrement = { onUpdateQuantity(cartItem, cartItem.quantity + 1) },
                                onDecrement = { onUpdateQuantity(cartItem, cartItem.quantity - 1) },
                                onRemove = { onRemoveCartItem(cartItem) },
                            )
                        }
                    }
                }
            }
            item {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The date can only change through the picker, because the field is read-only.
                    EtaDateTimePickerField(Modifier.fillMaxWidth(), eta) { eta = it }
                    // Checkout uses the selected key only while that group still exists, and
                    // otherwise the first group; groups.first() cannot fail here because this
                    // branch runs only when the cart is non-empty. The date is sent as is, so it
                    // may be empty.
                    Button(
                        onClick = {
                            val key = selectedOrderKey?.takeIf { k -> groups.any { it.key == k } }
                            onCheckout(key ?: groups.first().key, eta)
                        },
                        enabled = !isSubmitting,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // The button is disabled while isSubmitting is true, which blocks repeated
                        // taps until the caller clears the flag.
                        Text(if (isSubmitting) "Placing order..." else "Place order")
                    }
                    TextButton(onClick = onBack) { Text("Continue shopping") }
                    // The grand total uses the first cart item's currency code for its prefix.
                    Text(
                        text = currencySymbol(cartItems.first().currencyCode) +
                            String.format(Locale.getDefault(), "%,.2f", totalPrice),
                        color = totalColor,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}

/**
 * Read-only date field: a tap on the field or on the calendar icon opens a DatePickerDialog, and
 * the picked date comes back through onValueChange as a zero-padded year-month-day string.
 */
@Composable
fun EtaDateTimePickerField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
) {
    val context = LocalContext.current
    // The dialog opens on the date in value when its first ten characters split on "-" into
    // exactly three numbers, and on today otherwise, for example for an empty value. Calendar
    // months start at 0, hence the -1 here and the +1 when formatting the result.
    val openPicker: () -> Unit = {
        val base = Calendar.getInstance()
        val parts = value.take(10).split("-").mapNotNull { it.toIntOrNull() }
        if (parts.size == 3) base.set(parts[0], parts[1] - 1, parts[2])
        val dialog = DatePickerDialog(
            context,
            { _, year, month, dayOfMonth ->
                onValueChange("%04d-%02d-%02d".format(year, month + 1, dayOfMonth))
            },
            base.get(Calendar.YEAR),
            base.get(Calendar.MONTH),
            base.get(Calendar.DAY_OF_MONTH),
        )
        dialog.show()
    }

    // pointerInput is keyed on value so the tap handler restarts with an openPicker that holds the
    // current value; a stale handler would open the dialog on the old date.
    OutlinedTextField(
        value = value,
        onValueChange = {},
        modifier = modifier.pointerInput(value) { detectTapGestures(onTap = { openPicker() }) },
        readOnly = true,
        label = { Text("Pickup date") },
        placeholder = { Text("Select date") },
        trailingIcon = { Icon(Icons.Default.CalendarToday, contentDescription = "Pick date", modifier = Modifier.clickable { openPicker() }) },
        singleLine = true,
        colors = DriverInputFieldColors.driverOutlinedFieldColors(),
    )
}

/**
 * Matching ignores case because of uppercase(Locale.ROOT), so "usd" also gives "$"; null and any
 * code not listed get "R".
 */
private fun currencySymbol(currencyCode: String?): String = when (currencyCode?.uppercase(Locale.ROOT)) {
    "USD" -> "$"
    "ZMW" -> "ZK"
    "BWP" -> "P"
    "NAD" -> "N$"
    "KES" -> "KSh"
    else -> "R"
}
