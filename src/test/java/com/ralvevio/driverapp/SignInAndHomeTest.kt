package com.ralvevio.driverapp

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.StandInBackend
import testing.shows
import testing.signInOnLogin
import testing.waitUntilOnMain

/** What a new driver meets from MainActivity's login screen: sign-in, home, profile, the tour and SOS. */
@RunWith(RobolectricTestRunner::class)
class SignInAndHomeTest {
    @get:Rule(order = 0) val backend = StandInBackend(signIn = false)
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun shows(t: String) = compose.shows(t)

    private fun waitFor(t: String) = compose.waitUntilOnMain(15_000) { shows(t) }

    @Test fun signingInOnLoginLoadsTheHomeSheetServicesAndMerchants() {
        compose.signInOnLogin()
        waitFor("Beaufort West Main")
        compose.onNodeWithText("Services").performClick()
        waitFor("Diesel 50ppm")
        compose.onNodeWithText("Merchants").performClick()
        waitFor("Highveld Fleet Services")
    }

    /** Hands the Google sign-in activity the code started the result Google's service would give. */
    private fun googleResult(data: Intent) {
        waitFor("Log In")
        compose.onNodeWithText("Sign in with Google", substring = true).performClick()
        compose.waitForIdle()
        val activity = shadowOf(compose.activity)
        // The activity also asked for the notification permission; that request is passed over.
        val started = generateSequence { activity.nextStartedActivityForResult }
            .first { it.intent.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        activity.receiveResult(started.intent, Activity.RESULT_OK, data)
    }

    // A phone-sized screen: on Robolectric's default one the login screen's Google button lies below its edge.
    @Config(qualifiers = "w411dp-h891dp")
    @Test fun googleFailureShowsItsMessage() {
        googleResult(Intent().putExtra("googleSignInStatus", Status(CommonStatusCodes.NETWORK_ERROR)))
        waitFor("Network error during Google sign-in. Check internet and try again.")
    }

    @Config(qualifiers = "w411dp-h891dp")
    @Test fun aGoogleAccountSignsInThroughAuthGoogle() {
        // The account as the library parcels it, built by its own factory from its JSON form.
        val account = GoogleSignInAccount.zab(
            """{"id":"g-1","tokenId":"google-id-token-1","email":"g1@example.test","expirationTime":4102444800,""" +
                """"obfuscatedIdentifier":"g-1","grantedScopes":["email"]}"""
        )
        googleResult(Intent().putExtra("googleSignInStatus", Status.RESULT_SUCCESS).putExtra("googleSignInAccount", account))
        waitFor("Nearest Merchants")
        // The stand-in made the Google driver's account for that token and signed it in.
        val profile = runBlocking { backend.holder.fetchDriverProfile() }.getOrThrow()
        assertEquals("Google Driver", "${profile.name} ${profile.surname}")
    }

    @Test fun theHomeMerchantsTabAndBellOpenTheirScreens() {
        compose.signInOnLogin()
        compose.onNodeWithText("Merchants").performClick()
        waitFor("Highveld Fleet Services")
        compose.onNodeWithText("Home").performClick()
        waitFor("Nearest Merchants")
        // The bell is the header button with the unread count (the seeded driver has two unread).
        compose.waitUntilOnMain(15_000) { compose.onAllNodes(hasClickAction() and hasText("2")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasClickAction() and hasText("2")).performClick()
        waitFor("Karoo Truck Stop has parking ready for you tonight.")
    }

    @Test fun profileChangePasswordConfirmOpensTheChangePasswordScreen() {
        compose.signInOnLogin()
        compose.onNodeWithContentDescription("Open profile menu").performClick()
        compose.onNodeWithText("Profile").performClick()
        waitFor("Personal Information")
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Change Password"))
        compose.onNodeWithText("Change Password").performClick()
        compose.onNodeWithText("Confirm").performClick()
        waitFor("Update your account password while you are signed in.")
    }

    @Test fun aFinishedTourDoesNotShowOnTheNextStart() {
        compose.signInOnLogin()
        waitFor("Skip Tour")
        compose.onNodeWithText("Skip Tour").performClick()
        val profileId = runBlocking { backend.holder.fetchDriverProfile() }.getOrThrow().id
        compose.waitUntilOnMain(15_000) { runBlocking { backend.deps.tutorialCompleted(profileId).first() } }
        // The activity starts again: a new composition reads the stored flag.
        compose.activityRule.scenario.recreate()
        waitFor("Nearest Merchants")
        compose.waitForIdle()
        assertFalse(shows("Skip Tour"))
    }

    @Test fun anAlertActiveOnTheStandInShowsAfterSignIn() {
        waitFor("Log In")
        runBlocking {
            backend.holder.login("driver@example.test", "secret").getOrThrow()
            backend.client.submitSos(-26.2, 28.04).getOrThrow()
            backend.deps.clearSession()
        }
        compose.signInOnLogin()
        compose.waitUntilOnMain(15_000) {
            compose.onAllNodes(androidx.compose.ui.test.hasContentDescription("SOS Active \u2014 tap to cancel"))
                .fetchSemanticsNodes().isNotEmpty()
        }
    }
}
