package ui.discovery

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import com.ralvevio.driverapp.domain.model.ServiceListing

// The items DashboardListContent (the merchants tab) and ServiceSectionContent (the services tab)
// add to their lists.

/** The services tab's header lines, one text each; none when the list is empty. */
@Composable
fun RefreshingHeader(headers: List<*>) {
    headers.forEach { Text(text = it.toString(), color = darkTextColor, fontSize = 14.sp) }
}

/** The featured service listings over the merchants, one title each; none when the list is empty. */
@Composable
fun FeaturedListings(featured: List<*>) {
    featured.filterIsInstance<ServiceListing>().forEach { listing ->
        Text(text = listing.title.orEmpty(), color = darkTextColor, fontSize = 14.sp)
    }
}

/** The merchant search field; it edits [selection], its clear button empties it. */
@Composable
@Suppress("UNCHECKED_CAST")
fun featuredListingSection(selection: MutableState<*>) {
    val search = selection as MutableState<String>
    merchantSearchCard(search.value, { search.value = it }, { search.value = "" })
}

/** How many rows the list below holds. */
@Composable
fun ListHeader(items: List<*>) {
    Text(text = if (items.size == 1) "1 result" else "${items.size} results", color = colorMuted, fontSize = 13.sp)
}

/** The list's message (its load error): the message items' red line (a6 kind 8, the same as 10). */
@Composable
fun TextItemContent(text: String) {
    a6.TextItemContent(text, 8)(null)
}

/** The spinner in place of the rows while the first page loads. */
@Composable
fun LoadingPlaceholder() = LoadingRow()

/** No merchant matches; "Clear filters" empties the search while it holds text. */
@Composable
fun EmptyState(selection: MutableState<*>) {
    @Suppress("UNCHECKED_CAST")
    val search = selection as MutableState<String>
    EmptyStateCard("No merchants found", { search.value = "" }, search.value.isNotBlank())
}

/** No listing matches; "Clear filters" runs [onReset] while the search holds text. */
@Composable
fun EmptyState(onReset: () -> Unit, selection: MutableState<*>) {
    EmptyStateCard("No services found", onReset, (selection.value as String).isNotBlank())
}

/** "Load More" under the rows; [loadingMore] shows its spinner (variant 12, the same as the merchants' 13). */
@Composable
fun ActionSection(loadingMore: Boolean, onLoadMore: () -> Unit) = LoadMoreButton(loadingMore, onLoadMore, 12)

/** The room under the last item. */
@Composable
fun BottomSpacer() {
    Spacer(Modifier.height(16.dp))
}
