package com.ralvevio.driverapp

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandInBackend
import testing.waitUntilOnMain

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule(order = 0) val backend = StandInBackend(signIn = false)
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun shows(t: String) = compose.onAllNodes(hasText(t, substring = true)).fetchSemanticsNodes().isNotEmpty()

    @Test fun signedOutStartShowsLoginAndSigningInThereOpensHome() {
        compose.waitUntilOnMain(15_000) { shows("Log In") }
        compose.onNodeWithText("Email").performTextInput("driver@example.test")
        compose.onNodeWithText("Password").performTextInput("secret")
        compose.onNodeWithText("Log In").performClick()
        compose.waitUntilOnMain(15_000) { shows("Nearest Merchants") }
    }
}
