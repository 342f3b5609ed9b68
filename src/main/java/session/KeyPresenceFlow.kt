/*
 * For each preferences snapshot, emits whether the saved keys contain the key that keyNames builds
 * from keyName and id.
 */
package session

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class KeyPresenceFlow(
    val downstream: FlowCollector<Any?>,
    val keyNames: KeyNames,
    val keyName: String,
    val id: Long?,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val key = keyNames.buildKey(keyName, id)
        val trips = value[SessionKeys.SAVED_KEYS_IDS]
        // A missing stored entry emits false, not null.
        downstream.emit(trips != null && trips.contains(key))
    }
}
