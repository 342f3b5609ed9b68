package ui.discovery

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.ui.compose.Content
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ui.SignatureSwitchContent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvevio.driverapp.domain.model.ServiceCategory
import com.ralvevio.driverapp.domain.model.ServiceListing

@get:JvmName("getColorMuted")
val colorMuted = Color(0xFF6B7280)

/**
 * The "Services" tab: a search and category card over the marketplace listings, loaded ten at a
 * time. The search field edits the query only; the listings reload on the search action, a
 * category tap or a clear.
 */
@Composable
fun DiscoveryScreen(
    loading: Boolean,
    loadingMore: Boolean,
    hasMore: Boolean,
    categoriesLoading: Boolean,
    categories: List<ServiceCategory>,
    listings: List<ServiceListing>,
    selectedCategoryId: Int?,
    query: String,
    errorMessage: String?,
    onQueryChange: (String) -> Unit,
    onSearch: () -> Unit,
    onCategorySelected: (Int?) -> Unit,
    onClear: () -> Unit,
    onLoadMore: () -> Unit,
    onListingClick: (Long) -> Unit,
    onAddToCart: (ServiceListing) -> Unit,
    modifier: Modifier,
) {
    val selection = remember { mutableStateOf(query) }
    val focusManager = LocalFocusManager.current
    LazyColumn(
        modifier = modifier.fillMaxSize().background(backgroundColor),
        contentPadding = PaddingValues(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The tab's caller hands no header lines.
        ServiceSectionContent(
            errorMessage, loading, listings, hasMore, loadingMore, emptyList<String>(), selection,
            { onQueryChange(it as String) }, focusManager, onSearch, onClear, categories, selectedCategoryId,
            { onCategorySelected(it as Int?) }, !categoriesLoading,
            { onListingClick(it as Long) }, { onAddToCart(it as ServiceListing) }, onLoadMore,
        ).invoke(this)
    }
}


/** The spinner a list shows in place of its rows while its first page loads. */
@Composable
fun LoadingRow() {
    Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = loadingColor)
    }
}

/**
 * "Load More" under a paged list, a small spinner in its place while the next page loads; [variant]
 * is the screen's SignatureSwitch content (12 discovery, 13 merchants).
 */
@Composable
fun LoadMoreButton(loadingMore: Boolean, onLoadMore: () -> Unit, variant: Int) {
    Button(
        onClick = onLoadMore,
        enabled = !loadingMore,
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(containerColor = darkTextColor),
    ) {
        SignatureSwitchContent(loadingMore, variant)
    }
}

/** The white bordered frame of the discovery cards. */
fun Modifier.discoveryCard(): Modifier =
    fillMaxWidth().background(Color.White, RoundedCornerShape(10.dp)).border(1.dp, borderColor, RoundedCornerShape(10.dp))
/** The search field (search on the keyboard action, clear while not blank) and the category chips. */
@Composable
fun SearchAndCategoryCard(
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: () -> Unit,
    onClear: () -> Unit,
    categories: List<ServiceCategory>,
    selectedCategoryId: Int?,
    onCategorySelected: (Int?) -> Unit,
    enabled: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(12.dp)).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        SearchField(query, onQueryChange, ComposableLambdaSetA.lambda3, ComposableLambdaSetA.lambda4, { SearchIconLambda(query, onClear, 0).invoke(currentComposer, 0) }, onSearch)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // While the categories load the chips do nothing.
            item { CategoryChip("All", { if (enabled) onCategorySelected(null) }, selectedCategoryId == null) }
            items(categories, key = { it.id }) { category ->
                CategoryChip(category.name, { if (enabled) onCategorySelected(category.id) }, selectedCategoryId == category.id)
            }
        }
    }
}

/**
 * A one-line search field: [placeholder] and [leadingIcon] are the screen's holder lambdas
 * (ComposableLambdaSetA/C/E), [trailingIcon] its clear button (SearchIconLambda). With [onSearch]
 * the keyboard shows a search key that runs it (the discovery screen's closes the keyboard first).
 */
@Composable
fun SearchField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: ComposableLambda,
    leadingIcon: ComposableLambda,
    trailingIcon: @Composable () -> Unit,
    onSearch: (() -> Unit)? = null,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(10.dp)),
        placeholder = { placeholder.Content() },
        leadingIcon = { leadingIcon.Content() },
        trailingIcon = trailingIcon,
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = if (onSearch != null) ImeAction.Search else ImeAction.Default),
        keyboardActions = KeyboardActions(onSearch = { onSearch?.invoke() }),
        shape = RoundedCornerShape(10.dp),
    )
}

@Composable
fun CategoryChip(text: String, onClick: () -> Unit, selected: Boolean) {
    Text(
        text = text,
        modifier = Modifier
            .background(if (selected) darkTextColor else Color.White, RoundedCornerShape(999.dp))
            .border(1.dp, dividerColor, RoundedCornerShape(999.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = if (selected) Color.White else darkTextColor,
        fontSize = 13.sp,
    )
}

/** Shown when no listing matches; "Clear filters" appears only while a query or category is set. */
@Composable
fun EmptyStateCard(text: String, onClear: () -> Unit, filtered: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(12.dp)).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = text, color = darkTextColor, fontWeight = FontWeight.Medium)
        if (filtered) {
            Spacer(Modifier.height(8.dp))
            OutlinedButton(onClick = onClear) { Text("Clear filters") }
        }
    }
}

/** One listing: tapping the card opens it by id; "Add to Cart" hands the listing on. */
@Composable
fun ServiceCard(listing: ServiceListing, onClick: (Long) -> Unit, onAddToCart: (ServiceListing) -> Unit) {
    Column(
        modifier = Modifier
            .discoveryCard()
            .clickable(onClick = remember(listing, onClick) { ServiceListingLambda(onClick, listing, 0) })
            .padding(12.dp),
    ) {
        Text(
            text = listing.title.orEmpty().ifBlank { "Service" },
            color = darkTextColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        val place = listOfNotNull(listing.businessName, listing.locationName).filter { it.isNotBlank() }.joinToString(" · ")
        if (place.isNotEmpty()) {
            Text(text = place, color = colorMuted, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = priceLabel(listing.price, listing.priceNumeric, listing.currencyCode) ?: "Price on request",
                color = loadingColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
            OutlinedButton(onClick = remember(listing, onAddToCart) { ServiceListingLambda(onAddToCart, listing, 1) }, shape = RoundedCornerShape(8.dp)) { Text("Add to Cart") }
        }
    }
}
