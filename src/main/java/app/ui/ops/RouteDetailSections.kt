/*
 * Draws the route detail screen's pieces: the route card, the merchants header with its count, the
 * empty message and one card per merchant along the route. Colours come from
 * RouteDetailComposables. Any merchant field that is null is left out rather than drawn blank.
 */
package app.ui.ops

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.trips.DetailScreenContent
import com.ralvevio.driverapp.domain.model.RouteDetails
import com.ralvevio.driverapp.domain.model.RouteMerchant
import java.util.Locale

/** The route's card: DetailScreenContent's route item, with the save toggle and delete for its id. */
@Composable
fun LazyItemScope.RouteSummarySection(
    routeDetails: RouteDetails,
    isSaved: Boolean,
    distanceText: String?,
    durationText: String?,
    onToggleSaved: (Long) -> Unit,
    onDelete: (Long) -> Unit,
) {
    // A missing distance or duration shows as "-". DetailScreenContent returns a composable
    // lambda, which is run here in this item scope with the current composer.
    DetailScreenContent(routeDetails, isSaved, distanceText ?: "-", durationText ?: "-", onToggleSaved, onDelete).invoke(this, currentComposer, 0)
}

/**
 * The count is the size of the merchants list, so three merchants read "(3)".
 */
@Composable
fun RouteMerchantsHeader(routeDetails: RouteDetails) {
    Text(
        text = "Merchants along the route (${routeDetails.merchants.size})",
        color = RouteDetailComposables.accentColor,
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

@Composable
fun EmptyMerchantsMessage() {
    Text(text = "No merchants along this route", color = RouteDetailComposables.mutedTextColor, fontSize = 13.sp)
}

@Composable
fun RouteMerchantCard(merchant: RouteMerchant) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(RouteDetailComposables.cardColor, RoundedCornerShape(10.dp))
            .padding(12.dp),
    ) {
        // Only the name has a fallback; the location, address and distance rows appear only when
        // present.
        Text(text = merchant.businessName ?: "Merchant", fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        merchant.locationName?.let { Text(text = it, color = RouteDetailComposables.mutedTextColor, fontSize = 12.sp) }
        merchant.physicalAddress?.let { Text(text = it, color = RouteDetailComposables.mutedTextColor, fontSize = 12.sp) }
        merchant.distance?.let {
            // One decimal in the device locale: 2.36 km reads "2.4 km off the route".
            Text(text = String.format(Locale.getDefault(), "%.1f km off the route", it), color = RouteDetailComposables.dividerColor, fontSize = 12.sp)
        }
    }
}
