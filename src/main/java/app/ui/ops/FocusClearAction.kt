/*
 * Each time it is invoked, it clears focus through the given FocusManager and then runs the four
 * supplied callbacks in a fixed order, first to fourth.
 */
package app.ui.ops

import androidx.compose.ui.focus.FocusManager

internal class FocusClearAction(
    private val focusManager: FocusManager,
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit,
    private val thirdAction: () -> Unit,
    private val fourthAction: () -> Unit,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        firstAction()
        secondAction()
        thirdAction()
        fourthAction()
    }
}
