package session

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * The keys of the driver_session store: the access and refresh tokens, the saved trip ids, and
 * the per-profile flags built by KeyNames.
 */
object SessionKeys {
    val SESSION_VALUE = stringPreferencesKey("access_token")
    val SESSION_EXTRA = stringPreferencesKey("refresh_token")
    val SAVED_TRIP_IDS = stringSetPreferencesKey("saved_trip_ids")
    val SAVED_KEYS_IDS = stringSetPreferencesKey("saved_keys")
}
