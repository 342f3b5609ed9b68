/*
 * Holds a keyed list of cart items with merchant and optional location names.
 */
package app.ui.ops

data class CartOrderGroup(
    val key: String,
    val merchantName: String,
    val locationName: String?,
    val items: List<CartItem>,
)
