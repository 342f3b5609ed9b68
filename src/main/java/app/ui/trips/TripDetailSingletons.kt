package app.ui.trips

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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

/**
 * The content of the route detail's save toggle (kind 24): the save icon and a label that follows
 * the saved flag, as ui/SignatureSwitch's variant 24 draws it.
 */
class FlagContentLambda(private val flag: Boolean, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val label: @Composable () -> Unit = {
            Icon(Icons.Default.Save, contentDescription = null, modifier = Modifier.size(16.dp))
            Spacer(Modifier.width(6.dp))
            Text(if (flag) "Unsave Route" else "Save Route", fontSize = 12.sp)
        }
        (label as ComposableLambda).invoke(composer as Composer, 0)
        return Unit
    }
}
