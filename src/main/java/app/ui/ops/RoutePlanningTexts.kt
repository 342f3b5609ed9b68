package app.ui.ops

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The label and placeholder of the route planner's address fields. */
object RoutePlanningTexts {
    val fieldLabel: @Composable () -> Unit = { Text("Address") }
    val fieldPlaceholder: @Composable () -> Unit = { Text("Search an address or merchant") }
}
