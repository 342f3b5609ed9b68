/*
 * Renders one list item for either a trip or a saved route, chosen by the kind value that the
 * constructor used sets. Both constructors fill the same seven untyped fields, and content casts
 * them back by kind, so what a field holds depends on which constructor built the object. The
 * object is itself a three-argument function: the caller passes a composer and a changed mask as
 * the second and third arguments, and invoke forwards them to content. Each branch skips its group
 * when the changed bits and the composer allow it; otherwise it lays out its rows between trace
 * start and end calls.
 */
package app.ui.trips

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ops.RouteActionLambda
import app.ui.ops.RouteDetailComposables
import app.ui.ops.RouteDetailSingletons
import com.ralvevio.driverapp.domain.model.RouteDetails
import com.ralvevio.driverapp.domain.model.Trip
import com.ralvevio.driverapp.domain.model.TripDetailPayload

/**
 * Lazy list item content shared by the trip detail screen (kind 0) and the
 * route detail screen (kind 1).
 */
class DetailScreenContent : (Any?, Any?, Any?) -> Any? {
    /**
     * Selects the branch in content: 0 means the fields hold trip data and 1 means route data;
     * content treats any value other than 0 as a route.
     */
    val kind: Int
    val item: Any
    /**
     * For a trip this is busy and disables the status and open buttons; for a route it is saved
     * and switches the badge text and background.
     */
    val flag: Boolean
    /**
     * For a route this holds the distance text; for a trip it holds the status-action callback.
     */
    val first: Any
    /**
     * For a route this holds the duration text; for a trip it holds the open-action callback.
     */
    val second: Any
    /**
     * For a route this holds the primary action taking a Long; for a trip it holds the summary
     * action taking no arguments.
     */
    val callback: Function<*>
    /**
     * For a route this holds the secondary action; for a trip it holds the TripDetailPayload whose
     * summaries decide whether the summary button appears.
     */
    val extra: Any

    /**
     * Route item (kind 1). first and second hold display strings, and both callbacks take the route id.
     */
    constructor(
        route: RouteDetails,
        saved: Boolean,
        distanceText: String,
        durationText: String,
        onPrimaryAction: (Long) -> Unit,
        onSecondaryAction: (Long) -> Unit,
    ) {
        kind = 1
        item = route
        flag = saved
        first = distanceText
        second = durationText
        callback = onPrimaryAction
        extra = onSecondaryAction
    }

    /**
     * Trip item (kind 0). The assignments below deliberately cross the parameter order, for
     * example onSummaryAction goes into callback and detailPayload into extra, so content must
     * read them back with the same mapping.
     */
    constructor(
        trip: Trip,
        onStatusAction: () -> Unit,
        busy: Boolean,
        onOpenAction: () -> Unit,
        detailPayload: TripDetailPayload,
        onSummaryAction: () -> Unit,
    ) {
        kind = 0
        item = trip
        first = onStatusAction
        flag = busy
        second = onOpenAction
        extra = detailPayload
        callback = onSummaryAction
    }

