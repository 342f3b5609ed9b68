/*
 * Renders a route detail screen with Jetpack Compose. routeDetailScreen shows a loading spinner,
 * then a not-found message, then a LazyColumn of details, checking the states in that order. When
 * the route has no stored distance or duration, it works out distance from the start and end
 * coordinates and duration from that distance. It formats both as text and passes them, with the
 * callbacks, to RouteDetailsContent. The object's colour values are shared by its composables, and
 * StatItem and RouteEndpoint draw a single stat tile and a labelled address line.
 */
package app.ui.ops

import android.location.Location
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvevio.driverapp.domain.model.RouteDetails
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Holds the palette as properties so the composables here read the same colours through the
 * object.
 */
object RouteDetailComposables {
    val backgroundColor = Color(0xFFF8FAFC)
    val white = Color.White
    val surfaceColor = Color(0xFFE5E7EB)
    val accentColor = Color(0xFF0E2140)
    val mutedTextColor = Color(0xFF6B7280)
    val dividerColor = Color(0xFF2563EB)
    val cardColor = Color(0xFFEFF6FF)
    val highlightColor = Color(0xFF16A34A)
    val warningColor = Color(0xFFDCFCE7)
    val successColor = Color(0xFFDC2626)
    val errorColor = Color(0xFFFEE2E2)

    /**
     * The caller's modifier is applied to the root of whichever state is emitted, so sizing from
     * the parent reaches the spinner, the message and the list alike.
     */
    @Composable
    fun routeDetailScreen(
        isLoading: Boolean,
        routeDetails: RouteDetails?,
        screenTitle: String?,
        channelLabel: String?,
        onMerchantClick: (Long) -> Unit,
        onRouteAction: (Long) -> Unit,
        modifier: Modifier
    ) {
        // Loading is checked first, so route details are ignored while isLoading is true; the
        // return keeps the later states from also emitting UI.
        if (isLoading) {
            Box(
                modifier = modifier.fillMaxSize().background(RouteDetailComposables.backgroundColor),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = RouteDetailComposables.accentColor)
            }
            return
        }

        // A missing route shows the screen title if one is given, else a fixed fallback message.
        if (routeDetails == null) {
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .background(RouteDetailComposables.backgroundColor)
                    .padding(24.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = screenTitle ?: "Route details not available",
                    color = RouteDetailComposables.accentColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            return
        }

        // Uses the stored distance first; otherwise takes the straight-line distance between start
        // and end, and stays null if any of the four coordinates is missing.
        val distance = routeDetails.totalDistanceKm ?: run {
            val lat1 = routeDetails.startLat
            val lng1 = routeDetails.startLng
            val lat2 = routeDetails.endLat
            val lng2 = routeDetails.endLng
            if (lat1 != null && lng1 != null && lat2 != null && lng2 != null) {
                val results = FloatArray(1)
                // distanceBetween writes metres into results[0], so dividing by 1000 gives
                // kilometres, e.g. 2500 m becomes 2.5.
                Location.distanceBetween(lat1, lng1, lat2, lng2, results)
                (results[0] / 1000.0)
            } else null
        }

        // Uses the stored minutes first, else derives them from distance; stays null when distance
        // is null.
        val duration = routeDetails.estimatedDurationMinutes ?: run {
            distance?.let {
                // Zero or negative distances give 0 minutes; otherwise minutes equal kilometres,
                // so 30 km gives 0.5 h and then 30 min.
                if (it <= 0.0) {
                    0
                } else {
                    // Estimate the travel time at an average of 60 km/h
                    val hours = it / 60.0
                    (hours * 60.0).roundToInt()
                }
            }
        }

        // Rounds to one decimal in the device locale, so 2.46 shows as "2.5 km" or "2,5 km"; a
        // null distance shows a dash.
        val distanceText = distance?.let { String.format(Locale.getDefault(), "%.1f km", it) } ?: "-"
        // Splits total minutes with integer division: 135 gives "2h 15m", 45 gives "45m", null
        // gives a dash.
        val durationText = duration?.let {
            val hrs = it / 60
            val mins = it % 60
            if (hrs > 0) "${hrs}h ${mins}m" else "${mins}m"
        } ?: "-"

        // Only the exact value 1 counts as saved; any other value is treated as unsaved.
        val isSaved = routeDetails.isSaved == 1

        // remember returns the same lambda instance until one of the eight keys changes, so
        // LazyColumn gets a stable content block across recompositions with unchanged inputs.
        val contentBlock: LazyListScope.() -> Unit = remember(
            screenTitle, channelLabel, routeDetails, isSaved,
            distanceText, durationText, onMerchantClick, onRouteAction
        ) {
            { RouteDetailsContent(
                screenTitle, channelLabel, routeDetails, isSaved,
                distanceText, durationText, onMerchantClick, onRouteAction
            ) }
        }

        LazyColumn(
            modifier = modifier.fillMaxSize().background(RouteDetailComposables.backgroundColor),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = contentBlock
        )
    }

    /**
     * Draws a label above a bold value in a rounded, bordered tile; the caller's modifier comes
     * first in the chain, so size or weight set there applies before the background and padding.
     */
    @Composable
    fun StatItem(label: String, value: String, modifier: Modifier) {
        Column(
            modifier = modifier
                .background(RouteDetailComposables.backgroundColor, RoundedCornerShape(10.dp))
                .border(1.dp, Color(0xFFE2E8F0), RoundedCornerShape(10.dp))
                .padding(horizontal = 8.dp, vertical = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = label, color = RouteDetailComposables.mutedTextColor, fontSize = 11.sp)
            Spacer(modifier = Modifier.height(2.dp))
            Text(text = value, color = RouteDetailComposables.accentColor, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }
    }

    /**
     * JvmName gives the compiled method the name routeAddressRow, while Kotlin callers still write
     * RouteEndpoint.
     */
    @Composable
    @JvmName("routeAddressRow")
    fun RouteEndpoint(label: String, iconColor: Color, address: String) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 999.dp corner radius is more than half the 8.dp size, so the corners clamp and the
            // dot is drawn as a circle.
            Box(
                modifier = Modifier.size(8.dp).background(iconColor, RoundedCornerShape(999.dp))
            )
            Spacer(modifier = Modifier.width(8.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = label, color = RouteDetailComposables.mutedTextColor, fontSize = 11.sp)
                // Long addresses are cut to two lines with an ellipsis so each endpoint row keeps
                // a bounded height.
                Text(
                    text = address,
                    color = Color(0xFF374151),
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }

}
