package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.ops.SavedRouteCard
import com.ralvevio.driverapp.domain.model.DriverRoute

// Item content for lazy lists; sne_type selects which kind of row is drawn
// and how the three captured values are interpreted.
class ListingItemContent(
    private val items: List<*>,
    private val onClick: Any?,
    private val onConfirm: Any?,
    private val onDismiss: Any?,
    private val sne_type: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * The three captured values hold different types for each sne_type, and these casts are
     * unchecked. A mismatched pairing surfaces as a ClassCastException during composition.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        // sne_type 0 draws restock rows, 1 draws service listing cards, and any other value draws
        // saved route cards.
        // Types 0 and 1 are in ListingItemContentKinds (not built).
        when (sne_type) {

            else -> {val route = items[index] as DriverRoute
                val startRoute = onClick as (DriverRoute) -> Unit
                val editRoute = onConfirm as (DriverRoute) -> Unit
                val deleteRoute = onDismiss as (DriverRoute) -> Unit
                // Keyed on both callback and route, so each handler stays stable across
                // recompositions and still calls the current callback for the current route.
                SavedRouteCard(
                    route      = route,
                    onStart    = remember(startRoute, route) { { startRoute(route) } },
                    onEdit     = remember(editRoute, route) { { editRoute(route) } },
                    onDelete   = remember(deleteRoute, route) { { deleteRoute(route) } },
                )}
        }
    }
}
