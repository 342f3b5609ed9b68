/*
 * Runs MainActivity end to end against the StandInBackend with sign-in off, so each test first
 * signs in through the login screen. openProfile reaches the profile through the avatar menu, and
 * askToDelete scrolls to the delete action and waits for its prompt. One test confirms the
 * deletion and checks that the backend then refuses the same login. The other checks the
 * statistics card and that cancelling keeps the account usable.
 */
package app.profile

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.ralvevio.driverapp.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandInBackend
import testing.shows
import testing.signInOnLogin
import testing.waitUntilOnMain

/** The profile's Account Statistics and Account Actions: deleting the account, and keeping it. */
@RunWith(RobolectricTestRunner::class)
class AccountActionsTest {
    /**
     * Order 0 starts the backend rule before the activity rule launches MainActivity.
     */
    @get:Rule(order = 0) val backend = StandInBackend(signIn = false)
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun openProfile() {
        compose.signInOnLogin()
        compose.onNodeWithContentDescription("Open profile menu").performClick()
        compose.onNodeWithText("Profile").performClick()
        compose.waitUntilOnMain(15_000) { compose.shows("Personal Information") }
    }

    /**
     * Scrolls the container that has a scroll-to action until node is composed and visible.
     */
    private fun scrollTo(node: SemanticsMatcher) = compose.onNode(hasScrollToNodeAction()).performScrollToNode(node)

    private fun askToDelete() {
        scrollTo(hasText("Delete Account"))
        compose.onNodeWithText("Delete Account").performClick()
        compose.waitUntilOnMain(15_000) { compose.shows("Do you want to delete your account?") }
    }

    /**
     * Signs in on the holder directly, outside the UI, to test whether the credentials still work.
     */
    private fun signInOnStandIn() = runBlocking { backend.holder.login("driver@example.test", "secret") }

    @Test fun deletingTheAccountAndConfirmingShowsLoginAndTheDriverCanNoLongerSignIn() {
        openProfile()
        askToDelete()
        compose.onNodeWithText("Confirm").performClick()
        compose.waitUntilOnMain(15_000) { compose.shows("Log In") }
        // After deletion the login fails with the same message a wrong password gets.
        assertEquals("Invalid email or password.", signInOnStandIn().exceptionOrNull()?.message)
    }

    @Test fun theStatisticsShowTheDriverAndCancellingTheDeletionKeepsTheAccount() {
        openProfile()
        val id = runBlocking { backend.holder.fetchDriverProfile().getOrThrow() }.id
        scrollTo(hasText("Driver ID"))
        // The Driver ID is zero-padded to four digits, so an id of 7 is shown as #0007.
        assertTrue(compose.shows("#%04d".format(id)))
        askToDelete()
        compose.onNodeWithText("Cancel").performClick()
        // Waits for the prompt to go before checking that the account action is still there.
        compose.waitUntilOnMain(15_000) { !compose.shows("Do you want to delete your account?") }
        assertTrue(compose.shows("Delete Account"))
        assertTrue(signInOnStandIn().isSuccess)
    }
}
