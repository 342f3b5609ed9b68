package session

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class KeyedPreferenceFlow(
    val downstream: FlowCollector<Any?>,
    val mode: Int
) : FlowCollector<Any?> {

    // Modes 0 and 1 forward a single stored value; any other mode drops null values.
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // In modes 0 and 1, upstream must emit Preferences or the cast throws; an absent
                // key emits null.
                downstream.emit((value as Preferences)[SessionKeys.SESSION_VALUE])
            }

            1 -> {
                downstream.emit((value as Preferences)[SessionKeys.SESSION_EXTRA])
            }

            else -> if (value != null)
                downstream.emit(value)
        }
    }
}
