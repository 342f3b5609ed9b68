package ui.settings

import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.ui.nav.ScreenLambda
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandInBackend

/** SOS contacts on the settings route (jobs 67, 68): its content, ScreenLambda variant 2, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule
    val backend = StandInBackend()

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private fun waitFor(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun aContactSavedIsWhatTheBackendThenHolds() {
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, "settings") { composable("settings") { entry -> ScreenLambda(2, backend.client, nav).invoke(this, entry, currentComposer, 0) } }
        }
        waitFor("Contact 5")
        compose.onNode(hasSetTextAction() and hasText("Name 2")).performScrollTo().performTextInput("Thandi")
        compose.onNode(hasSetTextAction() and hasText("Phone 2")).performScrollTo().performTextInput("+27 82 555 0101")
        compose.onNodeWithText("Save Contacts").performScrollTo().performClick()
        waitFor("SOS contacts saved.")
        val saved = runBlocking { backend.client.fetchSosContacts().getOrThrow() }.contacts.orEmpty()
        assertEquals(listOf(Triple(2, "Thandi", "+27 82 555 0101")), saved.map { Triple(it.position, it.name, it.phone) })
    }
}
