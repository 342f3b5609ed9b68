package app.ui.ops

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.ralvevio.driverapp.domain.model.RouteDetails

/** The route detail card's fixed button label. */
object RouteDetailSingletons {
    val secondaryButtonContent: @Composable RowScope.() -> Unit = { Text("Delete route") }
}

/** A route detail button's click: hands the route's id to its action (kind 0 the save toggle, 1 delete). */
class RouteActionLambda(
    private val action: (Long) -> Unit,
    private val route: RouteDetails,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        action(route.id)
    }
}
