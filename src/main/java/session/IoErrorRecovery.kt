package session

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

// Replaces a failed read with empty preferences; any other error is rethrown.
class IoErrorRecovery : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(downstream: FlowCollector<Preferences>, e: Throwable) {
        if (e !is IOException) {
            throw e
        }
        // Emitting empty preferences keeps collectors running; every key then reads as absent.
        downstream.emit(emptyPreferences())
    }
}
