/*
 * Exercises DriverTutorialDialog as a hosted, stateful dialog. The test host keeps show and step
 * in remembered state, and ended records which closing callback fired. One test taps Next until
 * the final step and then finishes; the other skips after one step. Both then check that the
 * dialog is gone and that the recorded outcome is correct.
 */
package app.driver.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DriverTutorialDialogTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Set by the skip or finish callback, and stays null while the dialog is open.
     */
    private var ended: String? = null

    // Hosts the dialog the way AppNavHost does: onNext advances the step, skip and finish hide it.
    private fun showTutorial() {
        compose.setContent {
            var show by remember { mutableStateOf(true) }
            // step starts at 0 while the label reads Step 1, so the number shown is step plus one.
            var step by remember { mutableStateOf(0) }
            if (show) {
                DriverTutorialDialog(
                    step = step,
                    onNext = { step++ },
                    onSkip = { ended = "skip"; show = false },
                    onFinish = { ended = "finish"; show = false }
                )
            }
        }
    }

    @Test
    fun nextStepsThroughToTheEndAndFinishCloses() {
        showTutorial()
        // total is read from DefaultItemList.steps, so the loop follows however many steps that
        // list holds.
        val total = DefaultItemList.steps.size
        // With three steps, the loop sees Step 1 and Step 2 and presses Next twice, which leaves
        // Step 3 of 3 showing.
        for (i in 1 until total) {
            compose.onNodeWithText("Step $i of $total").assertIsDisplayed()
            compose.onNodeWithText("Next").performClick()
        }
        compose.onNodeWithText("Step $total of $total").assertIsDisplayed()
        // On the last step the buttons change to Later and Update Profile, and Update Profile
        // fires onFinish.
        compose.onNodeWithText("Later").assertIsDisplayed()
        compose.onNodeWithText("Update Profile").performClick()
        compose.onNodeWithText("Step $total of $total").assertDoesNotExist()
        assertEquals("finish", ended)
    }

    @Test
    fun skipClosesTheTour() {
        showTutorial()
        // Next is pressed once first, so skipping is checked from a step other than the first.
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText("Skip Tour").performClick()
        compose.onNodeWithText("Skip Tour").assertDoesNotExist()
        assertEquals("skip", ended)
    }
}
