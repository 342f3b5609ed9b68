/*
 * Drives MainActivity under Robolectric from the login screen through the avatar menu into the
 * account, wallet, fuel-network, fuel-order, rewards and settings screens, and checks each by the
 * text it shows. The backend rule runs outside the compose rule, so it is ready before the
 * activity launches, and the tests sign in through the login UI themselves. The helpers build on
 * one another: waitFor polls for text and scrolls lazy lists to it, click waits and then fires the
 * click action of the first clickable match, and menu opens the profile menu and taps an entry.
 * Several tests first set up state through backend.client or backend.stub, then check what the
 * screens show or what the backend holds afterwards.
 */
package app.ui.nav

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.ralvevio.driverapp.MainActivity
import com.ralvevio.driverapp.domain.model.FuelNetworkOrderCreateRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver
import testing.StandInBackend
import testing.shows
import testing.signInOnLogin
import testing.waitUntilOnMain

/**
 * Fuel networks, rewards, fuel orders and provider wallets through MainActivity against the
 * stand-in, entered from the avatar menu as a driver would.
 */
@RunWith(RobolectricTestRunner::class)
class FuelAreasMenuTest {
    /**
     * With order 0 this rule is the outer one, so its setup runs before the compose rule launches
     * MainActivity and its teardown runs after it. With signIn = false the app starts at login,
     * which is why every test calls signIn() first.
     */
    @get:Rule(order = 0) val backend = StandInBackend(signIn = false)
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    /** Waits until [text] shows, scrolling a lazy list to it where the list has not composed it yet. */
    private fun waitFor(text: String) = try {
        // The right side of || runs only while the text is missing, so a scroll is tried on each
        // poll until the text appears or 15 000 ms pass.
        compose.waitUntilOnMain(15_000) { compose.shows(text) || scrollTo(text) }
    } catch (e: Throwable) {
        // Any failure, including the timeout, becomes an AssertionError that carries the full
        // semantics tree of every root at unlimited depth, so the message shows what was on screen
        // instead.
        throw AssertionError("No $text in " + compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE), e)
    }

    /**
     * Tries each scrollable container in turn. A list with no child matching the text throws, and
     * runCatching turns that into false. any stops at the first list whose scroll brings the text
     * into view. The match is by substring, so waiting for "Litres: " also finds a longer line
     * that starts with it.
     */
    private fun scrollTo(text: String): Boolean {
        val lists = compose.onAllNodes(hasScrollToNodeAction())
        return lists.fetchSemanticsNodes().indices.any { i ->
            runCatching { lists[i].performScrollToNode(hasText(text, substring = true)) }.isSuccess && compose.shows(text)
        }
    }

    /** Signs in on MainActivity's login and waits for the header to show the driver's initials. */
    private fun signIn() {
        compose.signInOnLogin()
        waitFor("TM")
    }

    private fun click(text: String) {
        waitFor(text)
        // This match is exact text plus a click action, unlike waitFor's substring match. Only the
        // first such node is used.
        val node = compose.onAllNodes(hasText(text) and hasClickAction())[0]
        // Scrolling is best effort because performScrollTo throws for a node with no scrollable
        // parent. The click is sent as the OnClick semantics action, which works whether or not
        // the node is on screen.
        runCatching { node.performScrollTo() }
        node.performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun menu(entry: String) {
        compose.onNodeWithContentDescription("Open profile menu").performSemanticsAction(SemanticsActions.OnClick)
        // onLast takes the last clickable match. When the current screen already shows the entry's
        // text, for example "Change Password" as a title, this picks the menu's entry only if the
        // menu comes later in the tree.
        compose.onAllNodes(hasText(entry) and hasClickAction()).onLast().performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
    }

    /** A diesel order of 10 litres on Highway Fuel's first branch, placed as the create form places it. */
    private fun placeOrder() = runBlocking {
        // Network 1, branch 11, 10.000 litres of diesel paid by wallet. getOrThrow fails the test
        // if the backend rejects the order, and the returned order gives the later steps its id,
        // reference and voucher.
        backend.client.createFuelNetworkOrder(1, FuelNetworkOrderCreateRequest(11, "diesel", "10.000", "wallet")).getOrThrow().order
    }

    @Test fun theAvatarMenuOpensEachArea() {
        signIn()
        // Each pair is a menu entry and a text its screen shows. All entries run in one signed-in
        // session, and the menu is reopened from whichever screen the previous entry left open.
        for ((entry, shown) in listOf("Account" to "Personal Information", "Wallets" to "Roadside Diesel Supply",
                "Fuel Orders" to "Retry", "Fuel Networks" to "Highway Fuel", "My Rewards" to "Fuel Rewards",
                "Change Password" to "Change Password", "Incident Report" to "Report an incident",
                // The settings route, last: it has no header.
                "Emergency Contacts" to "Emergency Contacts")) {
            menu(entry)
            waitFor(shown)
        }
    }

    @Test fun aTappedFuelNetworkOpens() {
        signIn()
        menu("Fuel Networks")
        click("Highway Fuel")
        waitFor("Receiving bank accounts (masked)")
    }

    @Test fun rewardsHistoryAndTermsOpen() {
        signIn()
        menu("My Rewards")
        click("View transaction history")
        waitFor("Opening balance")
        // onBackPressed must run on the main thread. Going back returns to the rewards screen so
        // that the terms link can be clicked.
        compose.activity.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        click("Fuel Rewards Terms and Conditions")
        waitFor("A transfer needs your Rewards PIN")
    }

    @Test fun theCreateFormPlacesAFuelOrder() {
        signIn()
        menu("Fuel Networks")
        click("Highway Fuel")
        click("New order")
        // The branches either show at once or sit behind a "Load branches" button. The wait
        // accepts either case, and the button is clicked only when it is present.
        compose.waitUntilOnMain(15_000) { compose.shows("Load branches") || compose.shows("Highway Fuel Beaufort West") }
        if (compose.shows("Load branches")) click("Load branches")
        click("Highway Fuel Beaufort West")
        // Fields are found by their label text. The first match is taken as the field.
        compose.onAllNodes(hasText("Amount"))[0].performTextInput("10")
        compose.onAllNodes(hasText("Vehicle plate"))[0].performTextInput("CA 123-456")
        click("Create order")
        // Polls the backend until the form's submission has landed. single() then also checks that
        // exactly one order exists. The typed "10" must come back as "10.000" requested litres.
        compose.waitUntilOnMain(15_000) { runBlocking { backend.client.fetchFuelNetworkOrders(1) }.getOrThrow().orders.isNotEmpty() }
        val order = runBlocking { backend.client.fetchFuelNetworkOrders(1) }.getOrThrow().orders.single()
        assertEquals("10.000", order.requestedLitres)
    }

    @Test fun aCompletedOrderShowsItsReceiptAndTakesADispute() {
        signIn()
        val order = placeOrder()
        // Completing the order on the backend is what makes the receipt and the dispute form
        // available.
        backend.stub.completeNetworkOrder(order.id)
        menu("Fuel Networks")
        click("Highway Fuel")
        click("Recent orders")
        click(order.orderReference!!)
        click("View receipt")
        // Substring wait for the receipt's litre line.
        waitFor("Litres: ")
        compose.onAllNodes(hasText("Reason"))[0].performTextInput("Short-filled by 5 litres")
        click("Submit dispute")
        // The submitted dispute reason is shown back with a "Reason: " prefix.
        waitFor("Reason: Short-filled by 5 litres")
    }

    @Test fun theFuelOrderDetailShowsItsVoucherAndEvents() {
        signIn()
        val order = placeOrder()
        menu("Fuel Orders")
        click(order.orderReference!!)
        // The order placed by placeOrder must carry a voucher with a number. Otherwise !! fails
        // the test.
        waitFor(order.voucher!!.number!!)
        waitFor("Fuel Partner")
        waitFor("Events")
        waitFor("Accepted")
    }

    /**
     * Gives this test a fixed 411 by 891 dp screen instead of the runner's default.
     */
    @Config(qualifiers = "w411dp-h891dp")
    @Test fun fuelCanBeOrderedAfterARefund() {
        signIn()
        menu("Wallets")
        click("Roadside Diesel Supply")
        waitFor("Request a refund")
        val amounts = compose.onAllNodes(hasText("Amount (ZAR)"))
        // More than one "Amount (ZAR)" field can be on screen here. The last one is taken as the
        // refund form's.
        amounts[amounts.fetchSemanticsNodes().size - 1].performTextInput("10")
        click("Request refund")
        click("Confirm")
        waitFor("Request saved.")
        // Order fuel is enabled again once the wallet's records have reloaded.
        compose.waitUntilOnMain(15_000) { compose.onAllNodes(hasText("Order fuel") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        click("Order fuel")
        waitFor("Diesel 50ppm (bulk)")
        // Picks the first selectable node inside the dialog that opened with the fuel listings.
        compose.onAllNodes(isSelectable() and hasAnyAncestor(isDialog()))[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.onAllNodes(hasText("Litres"))[0].performTextInput("20")
        compose.onAllNodes(hasText("Vehicle registration"))[0].performTextInput("CA 123-456")
        // The first Buy has no vehicle description, so it must be refused with the validation
        // message. The second Buy, after the description is typed, must produce a voucher.
        click("Buy")
        waitFor("Choose a fuel listing and enter your vehicle's registration and description.")
        compose.onAllNodes(hasText("Vehicle description"))[0].performTextInput("White Isuzu bakkie")
        click("Buy")
        waitFor("Fuel voucher")
        waitFor("Token: ")
        waitFor("PIN: ")
        // Substring wait. Any text containing this prefix satisfies it.
        waitFor("SUP-")
    }

    @Test fun aPickedPdfIsSentAsProofOfPayment() {
        val proof = Uri.parse("content://proof.test/eft.pdf")
        val bytes = "%PDF-1.4 proof".toByteArray()
        // Registers a content provider for the proof.test authority so the resolver reports
        // application/pdf for the URI. Queries, inserts, deletes and updates return null or 0.
        ShadowContentResolver.registerProviderInternal("proof.test", object : ContentProvider() {
            override fun onCreate() = true
            override fun getType(uri: Uri): String? = "application/pdf"
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
            override fun insert(uri: Uri, values: ContentValues?) = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        // The shadow resolver hands these bytes to whoever opens the URI. holdsUpload later checks
        // that the same bytes reached the backend.
        shadowOf(compose.activity.contentResolver).registerInputStream(proof, bytes.inputStream())
        signIn()
        menu("Wallets")
        click("Highway Fuel")
        waitFor("Refund requests")
        // Selects the first selectable option on the wallet screen before the top-up amount is
        // typed.
        compose.onAllNodes(isSelectable())[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.onAllNodes(hasText("Amount (ZAR)"))[0].performTextInput("300")
        click("Request top-up")
        click("Confirm")
        waitFor("Account: 62004321")
        click("Upload proof of payment")
        // The system picker hands the picked document back.
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        compose.activity.runOnUiThread {
            // Delivers RESULT_OK with the document's URI as the data, on the UI thread as the
            // activity expects.
            shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(proof))
        }
        waitFor("Proof of payment received.")
        assertTrue(backend.stub.holdsUpload(bytes))
    }
}
