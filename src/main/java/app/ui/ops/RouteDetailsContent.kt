/*
 * Adds the route detail rows to a lazy list. The optional name and description come first, then a
 * summary section and a merchants header. After that come either one card per merchant or an
 * empty-list message, and a closing spacer.
 */
package app.ui.ops

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralvevio.driverapp.domain.model.RouteDetails
import com.ralvevio.driverapp.domain.model.RouteMerchant

fun LazyListScope.RouteDetailsContent(
    name: String?,
    description: String?,
    routeDetails: RouteDetails,
    isAuthenticated: Boolean,
    profileName: String?,
    profilePhone: String?,
    onNavigateToCheckProfile: (Long) -> Unit,
    onNavigateToLogin: (Long) -> Unit
) {
    
    // Name and description if provided
    if (!name.isNullOrBlank()) {
        item {
            Text(
                text = name,
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold
            )
        }
    }
    if (!description.isNullOrBlank()) {
        item {
            Text(
                text = description,
                style = MaterialTheme.typography.bodyMedium,
                color = Color.Gray
            )
        }
    }
    // The authentication state, profile fields and both navigation callbacks pass through
    // unchanged, so this function makes no decision about them.
    item {
        RouteSummarySection(
            routeDetails,
            isAuthenticated,
            profileName,
            profilePhone,
            onNavigateToCheckProfile,
            onNavigateToLogin
        )
    }
    item {
        RouteMerchantsHeader(routeDetails)
    }
    // Exactly one branch emits rows, so the header is always followed by either the empty message
    // or the merchant cards.
    if (routeDetails.merchants.isEmpty()) {
        item {
            EmptyMerchantsMessage()
        }
    } else {
        val merchants: List<RouteMerchant> = routeDetails.merchants
        // Keys rows by merchant id so row state follows the merchant across list changes. Compose
        // lazy lists require these ids to be unique.
        items(merchants, key = { it.id }) { merchant ->
            RouteMerchantCard(merchant)
        }
    }
    item {
        Spacer(modifier = Modifier.height(16.dp))
    }
}
