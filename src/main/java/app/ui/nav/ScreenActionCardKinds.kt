/*
 * Builds two screen actions by kind. scopedTripActionLambda wraps its arguments in a
 * ScreenActionLambda of kind 2. screenActionCardKind renders kind 2 or 3 directly: it casts its
 * untyped arguments, runs the composable body with the given composer and change flags, and
 * returns Unit. Any other kind returns null without drawing anything.
 */
package app.ui.nav

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ralvevio.driverapp.domain.model.GpsData
import session.AppDependencies
import app.driver.coroutines.w_2
import trip.TripScopeAction

/**
 * ScreenActionLambda's kinds 2 (the scoped trip action's text button) and 3 (the registration form
 * card), kept apart (and out of the build) while TripScopeAction, NavHostSingletons and
 * RegisterCardContent exist nowhere and no caller builds these kinds.
 */
fun scopedTripActionLambda(
        gpsData: MutableState<GpsData>,
        scope: w_2,
        dependencies: AppDependencies,
        distance: Long?
    ) = ScreenActionLambda(scope, distance, gpsData, dependencies, 2)

/**
 * Each argument arrives untyped, and each branch casts it to the type that branch needs.
 */
@Suppress("UNCHECKED_CAST")
internal fun screenActionCardKind(kind: Int, model: Any?, extra: Any?, callback: Any?, state: Any?, p1: Any?, p2: Any?): Any? = when (kind) {
// Kind 2 reads state as the GPS holder, model as the scope, callback as the dependencies and extra
// as the distance. A composable without parameters compiles to a function of composer and flags,
// which is why content is called with p1 and p2.
2 -> {
            // Text button running the scoped trip action
            val content: @Composable () -> Unit = {
                val gpsData = state as MutableState<GpsData>
                val scope = model as w_2
                val dependencies = callback as AppDependencies
                val distance = extra as Long?
                val onClick = remember(gpsData, scope, dependencies, distance) {
                    // Keyed on all four inputs, so a new action is created only when one of them
                    // changes.
                    TripScopeAction(scope, gpsData, dependencies, distance, 1)
                }
                TextButton(onClick = onClick, content = NavHostSingletons.textButtonContent)
            }
            (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            // Unit tells the caller the kind was handled, and null tells it the kind was not.
            Unit
        }
// Kind 3 reads model as the list and state, extra and callback as mutable states for the card
// content. The card fills the width, is at most 520 dp tall and has 12 dp rounded corners.
3 -> {
            // Registration form card
            val content: @Composable () -> Unit = {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 520.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    content = RegisterCardContent(
                        model as List<*>,
                        state as MutableState<*>,
                        extra as MutableState<*>,
                        callback as MutableState<*>,
                        8
                    ) as @Composable ColumnScope.() -> Unit
                )
            }
            (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            Unit
        }
else -> null
}
