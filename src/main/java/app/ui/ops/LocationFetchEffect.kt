/*
 * Builds a MapScreenEffect from the context, six of the given states and the constant 1, then
 * passes it with resultState to ActiveRouteComposables.runWithLoading; resultState is the only
 * state not given to the effect.
 */
package app.ui.ops

import android.content.Context
import androidx.compose.runtime.MutableState

suspend fun LocationFetchEffect(
    appContext: Context,
    nameState: MutableState<Any?>,
    phoneState: MutableState<Any?>,
    emailState: MutableState<Any?>,
    roleState: MutableState<Any?>,
    regionState: MutableState<Any?>,
    statusState: MutableState<Any?>,
    resultState: MutableState<Any?>,
) {
    ActiveRouteComposables.runWithLoading(
        resultState,
        MapScreenEffect(
            appContext,
            nameState,
            phoneState,
            emailState,
            roleState,
            regionState,
            statusState,
            1,
        ),
    )
}
