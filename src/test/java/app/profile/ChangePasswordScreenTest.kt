/*
 * Mounts ChangePasswordScreen on RegistrationViewModel state, with the save action given as
 * TripleArgAction(vm, 7). The test signs in on the holder first and fills all three fields. It
 * saves with a wrong current password and waits for the 422 text, then corrects only the current
 * password and saves again. A final login with the new password proves the change reached the
 * backend.
 */
package app.profile

import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.ui.screens.RegistrationViewModel
import app.ui.trips.TripleArgAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandInBackend

/** Change password through ChangePasswordScreen, its save action and RegistrationViewModel against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordScreenTest {
    @get:Rule
    val backend = StandInBackend(signIn = false)
    /**
     * A getter, so it reads the rule's holder when used rather than when the test class is built.
     */
    private val holder get() = backend.holder

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private fun waitFor(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Clears before typing, because performTextInput adds to whatever the field already holds. The
     * node is looked up again after the scroll.
     */
    private fun field(label: String, text: String) {
        compose.onNode(hasSetTextAction() and hasText(label)).performScrollTo().performTextClearance()
        compose.onNode(hasSetTextAction() and hasText(label)).performTextInput(text)
    }

    @Test
    fun aWrongCurrentPasswordIsRefusedAndTheRightOneChangesIt() {
        // Signed in before the view model is built, because this rule has sign-in off.
        runBlocking { holder.login("driver@example.test", "secret").getOrThrow() }
        val vm = RegistrationViewModel(holder)
        compose.setContent {
            val state by vm.state.collectAsState()
            ChangePasswordScreen(state.changePasswordLoading, state.changePasswordMessage, state.changePasswordErrorMessage,
                TripleArgAction(vm, 7), {}, Modifier)
        }
        field("Current Password", "wrong1")
        field("New Password", "better7")
        field("Confirm New Password", "better7")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        waitFor("HTTP 422")
        // Only the current password is retyped; the new and confirm fields keep better7 from the
        // first attempt.
        field("Current Password", "secret")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        waitFor("Password changed.")
        // Logging in with better7 succeeds only if the backend stored the new password.
        assertTrue(runBlocking { holder.login("driver@example.test", "better7") }.isSuccess)
    }
}
