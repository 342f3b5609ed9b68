package ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * A button's content as [SignatureSwitch] draws it for the screen [variant] names; [loading] is
 * its busy (or, for some screens, second-label) flag.
 */
@Composable
fun RowScope.SignatureSwitchContent(loading: Boolean, variant: Int) {
    SignatureSwitch(loading, variant).invoke(this, currentComposer, 0)
}
