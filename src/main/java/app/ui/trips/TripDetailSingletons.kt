package app.ui.trips

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The trip detail action row's fixed button labels, as the trip detail screen names them. */
object TripDetailSingletons {
    val statusActionContent: @Composable RowScope.() -> Unit = { Text("Upload POD") }
    val openActionContent: @Composable RowScope.() -> Unit = { Text("Upload document") }
    val summaryContent: @Composable RowScope.() -> Unit = { Text("Funds") }
}

/**
 * The content of the route detail's save toggle (kind 24): ui/SignatureSwitch's variant 24, the save
 * icon and a label that follows the saved flag.
 */
typealias FlagContentLambda = ui.SignatureSwitch
