/*
 * Hosts NotificationsScreen in a plain ComponentActivity with an OrderHistoryViewModel on the
 * backend rule's client, wiring its callbacks as the app does. setUp starts the load and waits for
 * notifications, so each test begins on a filled list. The tests then tap and compare both the
 * view model's state and what the backend itself reports.
 */
package notifications

import androidx.activity.ComponentActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewModelScope
import app.ui.ops.AlertStateLambda
import app.ui.ops.OrderHistoryViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.StandInBackend
import testing.waitUntilOnMain

/** The notifications jobs: the real NotificationsScreen, OrderHistoryViewModel and DriverApiClient against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class NotificationsScreenTest {
    @get:Rule
    val backend = StandInBackend()

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Built anew in setUp for every test.
     */
    private lateinit var vm: OrderHistoryViewModel

    /**
     * Reads the backend, not the view model, and keeps the titles of entries whose isRead is 0.
     */
    private fun unreadOnBackend() = runBlocking { backend.client.fetchNotifications().getOrThrow() }.filter { it.isRead == 0 }.map { it.title }

    /** Joined as the app joins them: AppNavHost loads once signed in; NavContentLambda kind 1 passes the state;
     *  a tap is onNotificationSelected's markNotificationRead; "Mark all read" is ViewModelAction 4 (AlertStateLambda 5). */
    @Before
    fun setUp() {
        vm = OrderHistoryViewModel(backend.client)
        compose.setContent {
            val s by vm.uiState.collectAsState()
            // LaunchedEffect(Unit) runs the load once, when the content first composes.
            LaunchedEffect(Unit) { vm.loadNotifications() }
            NotificationsScreen(
                s.loadingRoutes, s.notifications, s.errorMessage, { vm.markNotificationRead(it.id) },
                { vm.viewModelScope.launch(block = AlertStateLambda(5, vm)) }, { vm.markNotificationRead(it.id) }, Modifier,
            )
        }
        // Waiting here means no test starts before the seeded list has arrived.
        compose.waitUntilOnMain(10_000) { vm.uiState.value.notifications.isNotEmpty() }
    }

    @Test
    fun seededNotificationsShowNewestFirstWithTheUnreadMarked() {
        // Takes each title's top edge in the root. The list equals its sorted copy only when the
        // three titles appear top to bottom in this order.
        val tops = listOf("Parking booked", "New trip assigned", "Welcome").map { compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
        assertEquals(tops.sorted(), tops)
        // There is one Mark read button per unread entry, so two entries start unread.
        compose.onAllNodesWithText("Mark read").assertCountEquals(2)
    }

    @Test
    fun tappingANotificationMarksItReadOnTheBackend() {
        compose.onNodeWithText("New trip assigned").performClick()
        // The unread count in state drops from two to one once the tap has been handled.
        compose.waitUntilOnMain(10_000) { vm.uiState.value.notifications.count { it.isRead == 0 } == 1 }
        compose.onAllNodesWithText("Mark read").assertCountEquals(1)
        assertEquals(listOf("Parking booked"), unreadOnBackend())
    }

    @Test
    fun markAllReadLeavesNoneUnreadOnTheBackend() {
        compose.onNodeWithText("Mark all read").performClick()
        // The message is set when mark-all completes, so the backend is read only after that.
        compose.waitUntilOnMain(10_000) { vm.uiState.value.message == "All notifications marked read" }
        assertEquals(emptyList<String>(), unreadOnBackend())
    }
}
