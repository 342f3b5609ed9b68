package app.ui.trips

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** The trip detail action row's fixed button labels, as the trip detail screen names them. */
object TripDetailSingletons {
    val statusActionContent: @Composable RowScope.() -> Unit = { Text("Upload POD") }
    val openActionContent: @Composable RowScope.() -> Unit = { Text("Upload document") }
    val summaryContent: @Composable RowScope.() -> Unit = { Text("Funds") }
}

/** The label of the route detail's save toggle (kind 24), which follows the saved flag. */
class FlagContentLambda(private val flag: Boolean, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val label: @Composable () -> Unit = { Text(if (flag) "Unsave route" else "Save route") }
        (label as ComposableLambda).invoke(composer as Composer, 0)
        return Unit
    }
}
