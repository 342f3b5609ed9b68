package app.ui.trips

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.ui.ops.CartOrderGroup

/** Kind 8: an edit of an order group's note is kept in the notes map under the group's key. */
class StateMapUpdateAction(
    private val notes: SnapshotStateMap<Any?, Any?>,
    private val group: CartOrderGroup,
    @Suppress("UNUSED_PARAMETER") state: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (String) -> Unit {
    override fun invoke(note: String) {
        notes[group.key] = note
    }
}
