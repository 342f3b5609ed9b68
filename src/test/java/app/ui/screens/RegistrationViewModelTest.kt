/*
 * Tests sign-in, registration, Google sign-in, the start-up session check, sign-out and account
 * deletion through RegistrationViewModel, backed by the holder from the backend rule. Some tests
 * drive the real login or register screens with compose and read the view model's state once its
 * loading flag drops. Others call the holder or the named coroutines directly. Each view model is
 * created only after the session it should see is in place, and every test waits for initializing
 * to clear before acting. Outcomes are confirmed against the backend by logging in again or
 * fetching the profile.
 */
package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.ui.nav.AppNavContent
import app.ui.nav.RegisterRequestLambda
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandInBackend
import testing.await

/** The auth jobs through RegistrationViewModel and MultiRoleHolder against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RegistrationViewModelTest {
    /**
     * signIn = false: no session exists at the start of each test.
     */
    @get:Rule
    val backend = StandInBackend(signIn = false)
    /**
     * These are getters, so each access reads the rule's current deps and holder.
     */
    private val deps get() = backend.deps
    private val holder get() = backend.holder

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Blocks until the state satisfies done and returns that state, so tests can assert on the
     * exact state that ended the wait.
     */
    private fun RegistrationViewModel.await(done: (AuthUiState) -> Boolean) = state.await(done)

    /**
     * Logs in through the holder before the view model exists, so its start-up check finds a saved
     * session. Waiting for initializing to clear makes the profile readable right away.
     */
    private fun signedIn(): RegistrationViewModel {
        runBlocking { holder.login("driver@example.test", "secret").getOrThrow() }
        return RegistrationViewModel(holder).also { vm -> vm.await { !it.initializing } }
    }

    /** The login route's content as AppNavGraph registers it (AppNavContent variant 0). */
    private fun showLogin(vm: RegistrationViewModel) = compose.setContent {
        val nav = rememberNavController()
        val state = vm.state.collectAsState()
        // The single destination, login, is also the start. Its content is invoked by hand with
        // the nav entry and the current composer.
        NavHost(nav, "login") { composable("login") { entry -> AppNavContent(vm, {}, nav, state, 0).invoke(this, entry, currentComposer, 0) } }
    }

    /**
     * Builds a fresh view model, shows the login screen, and waits until the request has finished
     * and the UI is idle, so callers can read both the state and the screen.
     */
    private fun logIn(password: String): RegistrationViewModel {
        val vm = RegistrationViewModel(holder).also { vm -> vm.await { !it.initializing } }
        showLogin(vm)
        // The email keeps a trailing space, and logInWithEmailAndPassword still expects the login
        // to succeed with it.
        compose.onNodeWithText("Email").performTextInput("driver@example.test ")
        compose.onNodeWithText("Password").performTextInput(password)
        compose.onNodeWithText("Log In").performClick()
        // The screen's click starts the request; waiting on loading avoids reading the state
        // before the reply.
        vm.await { !it.loading }
        compose.waitForIdle()
        return vm
    }

    @Test
    fun logInWithEmailAndPassword() {
        assertTrue(logIn("secret").state.value.isAuthenticated)
        // The session is stored too, not only flagged in the UI state.
        assertTrue(runBlocking { holder.isTokenPresent() })
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        assertFalse(logIn("wrong").state.value.isAuthenticated)
        // The error text shown is the server's own message.
        compose.onNodeWithText("Invalid email or password.").assertExists()
    }

    /** The register screen with its submit as the app builds it (RegisterRequestLambda). */
    private fun register(confirmPassword: String): RegistrationViewModel {
        val vm = RegistrationViewModel(holder).also { vm -> vm.await { !it.initializing } }
        compose.setContent {
            val state by vm.state.collectAsState()
            RegisterScreen(state.loading, state.message, { a, b, c, d -> RegisterRequestLambda(vm).invoke(a, b, c, d) }, {}, {})
        }
        compose.onNodeWithText("Full name").performTextInput("Thandi Mokoena")
        compose.onNodeWithText("Email").performTextInput("thandi@example.test")
        compose.onNodeWithText("Phone number").performTextInput("082 123 4567")
        compose.onNodeWithText("Password").performTextInput("road-safe")
        compose.onNodeWithText("Confirm password").performTextInput(confirmPassword)
        // The form has one toggleable control; it is scrolled into view and toggled before
        // submitting.
        compose.onNode(isToggleable()).performScrollTo().performClick()
        compose.onNodeWithText("Create Account").performScrollTo().performClick()
        vm.await { !it.loading }
        compose.waitForIdle()
        return vm
    }

    @Test
    fun registerADriver() {
        assertTrue(register("road-safe").state.value.isAuthenticated)
        val profile = runBlocking { holder.login("thandi@example.test", "road-safe") }.getOrThrow()
        // The number typed as 082 123 4567 is stored as +27821234567: spaces dropped and the
        // leading 0 replaced by +27.
        assertEquals("+27821234567", profile.contactNumber)
    }

    @Test
    fun registerWithPasswordsThatDifferIsStopped() {
        assertFalse(register("road-unsafe").state.value.isAuthenticated)
        compose.onNodeWithText("Passwords do not match.").performScrollTo().assertExists()
        // The failed login shows no account was created on the server either.
        assertTrue(runBlocking { holder.login("thandi@example.test", "road-safe") }.isFailure)
    }

    @Test
    fun savedSessionIsCheckedAtStart() {
        assertEquals("driver@example.test", signedIn().state.value.profile?.email)

        // Neither token is accepted any more: the refresh fails and the session is dropped.
        runBlocking { deps.saveSession("at_unknown", "rt_unknown") }
        // A new view model runs the start-up check against the unknown tokens.
        val state = RegistrationViewModel(holder).await { !it.initializing }
        assertFalse(state.isAuthenticated)
        assertEquals("Your session has expired. Please sign in again.", state.message)
        // The rejected tokens are removed from storage as well.
        assertFalse(runBlocking { holder.isTokenPresent() })
    }

    @Test
    fun googleIdTokenSignsIn() {
        val vm = RegistrationViewModel(holder).also { vm -> vm.await { !it.initializing } }
        // The coroutine is run directly with an id token padded by spaces. Success below shows the
        // padding does not block sign-in.
        runBlocking { UpdateProfileCoroutine(vm, " google-id-token ", null, 0).invoke(this) }
        val state = vm.await { !it.loading }
        assertTrue(state.isAuthenticated)
        assertEquals("Google", state.profile?.name)
    }

    @Test
    fun googleSignInThatCannotReachGoogleShowsItsError() {
        val vm = RegistrationViewModel(holder).also { vm -> vm.await { !it.initializing } }
        // A null result ends in the code 8 message asserted below, with no sign-in.
        vm.onGoogleSignInResult(null)
        assertEquals("Google sign-in failed (code 8). Please try again.", vm.state.value.message)
        assertFalse(vm.state.value.isAuthenticated)
    }

    @Test
    fun signOutDropsTheSessionHereAndOnTheServer() {
        val vm = signedIn()
        // The access token is captured before sign-out so it can be tried again afterwards.
        val token = runBlocking { deps.accessToken.first() }!!
        vm.signOut()
        val state = vm.await { !it.loading }
        assertFalse(state.isAuthenticated)
        assertNull(state.profile)
        // Putting the old token back locally shows that the server itself no longer accepts it.
        runBlocking { deps.saveSession(token, null) }
        assertTrue(runBlocking { holder.fetchDriverProfile() }.isFailure)
    }

    @Test
    fun deleteAccountRemovesItOnTheServer() {
        val vm = signedIn()
        // AuthActionCoroutine runs to completion inside runBlocking, so the state can be read
        // straight after.
        runBlocking { AuthActionCoroutine(vm, null, 0).invoke(this) }
        assertFalse(vm.state.value.isAuthenticated)
        val login = runBlocking { holder.login("driver@example.test", "secret") }
        // For the deleted account the server gives the same reply as for a wrong password.
        assertEquals("Invalid email or password.", login.exceptionOrNull()?.message)
    }
}
