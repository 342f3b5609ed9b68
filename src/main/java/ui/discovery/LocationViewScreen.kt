/*
 * Renders one branch screen as a single lazy list: the branch card, a search field, a heading,
 * then a loading row, a message or the matching service rows. The search text lives in saveable
 * state inside the screen, and each recomposition re-filters listings against it on the device,
 * with no request sent. LocationInfoCard shows only the branch fields that have text and reports a
 * merchant tap through a remembered BusinessLocationIdAction.
 */
package ui.discovery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvevio.driverapp.domain.model.BusinessLocation
import com.ralvevio.driverapp.domain.model.ServiceListing
import java.util.Locale

/**
 * Top-level colour shared by the discovery screens in this package.
 */
val textColor = Color(0xFF111827)
/**
 * Pins the JVM getter name so that Java callers can reference it by this exact name.
 */
@get:JvmName("getSecondaryTextColor")
val secondaryTextColor = Color(0xFF6B7280)

/**
 * One branch of a merchant: its card, then the services listed at it, filtered on the device by
 * the search text. [listings] may hold other items; only service listings are shown.
 */
@Composable
fun LocationViewScreen(
    isLoading: Boolean,
    location: BusinessLocation,
    listings: List<*>,
    errorMessage: String?,
    onOpenListing: (Long) -> Unit,
    onOpenMerchant: (Long) -> Unit,
    onAddToCart: (ServiceListing) -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the typed text across configuration changes; it starts empty, which
    // shows every service.
    var search by rememberSaveable { mutableStateOf("") }
    // Trimmed and lowercased in the device locale, so "  Wash " and "wash" search alike.
    val needle = search.trim().lowercase(Locale.getDefault())
    // Title and description are joined with a space before matching. A title "Car" with the
    // description "wash and wax" therefore matches the search "car wash".
    val services = listings.filterIsInstance<ServiceListing>().filter {
        needle.isEmpty() || "${it.title} ${it.description}".lowercase(Locale.getDefault()).contains(needle)
    }
    LazyColumn(
        modifier = modifier.fillMaxSize().background(backgroundColor),
        contentPadding = PaddingValues(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The card is the first item, so it scrolls away with the list rather than staying pinned.
        item { LocationInfoCard(location, onOpenMerchant) }
        item {
            // The trailing slot shows the clear button only while the text is not blank; tapping
            // it empties the search and restores the full list.
            SearchField(search, { search = it }, ComposableLambdaSetC.lambda1, ComposableLambdaSetC.lambda2, {
                if (search.isNotBlank()) {
                    IconButton(onClick = { search = "" }) { Icon(Icons.Default.Clear, contentDescription = "Clear", tint = colorMuted) }
                }
            })
        }
        item { Text("Services at this branch", color = textColor, fontSize = 15.sp, fontWeight = FontWeight.SemiBold) }
        when {
            // Loading takes precedence: while it is true, neither the service rows nor the empty
            // message are shown.
            isLoading -> item { LoadingRow() }
            // A non-blank errorMessage is shown only when no service matches. A blank or null
            // message falls back to the fixed text, which also appears when the search filters
            // everything out.
            services.isEmpty() -> item {
                Text(
                    text = errorMessage?.takeIf { it.isNotBlank() } ?: "No Services Available",
                    color = secondaryTextColor,
                    modifier = Modifier.padding(12.dp),
                )
            }
            else -> items(services.size, key = { services[it].id }) { LazyItemContent(services, { onOpenListing(it as Long) }, { onAddToCart(it as ServiceListing) }, 0)(this, it) }
        }
    }
}

/** Name, merchant, address, phone and hours of a branch; "View merchant" when it has a merchant id. */
@Composable
fun LocationInfoCard(location: BusinessLocation, onOpenMerchant: (Long) -> Unit) {
    // discoveryCard gives this card the same surface as the merchant cards.
    Column(
        modifier = Modifier.discoveryCard().padding(12.dp),
    ) {
        // A null or blank branch name reads "Branch".
        Text(text = location.locationName.orEmpty().ifBlank { "Branch" }, color = textColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        // Null or blank fields are dropped, so a missing phone leaves no empty row. The order on
        // screen is business name, address, phone, hours.
        listOf(location.businessName, location.physicalAddress, location.contactNumber, location.operatingHours)
            .filterNot { it.isNullOrBlank() }
            .forEach { Text(text = it.orEmpty(), color = secondaryTextColor, fontSize = 13.sp) }
        // With no merchant id there is nothing to open, so the button is left out.
        if (location.merchantId != null) {
            // remember keys on the location and the callback, so the action object is rebuilt only
            // when either of them changes.
            TextButton(onClick = remember(location, onOpenMerchant) { BusinessLocationIdAction(location, onOpenMerchant) }) { Text("View merchant") }
        }
    }
}
