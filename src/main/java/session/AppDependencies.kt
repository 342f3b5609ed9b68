package session

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * What the network and session layers share: the backend's base URL and the driver_session store,
 * which holds the tokens and the per-profile flags. Every instance reads the same store, so an
 * instance made later (FcmTokenSync makes its own) sees the tokens stored through another.
 */
@Suppress("UNCHECKED_CAST")
class AppDependencies(val context: Context) {
    private val preferences: Flow<Preferences> = context.sessionDataStore.data.catch(IoErrorRecovery())

    /** The backend's base URL: the system property driver.api.baseUrl, else this machine's loopback. */
    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL

    val accessToken: Flow<String?> =
        flow<Any?> { preferences.collect(KeyedPreferenceFlow(this, 0)) } as Flow<String?>

    val refreshToken: Flow<String?> =
        flow<Any?> { preferences.collect(KeyedPreferenceFlow(this, 1)) } as Flow<String?>

    /** Stores a new token pair; a null refresh token removes the stored one. */
    suspend fun saveSession(accessToken: String, refreshToken: String?) {
        context.sessionDataStore.edit { prefs ->
            prefs[SessionKeys.SESSION_VALUE] = accessToken
            if (refreshToken != null) prefs[SessionKeys.SESSION_EXTRA] = refreshToken
            else prefs.remove(SessionKeys.SESSION_EXTRA)
        }
    }

    suspend fun clearSession() {
        context.sessionDataStore.edit { prefs ->
            prefs.remove(SessionKeys.SESSION_VALUE)
            prefs.remove(SessionKeys.SESSION_EXTRA)
        }
    }

    fun tutorialCompleted(profileId: Long): Flow<Boolean> = flagSet(TUTORIAL_COMPLETED, profileId)

    suspend fun setTutorialCompleted(profileId: Long) = setFlag(TUTORIAL_COMPLETED, profileId)

    /** The end of the tutorial (DelayedAction) stores its completion through this. */
    suspend operator fun invoke(profileId: Long) = setTutorialCompleted(profileId)

    /**
     * The "what's new" notice of this app version, or null once this profile has seen it.
     */
    suspend fun pendingNotice(profileId: Long): String? {
        val version = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull()
        val notice = "notice_${version.orEmpty()}"
        return if (flagSet(notice, profileId).first()) null else notice
    }

    suspend fun markNoticeSeen(profileId: Long, notice: String) = setFlag(notice, profileId)

    private fun flagSet(name: String, profileId: Long): Flow<Boolean> =
        flow<Any?> { preferences.collect(KeyPresenceFlow(this, KeyNames, name, profileId)) } as Flow<Boolean>

    private suspend fun setFlag(name: String, profileId: Long) {
        context.sessionDataStore.edit { prefs ->
            prefs[SessionKeys.SAVED_KEYS_IDS] =
                prefs[SessionKeys.SAVED_KEYS_IDS].orEmpty() + KeyNames.buildKey(name, profileId)
        }
    }

    companion object {
        const val BASE_URL_PROPERTY = "driver.api.baseUrl"
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"
        private const val TUTORIAL_COMPLETED = "tutorial_completed"
    }
}
