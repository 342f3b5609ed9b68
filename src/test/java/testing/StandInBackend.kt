package testing

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.core.MultiRoleHolder
import app.network.call.DriverApiClient
import backend.DriverBackendStub
import com.ralvevio.driverapp.data.network.DriverApiService
import com.ralvevio.driverapp.data.network.NetworkClient
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.AppDependencies

/**
 * The stand-in backend on a free port with the app's session and client pointed at it, as MainActivity
 * joins them; signed in as the seeded driver unless [signIn] is false. Dispatchers.Main stays
 * Robolectric's main looper, so the view models' coroutines resume on the test's own thread.
 */
class StandInBackend(private val signIn: Boolean = true) : ExternalResource() {
    lateinit var stub: DriverBackendStub
    lateinit var deps: AppDependencies
    lateinit var api: DriverApiService
    lateinit var holder: MultiRoleHolder
    lateinit var client: DriverApiClient

    override fun before() {
        stub = DriverBackendStub.start(0)
        System.setProperty(AppDependencies.BASE_URL_PROPERTY, stub.baseUrl())
        deps = AppDependencies(RuntimeEnvironment.getApplication())
        api = NetworkClient.createDriverApi(deps)
        holder = MultiRoleHolder(api, deps)
        client = DriverApiClient(api)
        if (signIn) runBlocking { holder.login("driver@example.test", "secret").getOrThrow() }
    }

    override fun after() {
        runBlocking { deps.clearSession() }
        System.clearProperty(AppDependencies.BASE_URL_PROPERTY)
        stub.stop()
    }
}

/** Lets the main looper run, where the view models' coroutines resume, until [done] holds for the state. */
fun <T> StateFlow<T>.await(done: (T) -> Boolean): T {
    val end = System.currentTimeMillis() + 15_000
    while (!done(value)) {
        check(System.currentTimeMillis() < end) { "Timed out in $value" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    return value
}

/** compose.waitUntil for a condition the screen does not show: lets the main looper run between checks. */
fun ComposeTestRule.waitUntilOnMain(timeoutMillis: Long, condition: () -> Boolean) = waitUntil(timeoutMillis) {
    shadowOf(Looper.getMainLooper()).idle()
    condition()
}

/** Whether any node shows [text] (a substring of its text). */
fun ComposeTestRule.shows(text: String) = onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

/** Signs the seeded driver in on MainActivity's login screen and waits for home. */
fun ComposeTestRule.signInOnLogin() {
    waitUntilOnMain(15_000) { shows("Log In") }
    onNodeWithText("Email").performTextInput("driver@example.test")
    onNodeWithText("Password").performTextInput("secret")
    onNodeWithText("Log In").performClick()
    waitUntilOnMain(15_000) { shows("Nearest Merchants") }
}
