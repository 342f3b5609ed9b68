/*
 * Does one of two jobs, chosen by kind, and each branch reads the six slots differently. Kind 0
 * handles a dialog result: it resets two pieces of screen state, passes a positive id to the
 * service in the given scope and, when the result is true, navigates to profile. Other kinds add
 * the rows of a merchant screen to a LazyListScope: a header, a driver row, then either an
 * empty-state section or one row per event.
 */
package app.ui.nav

import app.ui.trips.ListGetLambda
import app.ui.trips.LazyItemContent3
import app.ui.trips.ComposeLambda
import app.ui.trips.ComposeSectionLambda
import app.ui.trips.ActionDispatcher
import app.ui.trips.DispatchLambda2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import com.ralvevio.driverapp.domain.model.BusinessLocation
import com.ralvevio.driverapp.domain.model.MerchantDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import session.AppDependencies
import ui.discovery.ModelSelector
import ui.discovery.LazyItemContent

/**
 * Kind 0 handles a dialog result and optionally opens the profile;
 * other kinds fill a lazy list with the merchant header, location and entries.
 */
public class ScreenContentBuilder(
    private val kind: Int,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
    private val arg6: Any?
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    public override operator fun invoke(arg0: Any?) {
        if (this.kind == 0) {
            val locationStr = (arg1 as Long?)
            val tripId = (arg4 as MutableState<Boolean>)
            val locationSet = (arg5 as MutableState<Int>)
            // Both states are reset before the id check, so they are cleared even when no id is
            // sent.
            tripId.value = false
            locationSet.value = 0
            // Only a positive id is sent: null, 0 or -1 skip the launch, while 7 runs
            // DelayedAction, which calls service.invoke(7).
            if (locationStr != null && locationStr > 0L) {
                val service = (arg6 as AppDependencies)
                (arg2 as CoroutineScope).launch {
                    DelayedAction(1, service, locationStr)()
                }
            }
            if (arg0 as Boolean) {
                val locationLatLng = ActionDispatcher(8)
                (arg3 as NavController).navigate("profile", locationLatLng)
            }
        } else {
            val events = (arg1 as List<*>)
            val filterState = (arg2 as MerchantDetails)
            val message = (arg3 as BusinessLocation)
            val driverId = (arg4 as String)
            val isSyncing = (arg0 as LazyListScope)
            isSyncing.item(
                null,
                null,
                composableLambdaInstance(-1116523319, true, ComposeLambda(12, filterState, message))
            )
            isSyncing.item(
                null,
                null,
                composableLambdaInstance(1226663232, true, LazyItemContent3(driverId, 9))
            )
            // With 3 events the list gets 2 fixed rows plus 3 entries; with none, it gets 2 fixed
            // rows plus the empty section.
            if (events.isEmpty()) {
                isSyncing.item(
                    null,
                    null,
                    composableLambdaInstance(562920036, true, ComposeSectionLambda(message, 8))
                )
            } else {
                // The arguments of items are count, key, contentType and content. The key and
                // content type are derived per index from events, and each entry's content
                // receives the two callbacks from arg5 and arg6.
                isSyncing.items(
                    events.size,
                    DispatchLambda2(8, ModelSelector(0), events),
                    ListGetLambda(events, 11),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        LazyItemContent(events, arg5 as (Any?) -> Unit, arg6 as (Any?) -> Unit, 1)
                    )
                )
            }
        }
    }
}
