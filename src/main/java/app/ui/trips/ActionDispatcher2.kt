package app.ui.trips

import androidx.compose.ui.focus.FocusManager

/**
 * A click action whose [kind] says what [first] and [second] are. Kind 7 (the discovery search
 * card's search key, SearchBarAction): [first] is the focus manager, whose focus is cleared so the
 * keyboard closes, and [second] the search to run.
 */
class ActionDispatcher2(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            7 -> {
                (first as FocusManager).clearFocus()
                (second as () -> Unit)()
            }
        }
    }
}
