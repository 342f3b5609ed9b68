/*
 * Runs jobs through MainActivity under Robolectric on a 411 by 900 dp screen. Each test signs in
 * on the login screen, then changes or reads backend data through the rule's client around the UI
 * steps. Where a test saves data, it checks the result both on screen and on the backend itself.
 */
package com.ralvevio.driverapp

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.ralvevio.driverapp.domain.model.SosContact
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.StandInBackend
import testing.shows
import testing.signInOnLogin
import testing.waitUntilOnMain

/** Jobs whose first-commit coroutine bodies came into the build, through MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h900dp")
class MergedBodiesTest {
    /**
     * Order 0 starts the backend and sets its base URL before the compose rule launches the
     * activity, and signIn = false opens it on login.
     */
    @get:Rule(order = 0) val backend = StandInBackend(signIn = false)
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    /** A notification the stand-in adds while the driver is away shows as a snackbar when the app loads the list again (the next sign-in). */
    @Test fun aNotificationAddedOnTheStandInShowsAsASnackbar() {
        compose.signInOnLogin()
        // getOrThrow fails the test at once if the backend rejects the alert, so a later missing
        // snackbar points at the app rather than at the setup.
        runBlocking { backend.client.submitSos(-26.2, 28.04).getOrThrow() }
        compose.onNodeWithContentDescription("Open profile menu").performClick()
        compose.onNodeWithText("Logout").performClick()
        compose.signInOnLogin()
        // This wait allows 30 seconds, longer than the others, to cover the second sign-in plus
        // the reload that brings the snackbar.
        compose.waitUntilOnMain(30_000) { compose.shows("SOS sent") }
    }

    /** Settings loads the contacts the backend holds into their slots (LoadDataSuspend), takes an edit (DispatchLambda kind 11) and saves it (TripActionContinuation). */
    @Test fun settingsShowsTheHeldContactsAndSavesAnEdit() {
        compose.signInOnLogin()
        // The contact is held at position 3 before Settings opens; the screen is expected to place
        // it in the third slot, whose phone field carries the text Phone 3.
        runBlocking { backend.client.saveSosContacts(listOf(SosContact(3, "Sipho", "+27 82 555 0303"))).getOrThrow() }
        compose.onNodeWithContentDescription("Open profile menu").performClick()
        compose.onNodeWithText("Settings").performClick()
        compose.waitUntilOnMain(15_000) { compose.shows("Sipho") }
        val phone = compose.onNode(hasSetTextAction() and hasText("Phone 3"))
        // The field is cleared first because performTextInput inserts into the existing text
        // rather than replacing it.
        phone.performScrollTo().performTextClearance()
        phone.performTextInput("+27 82 555 0404")
        compose.onNodeWithText("Save Contacts").performScrollTo().performClick()
        compose.waitUntilOnMain(15_000) { compose.shows("SOS contacts saved.") }
        val held = runBlocking { backend.client.fetchSosContacts().getOrThrow() }.contacts.orEmpty()
        // Only the position 3 contact with the new phone may come back, so the assertion fails if
        // the save also stores entries for the empty slots.
        assertEquals(listOf(Triple(3, "Sipho", "+27 82 555 0404")), held.map { Triple(it.position, it.name, it.phone) })
    }

    /** The trips route finds a trip by its load reference (DispatchLambda kind 4) and completes it (ActionLambda kind 2). */
    @Test fun theTripsRouteFindsATripByLoadReferenceAndCompletesIt() {
        compose.signInOnLogin()
        compose.onNodeWithText("Trips").performClick()
        compose.waitUntilOnMain(30_000) { compose.shows("Find trip by load reference") && compose.shows("LD-1001") }
        compose.onNodeWithText("Find trip by load reference").performClick()
        // The reference is typed in lower case while the list shows LD-1001, so the find step is
        // expected to match it regardless of case.
        compose.onNode(hasSetTextAction() and hasText("Load reference")).performTextInput("ld-1001")
        compose.onNodeWithText("Find").performClick()
        compose.waitUntilOnMain(30_000) { compose.shows("Start journey") }
        // The journey is started first; Complete trip only appears after that, which the next wait
        // checks.
        compose.onNodeWithText("Start journey").performScrollTo().performClick()
        compose.waitUntilOnMain(30_000) { compose.shows("Complete trip") }
        compose.onNodeWithText("Complete trip").performScrollTo().performClick()
        // Completion is confirmed by the trip's status code on the backend, looked up with the
        // upper-case reference.
        compose.waitUntilOnMain(30_000) { runBlocking { backend.client.fetchTripByLoadRef("LD-1001").getOrThrow() }.currentStatusCode == "completed" }
    }
}
