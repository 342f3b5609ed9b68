/*
 * Checks that AppLoadingOverlay draws its loading card on top of existing content without hiding
 * it. A Box stacks a plain Text and the overlay, and both texts must be reported as displayed.
 */
package app.driver.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLoadingOverlayTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun overlayShowsItsLoadingCardOverTheScreen() {
        compose.setContent {
            Box {
                Text("Screen below")
                // Box stacks its children in order, so the overlay is drawn after the text and
                // lies above it.
                AppLoadingOverlay()
            }
        }
        compose.onNodeWithText("Loading...").assertIsDisplayed()
        compose.onNodeWithText("Screen below").assertIsDisplayed()
    }
}
