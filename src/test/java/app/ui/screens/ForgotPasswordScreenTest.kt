/*
 * Renders the forgot-password route's content on its own, inside AnimatedContent so the lambda
 * gets the scope it takes as its receiver. It then checks both the email check message and the
 * generic success message. send() clears the only text field before typing, so each call tests
 * just the address it is given.
 */
package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.rememberNavController
import app.ui.nav.CartItemLambda
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Forgot password through the forgot-password route's content: CartItemLambda → ForgotPasswordScreen. */
// Tall enough that the whole card, send button included, is on screen.
@Config(qualifiers = "w360dp-h800dp")
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * onNode needs exactly one editable field on screen. Clearing first keeps the second address
     * from being appended to the first.
     */
    private fun send(email: String) {
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput(email)
        compose.onNodeWithText("Send Reset Link").performClick()
    }

    @Test
    fun anAddressWithoutAtGetsTheCheckMessageAndAValidOneTheGenericSuccess() {
        compose.setContent {
            val nav = rememberNavController()
            // Both holders start null, so neither text is on screen before the first send.
            val message = remember { mutableStateOf<String?>(null) }
            val error = remember { mutableStateOf<String?>(null) }
            // The route's content as AppNavGraph registers it: navController, message, error, kind 1.
            AnimatedContent(Unit) { CartItemLambda(nav, message, error, 1).invoke(this, null, currentComposer, 0) }
        }
        // With no @ in the address, the check rejects it.
        send("driver.example.test")
        compose.onNodeWithText("Enter a valid email address.").assertExists()
        send("driver@example.test")
        compose.onNodeWithText("If that email exists, a reset link has been sent.").assertExists()
        // The earlier error is gone once a valid address has been sent.
        compose.onNodeWithText("Enter a valid email address.").assertDoesNotExist()
    }
}
