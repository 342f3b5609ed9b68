/*
 * Builds the dashboard's lazy list: fixed header items, an optional title, then either a loading
 * placeholder, an empty state, or one keyed row per merchant followed by an optional action
 * section, and always a closing bottom spacer. Merchant rows are drawn by LazyItemContent with
 * kind 2.
 */
package ui.discovery

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

internal class DashboardListContent(
    private val title: String?,
    private val loading: Boolean,
    private val featured: List<*>,
    private val merchants: List<MerchantItem>,
    private val hasPrimaryAction: Boolean,
    private val hasSecondaryAction: Boolean,
    private val selection: MutableState<*>,
    private val onSelect: (Any?) -> Unit,
    private val onOpen: (Any?) -> Unit,
    private val onAction: () -> Unit,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        // Throws ClassCastException if called with anything other than a LazyListScope.
        val other = p1 as LazyListScope
        other.item { FeaturedListings(featured) }
        other.item { featuredListingSection(selection) }
        other.item { ListHeader(merchants) }
        if (title != null && !title.isBlank()) {
            other.item { TextItemContent(title) }
        }
        when {
            // The placeholder depends on featured, not merchants: while loading with featured
            // entries present, control falls through to the merchant checks.
            loading && featured.isEmpty() -> other.item { LoadingPlaceholder() }
            merchants.isEmpty() -> other.item { EmptyState(selection) }
            else -> {
                // Merchant ids become item keys, so they must be unique within the list or Compose
                // rejects the duplicate key.
                val itemKey: (MerchantItem) -> Any = { it.id }
                other.items(
                    merchants.size,
                    key = { index -> itemKey(merchants[index]) },
                    contentType = { null },
                    itemContent = { LazyItemContent(merchants, onSelect, onOpen, 2)(this, it) },
                )
                if (hasPrimaryAction || hasSecondaryAction) {
                    other.item { ActionSection(hasSecondaryAction, onAction) }
                }
            }
        }
        other.item { BottomSpacer() }
        return Unit
    }
}
