/*
 * Turns a flat list of branch locations into merchant cards and filters them by a search typed on
 * the device. groupMerchants buckets branches by merchant id, picks one branch to name each
 * bucket, works out the nearest distance, then sorts. merchantsScreen remembers the grouping per
 * locations list and re-filters it on every recomposition with MerchantItem.matches. It hands the
 * list, paging flags and the shared search state to DashboardListContent. MerchantCard and
 * locationItem render a group and its branches, and each forwards a tap with the matching id.
 */
package ui.discovery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvevio.driverapp.domain.model.BusinessLocation
import com.ralvevio.driverapp.domain.model.ServiceListing
import java.util.Locale

/**
 * Groups branches under their merchant. Merchants with a known distance come first, nearest first,
 * then by name (the sort keys of ModelSelector 2, 3 and 4). A branch without a merchant id stands
 * as its own merchant under its location id.
 */
internal fun groupMerchants(locations: List<BusinessLocation>): List<MerchantItem> =
    locations.groupBy { it.merchantId ?: it.id }.entries.mapIndexed { index, (id, branches) ->
        val first = branches.firstOrNull { it.isPrimary == 1 } ?: branches.first()
        // Name and contacts come from the branch marked isPrimary == 1, or from the group's first
        // branch when none is. The name is that branch's non-blank business name, else its
        // location name. nearestDistanceKm is the smallest known distance: for branches at 3.2,
        // null and 1.5 it is 1.5, and it is null only when no branch has a distance. originalIndex
        // records the group's place in first-appearance order, before sorting.
        MerchantItem(
            id = id,
            name = first.businessName?.takeIf { it.isNotBlank() } ?: first.locationName.orEmpty(),
            imageUrl = first.businessImageUrl,
            contactNumber = first.contactNumber,
            whatsappNumber = first.whatsappNumber,
            locations = branches,
            nearestDistanceKm = branches.mapNotNull { it.distance }.minOrNull(),
            originalIndex = index,
        )
    }.sortedWith(compareBy<MerchantItem>({ it.nearestDistanceKm == null }, { it.nearestDistanceKm ?: Double.MAX_VALUE }, { it.name }))

/** The text a merchant search matches: merchant name and each branch's name and address. */
private fun MerchantItem.matches(search: String): Boolean {
    // The same trim and lowercase rule as the branch screen, so both searches behave alike.
    val needle = search.trim().lowercase(Locale.getDefault())
    // An empty search keeps every merchant.
    if (needle.isEmpty()) return true
    // Each branch contributes its name and address. Null entries stay in the list but cannot
    // match.
    val hay = (listOf(name) + locations.filterIsInstance<BusinessLocation>().flatMap { listOf(it.locationName, it.physicalAddress) })
    // == true treats a null entry as no match instead of throwing.
    return hay.any { it?.lowercase(Locale.getDefault())?.contains(needle) == true }
}

/**
 * The "Merchants" tab: merchant locations loaded ten at a time, grouped by merchant and filtered
 * on the device by the search text. Tapping a merchant opens it by merchant id, tapping a branch
 * opens that location by its id.
 */
@Composable
fun merchantsScreen(
    loading: Boolean,
    loadingMore: Boolean,
    hasMore: Boolean,
    locations: List<BusinessLocation>,
    errorMessage: String?,
    onMerchantClick: (Long) -> Unit,
    onLocationClick: (Long) -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier,
) {
    // The whole MutableState is handed to DashboardListContent, so the field it draws reads and
    // writes this same value.
    val search = rememberSaveable { mutableStateOf("") }
    // Keyed on locations: grouping and sorting rerun only when a new list arrives, for example
    // after a page loads, not on each keystroke.
    val merchants = remember(locations) { groupMerchants(locations) }
    // Filtering runs on every recomposition and keeps the sorted order.
    val visible = merchants.filter { it.matches(search.value) }
    // The LazyColumn supplies the scope that DashboardListContent fills with items.
    LazyColumn(
        modifier = modifier.fillMaxSize().background(backgroundColor),
        contentPadding = PaddingValues(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The tab's caller hands no featured listings.
        DashboardListContent(
            errorMessage, loading, emptyList<ServiceListing>(), visible, hasMore, loadingMore, search,
            { onMerchantClick(it as Long) }, { onLocationClick(it as Long) }, onLoadMore,
        ).invoke(this)
    }
}

/**
 * The merchant search field; the trailing icon is built from the current text and onClear.
 */
@Composable
fun merchantSearchCard(search: String, onSearchChange: (String) -> Unit, onClear: () -> Unit) {
    SearchField(search, onSearchChange, ComposableLambdaSetE.lambda3, ComposableLambdaSetE.lambda4, { SearchIconLambda(search, onClear, 1).invoke(currentComposer, 0) })
}

/**
 * A merchant's card: a tappable name, a branch count and one row per branch.
 */
@Composable
internal fun MerchantCard(merchant: MerchantItem, onMerchantClick: (Long) -> Unit, onLocationClick: (Long) -> Unit) {
    Column(
        modifier = Modifier.discoveryCard().padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Only the name is clickable; remember keys the click object on the merchant and the
        // callback.
        Text(
            text = merchant.name.ifBlank { "Merchant" },
            modifier = Modifier.clickable(onClick = remember(merchant, onMerchantClick) { IdCallback(onMerchantClick, merchant, 0) }),
            color = darkTextColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        // locations is typed loosely, so entries that are not BusinessLocation are skipped and
        // never counted.
        val branches = merchant.locations.filterIsInstance<BusinessLocation>()
        // One reads "1 branch"; any other count, including 0, uses the plural.
        Text(text = if (branches.size == 1) "1 branch" else "${branches.size} branches", color = colorMuted, fontSize = 12.sp)
        branches.forEach { location -> locationItem(location, onLocationClick) }
    }
}

/**
 * One branch row; a tap passes that branch to BusinessLocationIdAction together with onClick.
 */
@Composable
fun locationItem(location: BusinessLocation, onClick: (Long) -> Unit) {
    // The background is drawn before clickable and padding, so the rounded shape and the ripple
    // cover the whole row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .clickable(onClick = remember(location, onClick) { BusinessLocationIdAction(onClick, location) })
            .padding(8.dp),
    ) {
        // The primary branch gets a " (Primary)" suffix; a blank name still reads "Branch".
        Text(
            text = location.locationName.orEmpty().ifBlank { "Branch" } + if (location.isPrimary == 1) " (Primary)" else "",
            color = darkTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        // Blank or null addresses take no line at all.
        if (!location.physicalAddress.isNullOrBlank()) {
            // Long addresses are cut to two lines ending in an ellipsis.
            Text(text = location.physicalAddress, color = colorMuted, fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        // Branches with no distance show no distance line.
        if (location.distance != null) {
            // One decimal in the device locale: 2.36 reads "2.4 km away", or "2,4 km away" where a
            // comma is the decimal mark.
            Text(text = String.format(Locale.getDefault(), "%.1f km away", location.distance), color = colorMuted, fontSize = 12.sp)
        }
    }
}
