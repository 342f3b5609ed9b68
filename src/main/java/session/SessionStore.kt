/*
 * Gives every Context a session preferences DataStore.
 */
package session

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate reuses one instance for this file name.
 */
val Context.sessionDataStore: DataStore<Preferences> by preferencesDataStore(name = "driver_session")
