/*
 * Drives MainActivity end to end under Robolectric against the backend from the rule at order 0.
 * The activity starts signed out, so each test first passes the login screen. Tests sign in
 * through the shared helper, tap nodes found by text or content description, and poll with
 * waitUntilOnMain, which idles the main looper between checks. Some checks read the app's stored
 * session or query the backend through the rule's client rather than the screen.
 */
package com.ralvevio.driverapp

import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandInBackend
import testing.shows
import testing.signInOnLogin
import testing.waitUntilOnMain

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Order 0 makes this rule wrap the compose rule, so the backend is running and its base URL
     * property is set before MainActivity launches. signIn = false leaves no session, so the
     * activity opens on login.
     */
    @get:Rule(order = 0) val backend = StandInBackend(signIn = false)
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun shows(t: String) = compose.shows(t)

    @Test fun signedOutStartShowsLoginAndSigningInThereOpensHome() = signIn()

    private fun signIn() = compose.signInOnLogin()

    @Test fun logoutInTheAvatarMenuShowsLoginAndClearsTheSession() {
        signIn()
        compose.onNodeWithContentDescription("Open profile menu").performClick()
        compose.onNodeWithText("Logout").performScrollTo().performClick()
        // The access token is a flow, so first() inside runBlocking reads its current value. The
        // wait needs both the login text and an empty session.
        compose.waitUntilOnMain(15_000) { shows("Log In") && runBlocking { backend.deps.accessToken.first() } == null }
    }

    @Test fun aDeepLinkToARouteOutsideTheGraphLeavesHomeShowing() {
        // The extra is set on the activity's intent before sign-in. The test passes as long as
        // signInOnLogin still reaches the home text.
        compose.activity.intent.putExtra("deep_link_route", "no-such-route")
        signIn()
    }

    @Test fun sosSendsAnAlertTheStandInHoldsAndTappingAgainCancelsIt() {
        val app = compose.activity.application
        // Granting fine location and seeding a last known GPS fix on the shadow location manager
        // gives the app a location when SOS is pressed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(
            LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = -26.2; longitude = 28.04 })
        signIn()
        compose.onNodeWithContentDescription("Emergency SOS").performClick()
        compose.waitUntilOnMain(15_000) { shows("Alert sent. Help is on the way.") }
        // The alert is checked on the backend, not only on screen: fetchSosActive must report it
        // active.
        assertTrue(runBlocking { backend.client.fetchSosActive() }.getOrThrow().active)
        compose.onNodeWithContentDescription("SOS Active \u2014 tap to cancel").performClick()
        compose.waitUntilOnMain(15_000) { !runBlocking { backend.client.fetchSosActive() }.getOrThrow().active }
    }

    @Test fun theMenuAndTheTabsOpenTheirScreens() {
        signIn()
        compose.onNodeWithContentDescription("Open profile menu").performClick()
        compose.onNodeWithText("Profile").performClick()
        compose.waitUntilOnMain(15_000) { shows("Personal Information") }
        compose.onNodeWithText("Orders").performClick()
        compose.waitUntilOnMain(15_000) { shows("No orders yet") }
        compose.onNodeWithContentDescription("Open profile menu").performClick()
        compose.onNodeWithText("Settings").performClick()
        compose.waitUntilOnMain(15_000) { shows("Emergency Contacts") }
    }
}
