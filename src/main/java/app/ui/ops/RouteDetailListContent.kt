/*
 * Builds a route's detail list as a function object that LazyColumn can take as content. Invoking
 * it emits a route info item, a stops header, an empty-state item or one row per stop, and then a
 * footer.
 */
package app.ui.ops

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import ui.discovery.ModelSelector

class RouteDetailListContent(
    val stops: List<*>,
    val title: String,
    val subtitle: String,
    val totalDistanceKm: Double?,
    val estimatedMinutes: Int?,
    val startIndex: Int,
    val endIndex: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            RouteInfoContent(
                routeTitle = title,
                routeAddress = subtitle,
                distanceKm = totalDistanceKm,
                durationMin = estimatedMinutes,
                pickupIndex = startIndex,
                dropoffIndex = endIndex
            )
        }
        scope.item { RouteStopsHeader(stops) }
        // Shows a placeholder between the header and footer instead of leaving that space blank.
        if (stops.isEmpty()) {
            scope.item { RouteStopsEmpty() }
        } else {
            scope.items(stops, key = ModelSelector(29)) { stop ->
                RouteStopRow(stop)
            }
        }
        scope.item { RouteDetailFooter() }
    }
}
