/*
 * Turns each preferences snapshot into a Boolean: whether the saved trip IDs hold this id.
 */
package session

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IdPresenceFlow(
    val downstream: FlowCollector<Boolean>,
    val id: Long
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val savedTrips = value[SessionKeys.SAVED_TRIP_IDS]
        // A missing key emits false; id 42 matches the entry "42".
        downstream.emit(savedTrips != null && savedTrips.contains(id.toString()))
    }
}
