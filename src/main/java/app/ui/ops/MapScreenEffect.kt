/*
 * Holds a context and the map screen's mutable states so that a suspending caller can run
 * resolveLocationName with all of them in one call. run passes each state by parameter name:
 * mapState as mapLocation, filterState as locationFilter, searchState as searchText, errorState
 * and loadingState as errorVisible and loadingVisible, and dataState as orderData.
 */
package app.ui.ops

import android.content.Context
import androidx.compose.runtime.MutableState

class MapScreenEffect(
    private val context: Context,
    private val mapState: MutableState<Any?>,
    private val filterState: MutableState<Any?>,
    private val searchState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val dataState: MutableState<Any?>,
    private val variant: Int
) {
    suspend fun run() {
        if (variant == 1) {
            resolveLocationName(
                context = context,
                mapLocation = mapState,
                locationFilter = filterState,
                searchText = searchState,
                errorVisible = errorState,
                loadingVisible = loadingState,
                orderData = dataState
            )
        } else {
            resolveLocationName(
                context = context,
                mapLocation = mapState,
                locationFilter = filterState,
                searchText = searchState,
                errorVisible = errorState,
                loadingVisible = loadingState,
                orderData = dataState
            )
        }
    }
}
