package app.core

import app.network.call.RegisterDriverAction
import app.network.call.getProfile
import app.network.call.googleAuth
import app.network.call.logout
import app.network.call.refreshToken
import app.network.call.updateProfile
import com.ralvevio.driverapp.data.network.ApiEnvelope
import com.ralvevio.driverapp.data.network.DriverApiService
import com.ralvevio.driverapp.domain.model.AuthPayload
import com.ralvevio.driverapp.domain.model.DriverProfile
import com.ralvevio.driverapp.domain.model.UpdateProfileRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import retrofit2.HttpException
import session.AppDependencies
import app.network.call.deleteAccount as deleteAccountCall
import app.network.call.login as loginCall

/**
 * The driver's session: signs in and out through the backend and keeps the token pair in
 * AppDependencies' store, from which NetworkClient reads the token for every request. Each call
 * returns a Result; a failure carries the server's message where it sent one.
 */
class MultiRoleHolder(val secondary: DriverApiService, private val deps: AppDependencies) {

    suspend fun isTokenPresent(): Boolean = !deps.accessToken.first().isNullOrBlank()

    suspend fun fetchDriverProfile(): Result<DriverProfile> = call { getProfile(this).payload() }

    suspend fun login(email: String, password: String): Result<DriverProfile> =
        call { startSession(loginCall(this, email, password)) }

    suspend fun loginWithGoogle(idToken: String): Result<DriverProfile> =
        call { startSession(googleAuth(this, idToken)) }

    /** RegisterRequest takes the arguments in this order (as RegisterDriverAction builds it). */
    suspend fun registerDriver(
        fullName: String,
        email: String,
        phoneNumber: String,
        password: String,
    ): Result<DriverProfile> = call {
        @Suppress("UNCHECKED_CAST")
        startSession(RegisterDriverAction(this, fullName, email, phoneNumber, password)() as ApiEnvelope<AuthPayload>)
    }

    /** Trades the stored refresh token for a new pair; fails when none is stored. */
    suspend fun refreshSession(): Result<DriverProfile> = call {
        val token = deps.refreshToken.first()
        check(!token.isNullOrBlank()) { "No saved session." }
        startSession(refreshToken(this, token))
    }

    /** Signs out on the server when it still accepts the token, and always forgets the tokens here. */
    suspend fun clearSession() {
        call { logout(this) }
        deps.clearSession()
    }

    suspend fun updateProfile(request: UpdateProfileRequest): Result<DriverProfile> =
        call { updateProfile(this, request).payload() }

    suspend fun deleteAccount(): Result<Unit> = call {
        val envelope = deleteAccountCall(this)
        check(envelope.success) { envelope.message ?: "Request failed" }
        deps.clearSession()
    }

    private suspend fun startSession(envelope: ApiEnvelope<AuthPayload>): DriverProfile {
        val auth = envelope.payload()
        deps.saveSession(auth.resolvedAccessToken() ?: error("No access token in the response"), auth.refreshToken)
        return auth.driver ?: getProfile(this).payload()
    }

    private fun <T> ApiEnvelope<T>.payload(): T {
        check(success) { message ?: "Request failed" }
        return data ?: error("Response data is empty")
    }

    /** Runs block, turning any failure but cancellation into a Result; an HTTP error keeps the body's message. */
    private suspend fun <T> call(block: suspend () -> T): Result<T> = try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: HttpException) {
        val message = runCatching {
            JSONObject(e.response()?.errorBody()?.string().orEmpty()).optString("message")
        }.getOrNull()
        Result.failure(if (message.isNullOrBlank()) e else IllegalStateException(message, e))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
