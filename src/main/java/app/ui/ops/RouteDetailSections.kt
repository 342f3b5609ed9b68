package app.ui.ops

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvevio.driverapp.domain.model.RouteDetails
import com.ralvevio.driverapp.domain.model.RouteMerchant
import java.util.Locale

/** The route's name, ends, distance and time, with the save toggle and delete for its id. */
@Composable
fun RouteSummarySection(
    routeDetails: RouteDetails,
    isSaved: Boolean,
    distanceText: String?,
    durationText: String?,
    onToggleSaved: (Long) -> Unit,
    onDelete: (Long) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(RouteDetailComposables.white, RoundedCornerShape(12.dp))
            .border(1.dp, RouteDetailComposables.surfaceColor, RoundedCornerShape(12.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text(
            text = routeDetails.routeName ?: "Route",
            color = RouteDetailComposables.accentColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        RouteDetailComposables.routeAddressRow("From", RouteDetailComposables.highlightColor, displayOrNotAvailable(routeDetails.startAddress))
        RouteDetailComposables.routeAddressRow("To", RouteDetailComposables.successColor, displayOrNotAvailable(routeDetails.endAddress))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            RouteDetailComposables.routeMetricTile("Distance", distanceText ?: "-", Modifier.weight(1f))
            RouteDetailComposables.routeMetricTile("Time", durationText ?: "-", Modifier.weight(1f))
            RouteDetailComposables.routeMetricTile("Stops", routeDetails.merchants.size.toString(), Modifier.weight(1f))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = { onToggleSaved(routeDetails.id) }, modifier = Modifier.weight(1f)) {
                Text(if (isSaved) "Unsave route" else "Save route")
            }
            OutlinedButton(onClick = { onDelete(routeDetails.id) }, modifier = Modifier.weight(1f)) {
                Text("Delete route")
            }
        }
    }
}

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
        Text(text = merchant.businessName ?: "Merchant", fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        merchant.locationName?.let { Text(text = it, color = RouteDetailComposables.mutedTextColor, fontSize = 12.sp) }
        merchant.physicalAddress?.let { Text(text = it, color = RouteDetailComposables.mutedTextColor, fontSize = 12.sp) }
        merchant.distance?.let {
            Text(text = String.format(Locale.getDefault(), "%.1f km off the route", it), color = RouteDetailComposables.dividerColor, fontSize = 12.sp)
        }
    }
}