    // The body composes under a composable lambda run with the given composer, as the lowered
    // lambdas of the list items are.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // content reads the composer and changed mask from p2 and p3, so invoke depends on the
        // caller passing a Composer second and an Int third; any other types fail at the casts.
        val body: @Composable () -> Unit = { content(p1, p2, p3) }
        (body as ComposableLambda).invoke(p2 as Composer, 0)
        // The return value carries no data; invoke returns Unit on every path.
        return Unit
    }

    /**
     * Casts to function types cannot check their parameter types at runtime, so they are
     * unchecked. A kind that does not match the stored fields still throws ClassCastException at
     * the first cast, such as item as Trip.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun content(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val trip = item as Trip
                val onStatusAction = first as () -> Unit
                val onOpenAction = second as () -> Unit
                val detailPayload = extra as TripDetailPayload
                val onSummaryAction = callback as () -> Unit
                val composer = p2 as Composer
                val changed = p3 as Int
                // When the changed mask shows no relevant change and the composer is skipping, the
                // whole row is left as last composed and none of the buttons below are rebuilt.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1584974554, changed, -1, "com.ralvevio.driverapp.ui.trips.TripDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TripDetailScreen.kt:147)")
                    }
                    // The status code and the terminal flag are read once here, so all three
                    // button checks below see the same trip state.
                    val statusCode = trip.currentStatusCode
                    val isTerminal = trip.isTerminal
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The status button appears only for these two exact status codes; any
                        // other code, including one that differs only in case, hides it.
                        if (statusCode == "in_transit" || statusCode == "at_delivery") {
                            OutlinedButton(
                                onClick = onStatusAction,
                                enabled = !flag,
                                content = TripDetailSingletons.statusActionContent,
                            )
                        }
                        // Terminal trips get no open button, so a trip that is both terminal and
                        // at_delivery shows only the status button and possibly the summary
                        // button.
                        if (!isTerminal) {
                            OutlinedButton(
                                onClick = onOpenAction,
                                enabled = !flag,
                                content = TripDetailSingletons.openActionContent,
                            )
                        }

                        // The summary button shows when at least one summary is non-empty and
                        // hides only when both are empty. Unlike the other two buttons it ignores
                        // flag, so it stays enabled while busy.
                        if (!(detailPayload.fundsSummary.isEmpty() && detailPayload.expenseSummary.isEmpty())) {
                            OutlinedButton(
                                onClick = onSummaryAction,
                                content = TripDetailSingletons.summaryContent,
                            )
                        }
                    }

                    // The end call is guarded by the same tracing check as the start call, so a
                    // start is only paired with an end when tracing is active.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            else -> {
                val route = item as RouteDetails
                val distanceText = first as String
                val durationText = second as String
                val onPrimaryAction = callback as (Long) -> Unit
                val onSecondaryAction = extra as (Long) -> Unit
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1615155053,
                            changed,
                            -1,
                            "com.ralvevio.driverapp.ui.ops.RouteDetailScreen.<anonymous>.<anonymous>.<anonymous> (RouteDetailScreen.kt:137)",
                        )
                    }

                    // The card uses the same 12 dp rounded shape for both background and border,
                    // so the border follows the filled corners.
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .background(RouteDetailComposables.white, RoundedCornerShape(12.dp))
                            .border(1.dp, RouteDetailComposables.surfaceColor, RoundedCornerShape(12.dp))
                            .padding(14.dp),
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Weight 1 lets the title column take all width left after the badge
                            // and spacer, so a long route name is cut off with an ellipsis instead
                            // of pushing the badge out.
                            Column(
                                modifier = Modifier.weight(1f),
                            ) {
                                val mutedTextColor = RouteDetailComposables.mutedTextColor
                                Text(
                                    text = "View Saved Route",
                                    color = mutedTextColor,
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                                Spacer(Modifier.height(2.dp))
                                // A null routeName falls back to the id, for example id 42 gives
                                // "Route #42". An empty name is kept as is, because only null
                                // triggers the fallback.
                                val routeText = route.routeName ?: "Route #${route.id}"
                                val accentColor = RouteDetailComposables.accentColor
                                Text(
                                    text = routeText,
                                    color = accentColor,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                                Spacer(Modifier.height(2.dp))
                                Text(
                                    text = "ID: ${route.id}",
                                    color = mutedTextColor,
                                    fontSize = 11.sp,
                                )
                            }
                            Spacer(Modifier.width(8.dp))
                            // A corner radius of 999 dp is far larger than the badge's height, so
                            // the badge ends are fully rounded at any text length.
                            val badgeBackground = if (flag) RouteDetailComposables.cardColor else Color(0xFFF3F4F6)
                            Box(
                                modifier = Modifier
                                    .background(badgeBackground, RoundedCornerShape(999.dp))
                                    .padding(horizontal = 10.dp, vertical = 4.dp),
                            ) {
                                Text(
                                    text = if (flag) "Saved" else "Route",
                                    color = RouteDetailComposables.warningColor,
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                            }
                        }
                        Spacer(Modifier.height(10.dp))
                        // Blank addresses fall back to the generic label.
                        val startAddress = route.startAddress?.takeUnless { it.isBlank() } ?: "Origin"
                        // Blank means empty or whitespace only, so "  " becomes "Origin" just as
                        // null does.
                        val highlightColor = RouteDetailComposables.highlightColor
                        RouteDetailComposables.RouteEndpoint(
                            label = "Start",
                            iconColor = highlightColor,
                            address = startAddress,
                        )
                        Spacer(Modifier.height(6.dp))
                        // The destination follows the same rule: a null or blank endAddress shows
                        // "Destination".
                        val endAddress = route.endAddress?.takeUnless { it.isBlank() } ?: "Destination"
                        val successColor = RouteDetailComposables.successColor
                        RouteDetailComposables.RouteEndpoint(
                            label = "Destination",
                            iconColor = successColor,
                            address = endAddress,
                        )
                        Spacer(Modifier.height(12.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The three stat cells each have weight 1, so they split the row width
                            // equally whatever their text length.
                            RouteDetailComposables.StatItem(
                                label = "Distance",
                                value = distanceText,
                                modifier = Modifier.weight(1f),
                            )
                            RouteDetailComposables.StatItem(
                                label = "Duration",
                                value = durationText,
                                modifier = Modifier.weight(1f),
                            )
                            // The merchant count is the size of route.merchants, for example three
                            // merchants show "3" and an empty list shows "0".
                            RouteDetailComposables.StatItem(
                                label = "Merchants",
                                value = route.merchants.size.toString(),
                                modifier = Modifier.weight(1f),
                            )
                        }
                        Spacer(Modifier.height(12.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Keyed on both the action and the route, so the click handler is
                            // rebuilt only when either changes. Selector 0 marks the primary
                            // button and 1 marks the secondary button further down.
                            val onPrimaryClick = remember(onPrimaryAction, route) {
                                RouteActionLambda(onPrimaryAction, route, 0)
                            }
                            // Keyed on flag alone, so the button content is rebuilt only when the
                            // saved state flips.
                            val primaryContent = remember(flag) {
                                FlagContentLambda(flag, 24)
                            } as @Composable RowScope.() -> Unit
                            Button(
                                onClick = onPrimaryClick,
                                modifier = Modifier.weight(1f),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = RouteDetailComposables.accentColor,
                                    contentColor = Color.White,
                                ),
                                content = primaryContent,
                            )
                            // The secondary button's border and content use the same success color
                            // as the destination endpoint icon.
                            val borderStroke = BorderStroke(1.dp, successColor)
                            val colors = ButtonDefaults.outlinedButtonColors(
                                contentColor = successColor,
                            )
                            val onSecondaryClick = remember(onSecondaryAction, route) {
                                RouteActionLambda(onSecondaryAction, route, 1)
                            }
                            OutlinedButton(
                                onClick = onSecondaryClick,
                                modifier = Modifier.weight(1f),
                                colors = colors,
                                border = borderStroke,
                                content = RouteDetailSingletons.secondaryButtonContent,
                            )
                        }
                    }
                    // This closes the trace opened before the card only when tracing is active,
                    // matching the start call.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
        }
    }
}
