/*
 * Draws a white, rounded, bordered card inside a lazy list item that sums up a route. It shows a
 * title, then origin and destination lines each marked by a small coloured dot, then two rows of
 * equal-width metric pills for distance, duration, stops and waypoints. A blank origin or
 * destination falls back to a placeholder word. A null distance shows a dash, and the duration
 * text comes from AppColors.formatDuration. The function keeps no state of its own and only
 * renders its parameters.
 */
package app.ui.ops

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

@Composable
internal fun LazyItemScope.RouteInfoContent(
    origin: String,
    destination: String,
    distanceKm: Double?,
    duration: Int?,
    stopCount: Int,
    waypointCount: Int
) {
    // Modifier order matters here. The first padding leaves a gap above the card, and clip comes
    // before background so the white fill follows the rounded corners. The last padding sits
    // inside the border and insets the content.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White)
                .border(1.dp, androidx.compose.ui.graphics.Color(0xFFE5E7EB), RoundedCornerShape(12.dp))
                .padding(12.dp)
    ) {
        Text(
            text = "Route Information",
            color = AppColors.primaryColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(10.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A 999.dp corner radius on an 8.dp box is capped at half its size, so the marker
            // draws as a circle.
            Box(modifier = Modifier.size(8.dp).background(AppColors.accentColor2, RoundedCornerShape(999.dp)))
            Spacer(modifier = Modifier.width(8.dp))
            // A blank origin, including one made only of spaces, shows "Origin". Long names wrap
            // to two lines and then end in an ellipsis.
            Text(
                text = if (origin.isBlank()) "Origin" else origin,
                color = androidx.compose.ui.graphics.Color(0xFF374151),
                fontSize = 13.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
        Spacer(modifier = Modifier.height(6.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.size(8.dp).background(AppColors.MarkerDetailsPopup, RoundedCornerShape(999.dp)))
            Spacer(modifier = Modifier.width(8.dp))
            // This works like the origin line, but the dot uses a different colour to tell the two
            // ends of the route apart.
            Text(
                text = if (destination.isBlank()) "Destination" else destination,
                color = androidx.compose.ui.graphics.Color(0xFF374151),
                fontSize = 13.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Each pill has weight 1f, so the two split the row's width equally after the 8.dp gap.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The distance is formatted to one decimal with the device locale, so 12.36 becomes
            // "12.3 km" or "12,3 km" depending on the locale's decimal separator.
            AppColors.RouteMetricPill(
                label = "Distance",
                value = distanceKm?.let { "%.1f km".format(Locale.getDefault(), it) } ?: "-",
                modifier = Modifier.weight(1f)
            )
            AppColors.RouteMetricPill(
                label = "Duration",
                value = AppColors.formatDuration(duration),
                modifier = Modifier.weight(1f)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The counts are shown as plain integers, so zero appears as "0" and not as a dash.
            AppColors.RouteMetricPill(
                label = "Stops",
                value = stopCount.toString(),
                modifier = Modifier.weight(1f)
            )
            AppColors.RouteMetricPill(
                label = "Waypoints",
                value = waypointCount.toString(),
                modifier = Modifier.weight(1f)
            )
        }
    }
}
