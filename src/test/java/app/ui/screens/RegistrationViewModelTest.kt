package app.ui.screens

import app.core.MultiRoleHolder
import backend.DriverBackendStub
import com.ralvevio.driverapp.data.network.NetworkClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.AppDependencies

/** The auth jobs through RegistrationViewModel and MultiRoleHolder against the stand-in. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class RegistrationViewModelTest {
    private lateinit var stub: DriverBackendStub
    private lateinit var deps: AppDependencies
    private lateinit var holder: MultiRoleHolder

    @Before
    fun setUp() {
        Dispatchers.setMain(Dispatchers.Unconfined)
        stub = DriverBackendStub.start(0)
        System.setProperty(AppDependencies.BASE_URL_PROPERTY, stub.baseUrl())
        deps = AppDependencies(RuntimeEnvironment.getApplication())
        holder = MultiRoleHolder(NetworkClient.createDriverApi(deps), deps)
    }

    @After
    fun tearDown() {
        runBlocking { deps.clearSession() }
        System.clearProperty(AppDependencies.BASE_URL_PROPERTY)
        stub.stop()
        Dispatchers.resetMain()
    }

    private fun RegistrationViewModel.await(done: (AuthUiState) -> Boolean): AuthUiState =
        runBlocking { withTimeout(10_000) { state.first(done) } }

    private fun signedIn(): RegistrationViewModel {
        runBlocking { holder.login("driver@example.test", "secret").getOrThrow() }
        return RegistrationViewModel(holder).also { vm -> vm.await { !it.initializing } }
    }

    @Test
    fun savedSessionIsCheckedAtStart() {
        assertEquals("driver@example.test", signedIn().state.value.profile?.email)

        // Neither token is accepted any more: the refresh fails and the session is dropped.
        runBlocking { deps.saveSession("at_unknown", "rt_unknown") }
        val state = RegistrationViewModel(holder).await { !it.initializing }
        assertFalse(state.isAuthenticated)
        assertEquals("Your session has expired. Please sign in again.", state.message)
        assertFalse(runBlocking { holder.isTokenPresent() })
    }

    @Test
    fun googleIdTokenSignsIn() {
        val vm = RegistrationViewModel(holder).also { vm -> vm.await { !it.initializing } }
        runBlocking { UpdateProfileCoroutine(vm, " google-id-token ", null, 0).invoke(this) }
        val state = vm.await { !it.loading }
        assertTrue(state.isAuthenticated)
        assertEquals("Google", state.profile?.name)
    }

    @Test
    fun signOutDropsTheSessionHereAndOnTheServer() {
        val vm = signedIn()
        val token = runBlocking { deps.accessToken.first() }!!
        vm.signOut()
        val state = vm.await { !it.loading }
        assertFalse(state.isAuthenticated)
        assertNull(state.profile)
        runBlocking { deps.saveSession(token, null) }
        assertTrue(runBlocking { holder.fetchDriverProfile() }.isFailure)
    }

    @Test
    fun deleteAccountRemovesItOnTheServer() {
        val vm = signedIn()
        runBlocking { AuthActionCoroutine(vm, null, 0).invoke(this) }
        assertFalse(vm.state.value.isAuthenticated)
        val login = runBlocking { holder.login("driver@example.test", "secret") }
        assertEquals("Invalid email or password.", login.exceptionOrNull()?.message)
    }
}
