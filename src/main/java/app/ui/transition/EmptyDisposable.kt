package app.ui.transition

import androidx.compose.runtime.DisposableEffectResult

/** A DisposableEffect result with nothing to undo. */
class EmptyDisposable : DisposableEffectResult {
    override fun dispose() {}
}
