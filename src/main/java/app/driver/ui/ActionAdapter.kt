package app.driver.ui

import androidx.compose.runtime.MutableState

/**
 * Click handler of a search field's clear button: empties the text, then runs onClear. kind is
 * the variant the caller built it for; 9 (clear) is the only one in use.
 */
class ActionAdapter(
    private val onClear: () -> Unit,
    private val textState: MutableState<String>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        textState.value = ""
        onClear()
    }
}
