/*
 * Drives RewardsScreen, RewardTermsScreen and RewardProgramHistoryScreen from one DriverViewModel,
 * switching among them through the screen state instead of navigation. setUp composes the host,
 * refreshes the view model and waits for the 1250-point balance, so every test starts on a loaded
 * rewards screen. The tests cover setting a PIN, redeeming with a wrong and then a right PIN,
 * reading the terms and opening a programme's history. Several tests then check the backend
 * through client.
 */
package app.rewards

import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.lifecycle.viewModelScope
import app.ui.trips.LoadDataJob
import kotlinx.coroutines.launch
import testing.StandInBackend

/**
 * The rewards jobs through RewardsScreen, DriverViewModel and the client against the
 * stand-in. The screen gets the view model's functions as the route glue binds them.
 */
// A tall screen, so the whole lazy list is composed.
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class RewardsScreenTest {
    @get:Rule
    val backend = StandInBackend()
    /**
     * A getter, so it reads the rule's client when used, after the rule has set up.
     */
    private val client get() = backend.client

    private lateinit var vm: DriverViewModel
    /**
     * Read during composition, so changing its value recomposes the host onto another screen.
     */
    private val screen = mutableStateOf("rewards")

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun setUp() {
        vm = DriverViewModel(client)
        compose.setContent {
            val state by vm.uiState.collectAsState()
            when (screen.value) {
                "rewards" -> RewardsScreen(state, vm::refresh, vm::setPin, vm::transfer, { screen.value = "terms" }, { id ->
                    vm.viewModelScope.launch(block = LoadDataJob(vm, id.toLong(), null, 2))
                    screen.value = "history"
                }, Modifier)
                "terms" -> RewardTermsScreen(state.terms!!, { screen.value = "rewards" }, Modifier)
                else -> RewardProgramHistoryScreen(state, { screen.value = "rewards" }, Modifier)
            }
        }
        vm.refresh()
        waitFor("1250 points")
    }

    private fun waitFor(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun click(text: String) {
        waitFor(text)
        compose.onNodeWithText(text).performClick()
    }

    private fun field(label: String, text: String) {
        waitFor(label)
        // Clears before typing, because text input is added to what the field already holds.
        compose.onNode(hasSetTextAction() and hasText(label)).performTextClearance()
        compose.onNode(hasSetTextAction() and hasText(label)).performTextInput(text)
    }

    @Test
    fun setPinRefusesAMismatchThenSavesIt() {
        field("4–6 digit PIN", "1234")
        // 1235 differs from 1234, so saving must show the mismatch message.
        field("Confirm PIN", "1235")
        click("Set PIN")
        waitFor("The two PINs do not match.")
        field("Confirm PIN", "1234")
        click("Set PIN")
        waitFor("Rewards PIN saved.")
        // The saved PIN is confirmed on the backend through hasPin.
        assertEquals(true, runBlocking { client.fetchRewards().getOrThrow().wallet.hasPin })
    }

    private fun redeem(points: String, pin: String) {
        click("Redeem from Driver Rewards")
        field("Points", points)
        field("Rewards PIN", pin)
        waitFor("I have read and agree")
        // onNode fails unless exactly one toggleable node exists, so this ticks the agreement
        // checkbox.
        compose.onNode(isToggleable()).performClick()
        click("Redeem")
    }

    @Test
    fun transferWithAWrongPinKeepsTheBalanceAndTheRightPinMovesPoints() {
        field("4–6 digit PIN", "4321")
        field("Confirm PIN", "4321")
        click("Set PIN")
        // The wallet is read again after the save; once it has the PIN the card goes.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Set a Rewards PIN")).fetchSemanticsNodes().isEmpty() }
        redeem("200", "9999")
        waitFor("HTTP 422")
        // The refused transfer leaves the backend balance at 1250 points.
        assertEquals(1250, runBlocking { client.fetchRewards().getOrThrow().wallet.pointsBalance })
        waitFor("1250 points")
        // The message banner shifts the unkeyed list items, so the form starts again empty.
        redeem("200", "4321")
        waitFor("200 points transferred")
        // 1250 minus 200 is 1050, the balance shown after the transfer.
        waitFor("1050 points")
    }

    @Test
    fun termsShowTheirSections() {
        click("Fuel Rewards Terms and Conditions")
        waitFor("Transfers")
        waitFor("A transfer needs your Rewards PIN")
    }

    @Test
    fun aNetworkProgrammeOpensItsHistory() {
        waitFor("Highway Fuel Rewards")
        // Opening the history starts LoadDataJob; the checks below wait for its loaded entries.
        click("View transaction history")
        waitFor("Opening balance")
        waitFor("credit 300")
    }
}
