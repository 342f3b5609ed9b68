/*
 * Builds the contents of a receipt list. The class is itself a function of LazyListScope, so an
 * instance can be handed to a lazy list as its content. It adds an optional title and subtitle,
 * then exactly one body: a progress indicator, an empty state or one row per line item. It always
 * ends with a spacer, and row callbacks pass unchanged to each ReceiptLineItemRow.
 */
package app.ui.ops

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ReceiptItemsBuilder(
    private val headerTitle: String?,
    private val headerSubtitle: String?,
    private val showEmpty: Boolean,
    private val items: List<ReceiptLineItem>,
    private val emptyContent: () -> Unit,
    private val showTotals: Boolean,
    private val onItemAction: (ReceiptLineItem) -> Unit,
    private val onDelete: (ReceiptLineItem) -> Unit,
    private val onToggleTotals: (ReceiptLineItem) -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * Items are added in call order, which is also their order on screen.
     */
    override operator fun invoke(scope: LazyListScope) {
        val title = headerTitle
        // isNullOrBlank smart-casts the local copy to a non-null String for the Text inside the
        // lambda; a blank title adds no item at all.
        if (!title.isNullOrBlank()) {
            scope.item {
                Text(
                    text = title,
                    modifier = Modifier.padding(8.dp),
                    style = TextStyle(
                        color = Color(4278190080L),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.SansSerif,
                        letterSpacing = 0.sp
                    )
                )
            }
        }

        val subtitle = headerSubtitle
        if (!subtitle.isNullOrBlank()) {
            scope.item {
                // Padding runs start, top, end, bottom, so there is no top gap and 12 dp below the
                // subtitle.
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(8.dp, 0.dp, 8.dp, 12.dp),
                    style = TextStyle(
                        color = Color(4280361597L),
                        fontSize = 12.sp,
                        letterSpacing = 0.sp,
                        lineHeight = 16.sp
                    )
                )
            }
        }

        // showEmpty only matters while the list is empty. Empty with the flag gives the spinner,
        // empty without it gives the empty state, and any items are shown whatever the flag.
        if (showEmpty && items.isEmpty()) {
            scope.item {
                CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            }
        } else if (items.isEmpty()) {
            scope.item {
                ReceiptsEmptyState(onAction = emptyContent)
            }
        } else {
            // Lazy list keys must be unique, so two line items with the same id would fail. Keys
            // keep each row's state with its item when the list changes.
            scope.items(items, key = { it.id }) { item ->
                ReceiptLineItemRow(
                    item,
                    showTotals,
                    onItemAction,
                    onDelete,
                    onToggleTotals
                )
            }
        }

        // The spacer is added in every case and gives 16 dp below the last entry.
        scope.item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
