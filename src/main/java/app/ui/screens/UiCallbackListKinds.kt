/*
 * Runs a UiCallback by its kind, reading the callback's owner, state, extra and handler as
 * different types for each kind. Kind 1 adds list items to a LazyListScope; kind 4 ties a
 * lifecycle observer to a disposable effect; every other kind does nothing and returns Unit.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.view.m_2
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

/**
 * UiCallback's kinds 1 and 4, kept apart (and out of the build): kind 1 draws its list with
 * EmptyListContent, listItemKey and ListItemContent, kind 4 observes the lifecycle through the merged
 * androidx.core.view.m_2; none of them exists anywhere.
 */
@Suppress("UNCHECKED_CAST")
internal fun UiCallback.listKind(arg: Any?): Any? {
        return when (kind) {
            1 -> {
                val listItems = owner as List<Any?>
                val firstState = state as MutableState<*>
                val secondState = extra as MutableState<*>
                val thirdState = handler as MutableState<*>
                val scope = arg as LazyListScope
                // An empty list still gets one placeholder item.
                if (listItems.isEmpty()) {
                    scope.item { EmptyListContent() }
                } else {
                    // Keys from listItemKey keep each row's state with its item when the list
                    // changes.
                    scope.items(listItems, key = { listItemKey(it) }) { item ->
                        ListItemContent(item, firstState, secondState, thirdState)
                    }
                }
                Unit
            }
            4 -> {
                val lifecycleOwner = owner as LifecycleOwner
                val listItems = handler as List<*>
                val scope = state as CoroutineScope
                val listState = extra as LazyListState
                val observer = m_2(listItems, scope, listState, 1)
                lifecycleOwner.lifecycle.addObserver(observer)
                (arg as DisposableEffectScope).onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }
            else -> Unit
        }
}
