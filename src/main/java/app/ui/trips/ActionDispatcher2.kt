package app.ui.trips

import androidx.compose.ui.focus.FocusManager

/** Kind 7, the services search's keyboard action: clears the focus, then runs the search. */
class ActionDispatcher2(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val focusManager: FocusManager,
    private val onSearch: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        onSearch()
    }
}
