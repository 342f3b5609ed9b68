/*
 * Each call launches a new coroutine in the given scope that runs GeoPoint3 with the progress, the
 * seekable transition state and the entry; velocity is not used.
 */
package app.ui.transition

import androidx.compose.animation.core.SeekableTransitionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SeekTransitionAction(
    private val transitionScope: CoroutineScope,
    private val transitionState: SeekableTransitionState<o1.j>,
    private val currentEntry: o1.j
) : Function2<Float, Float, Unit> {
    override fun invoke(progress: Float, velocity: Float) {
        transitionScope.launch(
            block = GeoPoint3(progress, transitionState, currentEntry, null)
        )
    }
}
