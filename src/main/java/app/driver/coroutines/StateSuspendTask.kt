package app.driver.coroutines

import app.ui.trips.LoadDataJob
import kotlinx.coroutines.CoroutineScope
import melvolin.MelvoLinController

/** The fuel-order detail route's load effect (kind 4): loads the order the route names. */
class StateSuspendTask(
    private val controller: MelvoLinController,
    private val orderId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoadDataJob(controller, orderId, null, 1)(scope)
}
