package navhost

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

/**
 * What the host's DisposableEffect leaves behind: when the host leaves the composition, every
 * entry still visible has its transition completed, so none stays half-shown.
 */
class DisposeCallback(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val visibleEntries: State<*>,
    private val navigator: ComposeNavigator,
) : DisposableEffectResult {
    override fun dispose() {
        (visibleEntries.value as List<*>).forEach { navigator.onTransitionComplete(it as NavBackStackEntry) }
    }
}
