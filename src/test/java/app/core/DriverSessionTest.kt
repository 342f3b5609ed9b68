/*
 * Checks the session against StandInBackend, which supplies the dependencies, the MultiRoleHolder
 * and the API client. Login must store a token that later clients also send. A wrong password
 * returns the server's message and stores nothing. An unknown access token fails with 401 until
 * refreshSession replaces it. After clearSession, neither refresh nor the old access token is
 * accepted.
 */
package app.core

import com.ralvevio.driverapp.data.network.NetworkClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import session.AppDependencies
import testing.StandInBackend

/** The session as MainActivity joins it: AppDependencies → NetworkClient → MultiRoleHolder and DriverApiClient. */
@RunWith(RobolectricTestRunner::class)
class DriverSessionTest {
    /**
     * Built with signIn = false; each test that needs a session logs in itself.
     */
    @get:Rule
    val backend = StandInBackend(signIn = false)
    /**
     * Getters read the rule's fields on every access, so they see the objects the rule creates for
     * the current test.
     */
    private val deps get() = backend.deps
    private val holder get() = backend.holder
    private val client get() = backend.client

    @Test
    fun loginStoresTheTokenAndTheProfileFetchSendsIt() = runBlocking {
        // getOrThrow turns a failed login into a test failure that keeps its cause.
        assertEquals("driver@example.test", holder.login("driver@example.test", "secret").getOrThrow().email)
        assertTrue(holder.isTokenPresent())
        // A client built later, as FcmTokenSync builds its own, sends the stored token too.
        val later = AppDependencies(RuntimeEnvironment.getApplication())
        // A second AppDependencies on the same application must read the token the login stored;
        // otherwise this fetch fails.
        val profile = MultiRoleHolder(NetworkClient.createDriverApi(later), later).fetchDriverProfile()
        assertEquals("driver@example.test", profile.getOrThrow().email)
        assertTrue(client.fetchNotifications().getOrThrow().isNotEmpty())
    }

    @Test
    fun wrongPasswordBringsBackTheServersMessage() = runBlocking {
        // A rejected login comes back as a failed Result, not a thrown exception.
        val result = holder.login("driver@example.test", "wrong")
        assertEquals("Invalid email or password.", result.exceptionOrNull()?.message)
        assertFalse(holder.isTokenPresent())
    }

    @Test
    fun rejectedTokenGives401AndIsRefreshed() = runBlocking {
        holder.login("driver@example.test", "secret").getOrThrow()
        // Only the access token is replaced; the refresh token is kept so the refresh below can
        // succeed.
        deps.saveSession("at_unknown", deps.refreshToken.first())
        // The cast throws, failing the test, if the failure is not an HTTP error.
        assertEquals(401, (client.fetchTrips().exceptionOrNull() as HttpException).code())
        assertTrue(holder.fetchDriverProfile().isFailure)

        // Refresh must issue a new access token that the profile fetch then accepts.
        assertTrue(holder.refreshSession().isSuccess)
        assertNotEquals("at_unknown", deps.accessToken.first())
        assertEquals("driver@example.test", holder.fetchDriverProfile().getOrThrow().email)
    }

    @Test
    fun clearSessionForgetsTheTokensAndTheServerRevokesThem() = runBlocking {
        holder.login("driver@example.test", "secret").getOrThrow()
        // !! fails here if login stored no access token.
        val token = deps.accessToken.first()!!
        holder.clearSession()
        assertFalse(holder.isTokenPresent())
        // With the tokens cleared, a refresh has nothing to send and fails.
        assertTrue(holder.refreshSession().isFailure)

        // The old access token is put back without a refresh token; the 401 shows that the server
        // no longer accepts it.
        deps.saveSession(token, null)
        assertEquals(401, (client.fetchTrips().exceptionOrNull() as HttpException).code())
    }
}
