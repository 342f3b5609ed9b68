/*
 * Shows the profile route's content from ComposeLambda for a RegistrationViewModel whose profile
 * is already loaded, with a hand-built result registry in place of the photo picker. The tests
 * edit fields, press Save Changes and wait for the resulting message. They then read the profile
 * back from the StandInBackend to see what was stored. The three cases are a successful save, a
 * blank name that is refused, and a picked photo file that does not exist.
 */
package app.profile

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.core.app.ActivityOptionsCompat
import java.io.File
import app.ui.nav.ComposeLambda
import app.ui.screens.RegistrationViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandInBackend
import testing.await
import testing.shows

/** Edit profile through the profile route's content (ComposeLambda kind 4 → ProfileScreen) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {
    @get:Rule
    val backend = StandInBackend()

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /** The profile route's content; the photo picker answers with [picked]. */
    private fun showProfile(picked: Uri? = null) {
        val vm = RegistrationViewModel(backend.holder)
        // Waits for the profile, so the form opens with its fields already filled.
        vm.state.await { it.profile != null }
        val registry = object : ActivityResultRegistry() {
            override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                // Any launch returns picked, which is null by default, straight to the launcher
                // callback without starting an activity.
                dispatchResult(requestCode, picked)
            }
        }
        val owner = object : ActivityResultRegistryOwner { override val activityResultRegistry = registry }
        compose.setContent {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides owner) {
                ComposeLambda(vm, {}, {}, vm.state.collectAsState(), 4)(PaddingValues(), currentComposer, 0)
            }
        }
    }

    private fun scrollTo(node: SemanticsMatcher) = compose.onNode(hasScrollToNodeAction()).performScrollToNode(node)

    /**
     * Clears the field, then types. With empty text it only clears, which is how the blank name is
     * entered.
     */
    private fun field(label: String, text: String) {
        val node = hasSetTextAction() and hasText(label)
        scrollTo(node)
        compose.onNode(node).performTextClearance()
        if (text.isNotEmpty()) compose.onNode(node).performTextInput(text)
    }

    private fun save(expect: String) {
        scrollTo(hasText("Save Changes"))
        compose.onNodeWithText("Save Changes").performClick()
        // The message cards sit at the top of the list, above the fields scrolled to.
        compose.waitUntil(15_000) { runCatching { scrollTo(hasText(expect)) }.isSuccess }
    }

    @Test
    fun savedFieldsAreWhatTheBackendThenHolds() {
        showProfile()
        field("Surname", "Mokoena")
        field("Vehicle Registration", "CA 123-456")
        save("Profile updated successfully")
        // Read from the backend rather than the form, so the assertions see what was actually
        // stored.
        val profile = runBlocking { backend.holder.fetchDriverProfile().getOrThrow() }
        assertEquals("Mokoena", profile.surname)
        assertEquals("CA 123-456", profile.vehicleRegistration)
    }

    @Test
    fun aBlankNameIsRefusedBeforeAnythingIsSent() {
        showProfile()
        // Taken before editing, to compare against the name after the refused save.
        val before = runBlocking { backend.holder.fetchDriverProfile().getOrThrow() }
        field("Name", "")
        save("Name and surname are required")
        // The name on the backend is unchanged after the refused save.
        assertEquals(before.name, runBlocking { backend.holder.fetchDriverProfile().getOrThrow() }.name)
    }

    @Test
    fun aPickedPhotoThatCannotBeReadShowsTheImageError() {
        // A Uri for a file that is never created in the cache directory, so reading the picked
        // image fails.
        showProfile(Uri.fromFile(File(compose.activity.cacheDir, "missing.png")))
        compose.onNodeWithText("Change Photo").performClick()
        compose.waitUntil(15_000) { compose.shows("Unable to process selected image") }
    }
}
