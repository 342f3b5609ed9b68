/*
 * Registers this device's Firebase Messaging token with the driver backend. syncToken fetches the
 * token through FcmTokenFetcher on the IO dispatcher, drops blank tokens and hands the rest to
 * registerToken. registerToken builds a request holding the platform, app version, device model
 * and Android ID, sends it and only logs whether the backend accepted it. A shared scope on
 * Dispatchers.IO is also exposed.
 */
package app.messaging

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.ralvevio.driverapp.data.network.DriverApiService
import com.ralvevio.driverapp.data.network.NetworkClient
import com.ralvevio.driverapp.domain.model.RegisterDeviceTokenRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import session.AppDependencies

object FcmTokenSync {
    private const val TAG = "FcmTokenSync"

    @JvmField
    val scope: CoroutineScope =
        CoroutineScope(Job() + Dispatchers.IO)

    /**
     * Registers [token] with the backend and logs whether the backend accepted it.
     */
    suspend fun registerToken(context: Context, token: String) {
        val api: DriverApiService = NetworkClient.createDriverApi(AppDependencies(context))
        // A failed package lookup yields a null version instead of aborting registration.
        val appVersion: String? = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull()
        val request = RegisterDeviceTokenRequest(
            fcmToken = token,
            platform = "android",
            appVersion = appVersion,
            deviceModel = Build.MODEL,
            deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID),
        )

        val envelope = api.registerDeviceToken(request)
        if (envelope.success) {
            Log.i(TAG, "FCM token registered with backend")
        } else {
            // A rejection without a message is logged as unknown error, and nothing is retried or
            // thrown.
            val detail = envelope.message ?: "unknown error"
            Log.w(TAG, "Backend rejected FCM token: $detail")
        }
    }

    /**
     * Fetches the current FCM token on the IO dispatcher and registers it with the backend
     * using the application [Context]. Blank tokens are skipped.
     */
    suspend fun syncToken(context: Context) {
        val appContext: Context = context.applicationContext
        val token: String = withContext(Dispatchers.IO) {
            FcmTokenFetcher.fetchToken()
        }
        // An empty or whitespace-only token returns early, so the backend is never called.
        if (token.isBlank()) {
            Log.w(TAG, "Firebase returned a blank token; skipping registration")
            return
        }
        registerToken(appContext, token)
    }
}
