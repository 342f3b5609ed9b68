/*
 * Draws one lazy-list row by taking the GroupedOrderHistory at index and rendering it with
 * orderGroupCard. Every row shares one expanded flag, and edit and delete go through
 * CheckoutIdForwarder tagged 0 and 1.
 */
package app.ui.ops

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ralvevio.driverapp.domain.model.GroupedOrderHistory

class ShareableListItem(
    private val items: List<GroupedOrderHistory>,
    private val expanded: Boolean,
    private val onClick: (Any?) -> Unit,
    private val onEdit: (Any?) -> Unit,
    private val onDelete: (Any?) -> Unit,
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // index must be within items, or this throws IndexOutOfBoundsException.
        val history = items[index]
        val onEditRemembered = remember(onEdit) { CheckoutIdForwarder(onEdit, 0) }
        val onDeleteRemembered = remember(onDelete) { CheckoutIdForwarder(onDelete, 1) }
        orderGroupCard(
            group = history,
            expanded = expanded,
            onClick = onClick,
            onEdit = onEditRemembered,
            onDelete = onDeleteRemembered,
        )
    }
}
