package routes

import androidx.compose.ui.focus.FocusState

/** Runs [onFocused] each time the field it is attached to gains focus. */
class FocusChangeHandler(@Suppress("UNUSED_PARAMETER") kind: Int, private val onFocused: () -> Unit) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        if (state.isFocused) onFocused()
    }
}
