/*
 * Drives DriverScaffold with every callback wired to a recorder, so each test taps controls and
 * then compares the recorded names in tap order. showScaffold must run before any node lookup,
 * because it sets the content. The calls list belongs to the test instance, and JUnit builds a new
 * instance for each test, so recordings never carry over. One test covers the bottom tabs; the
 * other covers the header buttons, the badges and the avatar menu.
 */
package app.driver.ui

import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DriverScaffoldTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Names of the handlers in the order they fired. The assertions compare the whole list, so a
     * missing, extra or duplicate call fails.
     */
    private val calls = mutableListOf<String>()

    private fun showScaffold(sosActive: Boolean = false) {
        // Builds a handler that appends its label. Apart from bell, cart and sos, each label
        // matches the on-screen text the tests click, so a click on a text expects that same
        // string.
        fun h(name: String): () -> Unit = { calls += name }
        compose.setContent {
            // Trips is the selected tab, yet the first test still expects a tap on it to call
            // onTrips.
            DriverScaffold(
                name = "JD", profileImageUrl = null, selected = ScreenRoute.Trips,
                onHome = h("Home"), onRoutes = h("Routes"), onServices = h("Services"),
                onMerchants = h("Merchants"), onOrders = h("Orders"), onTrips = h("Trips"),
                onSettingsClick = h("Settings"), onEditClick = h("Edit Profile"), onSyncClick = h("Sync"),
                onAboutClick = h("About"), onProfileClick = h("Profile"),
                onNotificationsClick = h("bell"), onCartClick = h("cart"),
                cartCount = 4, notificationCount = 120,
                onSwitchRoleClick = h("Switch to Merchant"), onPrivacyClick = h("Privacy Policy"),
                onSosClick = h("sos"), sosActive = sosActive,
                onSupportClick = h("Support Chat"), onLogoutClick = h("Logout")
            ) { Text("screen body") }
        }
    }

    @Test
    fun sixTabsShowAndEachTapCallsItsHandler() {
        showScaffold()
        compose.onNodeWithText("screen body").assertIsDisplayed()
        val tabs = listOf("Home", "Routes", "Services", "Merchants", "Orders", "Trips")
        for (tab in tabs) {
            // Each tab is tapped once, in list order, so calls must equal tabs exactly.
            compose.onNodeWithText(tab).assertIsDisplayed().performClick()
        }
        assertEquals(tabs, calls)
    }

    @Test
    fun headerControlsAndAvatarMenuCallTheirHandlers() {
        val menu = listOf(
            "Profile", "Edit Profile", "Sync", "Settings", "About",
            "Support Chat", "Switch to Merchant", "Privacy Policy", "Logout"
        )
        // With sosActive true, the SOS button carries the cancel description that the lookup below
        // uses.
        showScaffold(sosActive = true)
        compose.onNodeWithContentDescription("Haulmate Logo").assertIsDisplayed()
        // While an alert is active the SOS button offers to cancel it.
        compose.onNodeWithContentDescription("SOS Active \u2014 tap to cancel").performClick()
        // The bell and cart carry no description; their badges (count capped at 99+) mark them.
        compose.onNodeWithText("99+").performClick()
        compose.onNodeWithText("4").performClick()
        for (entry in menu) {
            // The menu is reopened for every entry, because choosing an entry closes it.
            compose.onNodeWithContentDescription("Open profile menu").performClick()
            // Scrolls first so that entries lower in the menu are brought on screen before the
            // click.
            compose.onNodeWithText(entry).performScrollTo().performClick()
            // Each entry closes the menu before it calls its handler.
            compose.onNodeWithText("Privacy Policy").assertDoesNotExist()
        }
        // The three header taps come first, followed by the menu entries in the order they were
        // chosen.
        assertEquals(listOf("sos", "bell", "cart") + menu, calls)
    }
}
