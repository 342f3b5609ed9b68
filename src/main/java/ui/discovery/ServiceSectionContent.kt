/*
 * Builds the services screen's lazy list: a refreshing header, a search bar, a list header, an
 * optional title, then a placeholder, an empty state or one keyed row per listing with optional
 * actions, ending with a bottom spacer. Listing rows use LazyItemContent kind 0.
 */
package ui.discovery

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusManager
import com.ralvevio.driverapp.domain.model.ServiceListing

internal class ServiceSectionContent(
    private val title: String?,
    private val loading: Boolean,
    private val listings: List<ServiceListing>,
    private val hasPrimaryAction: Boolean,
    private val hasSecondaryAction: Boolean,
    private val headers: List<*>,
    private val selection: MutableState<*>,
    private val onSelect: (Any?) -> Unit,
    private val focusManager: FocusManager,
    private val onSearch: () -> Unit,
    private val onReset: () -> Unit,
    private val services: List<*>,
    private val selectedIndex: Int?,
    private val onItemClick: (Any?) -> Unit,
    private val showFilters: Boolean,
    private val onEdit: (Any?) -> Unit,
    private val onDelete: (Any?) -> Unit,
    private val onAction: () -> Unit,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        val lazy = p1 as LazyListScope
        lazy.item { RefreshingHeader(headers) }
        // The search bar content is invoked directly inside the item with the current composer
        // instead of being called as a composable function.
        lazy.item {
            SearchBarAction(
                selection, onSelect, focusManager, onSearch,
                onReset, services, selectedIndex, onItemClick, showFilters
            ).invoke(this, currentComposer, 0)
        }
        lazy.item { ListHeader(listings) }
        if (title != null && !title.isBlank()) {
            lazy.item { TextItemContent(title) }
        }
        when {
            // Unlike the dashboard, loading alone shows the placeholder, hiding any listings
            // already present.
            loading -> lazy.item { LoadingPlaceholder() }
            listings.isEmpty() -> lazy.item { EmptyState(onReset, selection) }
            else -> {
                // Listing ids are item keys and must be unique, since Compose rejects duplicate
                // keys.
                val itemKey: (ServiceListing) -> Any = { it.id }
                // onEdit and onDelete fill the row's select and action callbacks.
                lazy.items(
                    listings.size,
                    key = { index -> itemKey(listings[index]) },
                    contentType = { null },
                    itemContent = { LazyItemContent(listings, onEdit, onDelete, 0)(this, it) },
                )
                if (hasPrimaryAction || hasSecondaryAction) {
                    lazy.item { ActionSection(hasSecondaryAction, onAction) }
                }
            }
        }
        lazy.item { BottomSpacer() }
        return Unit
    }
}
