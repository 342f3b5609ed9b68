/*
 * Builds the items of a route list inside a lazy column. It starts with a count header, optional
 * home and destination entries and an optional message banner. After these come either grouped
 * route rows with selection and confirm controls or, when there are no routes for the map, a
 * single item built with onClearClick. An item appears only when its input is present, so the
 * number of items changes with the data.
 */
package app.ui.ops

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.ui.ops.CartCountHeader
import app.ui.transition.EventListContent
import app.ui.trips.OutlineButtonContent
import app.ui.trips.RouteMessageBanner
import app.ui.trips.ScreenContent
import ui.fuelnetwork.ScreenContentLambda
import app.ui.trips.SelectedRouteHeader

fun LazyListScope.RoutesListContent(
    homeCenter: String?,
    destinationCenter: String?,
    routesForMap: List<DeliveryRoutes>,
    groupedRoutes: List<CartOrderGroup>,
    totalCount: Int,
    routeMessage: MutableState<String?>,
    onClearClick: () -> Unit,
    expandedCartOrderGroups: SnapshotStateMap<Long, Boolean>,
    onRouteCheckedChange: (DeliveryRoutes, Boolean) -> Unit,
    showDetailOf: (DeliveryRoutes) -> Unit,
    selectedRouteId: MutableState<Int?>,
    isLoading: Boolean,
    onConfirmRoute: (List<DeliveryRoutes>, Double) -> Unit,
    onCancelRoutePlanning: () -> Unit,
    routeDistance: Double
) {
    item {
        CartCountHeader(totalCount)
    }

    // A null, empty or whitespace-only center adds no item.
    if (!homeCenter.isNullOrBlank()) {
        item {
            ScreenContent(homeCenter)
        }
    }
    if (!destinationCenter.isNullOrBlank()) {
        item {
            ScreenContent(destinationCenter)
        }
    }

    // The message value is read while the list is built, but the banner receives the state holder
    // itself.
    val message = routeMessage.value
    if (!message.isNullOrBlank()) {
        item {
            RouteMessageBanner(routeMessage)
        }
    }

    // The grouped section depends on routesForMap being non-empty, even though its rows come from
    // groupedRoutes.
    if (routesForMap.isNotEmpty()) {
        val currentExpandedMap = expandedCartOrderGroups
        // One header item per group, followed by the group's routes
        groupedRoutes.forEach { group ->
            val key = "group_${group.id}"
            // Group and route keys use different prefixes, so they cannot collide with each other.
            // Lazy list keys must be unique, so each cartOrderId and routePointId pair must occur
            // only once across all groups.
            item(key = key) {
                ScreenContent(group, currentExpandedMap, routeMessage)
            }
            val routesInGroup = group.routes

            items(
                items = routesInGroup,
                key = { route -> "route_${route.cartOrderId}_${route.routePointId}" }
            ) { route ->
                EventListContent(route, onRouteCheckedChange, showDetailOf)
            }
        }

        item {
            SelectedRouteHeader(selectedRouteId)
        }
        item {
            FieldLabelLambda(
                isLoading,
                groupedRoutes,
                onConfirmRoute,
                selectedRouteId,
                onCancelRoutePlanning,
                routesForMap,
                routeDistance,
                currentExpandedMap,
                routeMessage
            )
        }
        item {
            OutlineButtonContent()
        }
    } else {
        item {
            ScreenContentLambda(onClearClick)
        }
    }
}
