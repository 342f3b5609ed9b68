/*
 * Drives the trip screens with a real TripViewModel whose DriverApiClient talks to the backend
 * from the rule. Each test then checks both what the UI shows and what the backend holds
 * afterwards. Each test composes one or more screens directly, wiring their callbacks to the view
 * model or to the named submit actions launched in viewModelScope. setUp makes a fresh view model
 * and resolves the id of the trip with load reference LD-1001, which most tests act on. Waiting is
 * done by polling either the node tree or the view model's uiState. Results are confirmed by
 * fetching the trip detail back from the client.
 */
package app.ui.trips

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.ui.nav.DocumentSubmitLambda
import app.ui.nav.PodUploadSubmitAction
import app.ui.nav.TripSubmitAction
import com.ralvevio.driverapp.domain.model.GpsData
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.StandInBackend
import testing.waitUntilOnMain
import trips.UploadDocumentContent

/** The trip jobs: screens with TripViewModel and DriverApiClient, joined as the routes join them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TripScreensTest {
    /**
     * Default arguments; the tests below use the client without any sign-in step of their own.
     */
    @get:Rule
    val backend = StandInBackend()
    private val deps get() = backend.deps
    private val client get() = backend.client

    /**
     * Recreated in setUp, so no view-model state carries over between tests.
     */
    private lateinit var vm: TripViewModel
    private var tripId = 0L

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun setUp() {
        // Built before any content is set. Tests that need data call loadTrip, loadHistory or
        // loadActiveTrips themselves after setContent.
        vm = TripViewModel(client)
        // The id is looked up by load reference LD-1001 rather than fixed, and getOrThrow fails
        // setup if that trip is absent.
        tripId = runBlocking { client.fetchTripByLoadRef("LD-1001").getOrThrow().id }
    }

    /**
     * Substring match, so a longer text containing the words also counts. Gives up after 10
     * seconds.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Polls the view model's state, not the screen, for conditions no single node shows.
     */
    private fun waitUntil(done: (TripUiState) -> Boolean) = compose.waitUntilOnMain(10_000) { done(vm.uiState.value) }

    /**
     * Fresh trip detail from the backend, used to confirm what a screen action stored.
     */
    private fun detail() = runBlocking { client.fetchTripDetail(tripId).getOrThrow() }

    /**
     * Runs callbacks in viewModelScope, so the click handler returns at once and the tests wait
     * for the result separately.
     */
    private fun launch(block: suspend (kotlinx.coroutines.CoroutineScope) -> Unit) { vm.viewModelScope.launch(block = block) }

    /** The file picker answers with a small file, as GetContent would. */
    @Composable
    private fun WithPickedFile(content: @Composable () -> Unit) {
        // The file is written again on every composition; each pick returns its file URI.
        val file = File(compose.activity.cacheDir, "scan.pdf").apply { writeText("%PDF-1.4 scan") }
        val registry = remember {
            // Every launch is answered at once with the file's URI through dispatchResult, so no
            // picker activity starts.
            object : ActivityResultRegistry() {
                override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                    dispatchResult(requestCode, Uri.fromFile(file))
                }
            }
        }
        val owner = remember { object : ActivityResultRegistryOwner { override val activityResultRegistry = registry } }
        // Launchers created inside content take their registry from this owner, so file picks in
        // the screens reach the registry above.
        CompositionLocalProvider(LocalActivityResultRegistryOwner provides owner, content = content)
    }

    @Test
    fun tripsListShowsTheSeededTripAndATapOpensItsDetail() {
        compose.setContent {
            val state by vm.uiState.collectAsState()
            // Local flag: the list shows until a trip is tapped, and the tap both loads that trip
            // and switches to the detail screen.
            var opened by remember { mutableStateOf(false) }
            if (!opened) {
                TripsScreen(state.loading, state.trips, state.activeTrip, state.tripsEnabled, state.canCreateTrips, state.driverType,
                    state.tripsMessage, state.message, state.error, { vm.loadHistory() }, {}, { id -> vm.loadTrip(id); opened = true }, {}, Modifier)
            } else {
                TripDetailScreen(state.loading, state.selectedTripDetail, state.isSubmitting, state.error, state.message,
                    {}, {}, {}, {}, {}, {}, {}, {}, Modifier)
            }
        }
        // Nothing is listed until history is loaded.
        vm.loadHistory()
        waitFor("LD-1001")
        // With the trip list loaded, the New trip button is enabled.
        compose.onNodeWithText("New trip").assertIsEnabled()
        compose.onNodeWithText("LD-1001").performClick()
        // The customer name appears once loadTrip has filled selectedTripDetail.
        waitFor("Cape Produce Co")
        compose.onNodeWithText("Start journey").assertIsEnabled()
    }

    @Test
    fun tripsTurnedOffShowOnlyTheMessageCardWithItsDefault() {
        // Snapshot state created outside composition; assigning it below recomposes the screen.
        var message by mutableStateOf<String?>(null)
        compose.setContent {
            // Trips are off (tripsEnabled false) and no message is set.
            TripsScreen(false, emptyList(), null, false, false, null, message, null, null, {}, {}, {}, {}, Modifier)
        }
        // With message null, the card shows its default text and the lookup control is absent.
        compose.onNodeWithText("Trip management is not available for this account.").assertExists()
        compose.onNodeWithText("Find trip by load reference").assertDoesNotExist()
        message = "Ask your fleet manager."
        compose.onNodeWithText("Ask your fleet manager.").assertExists()
        compose.onNodeWithText("Trip management is not available for this account.").assertDoesNotExist()
    }

    @Test
    fun findByLoadReferenceOpensTheTripOrShowsTheServersAnswer() {
        compose.setContent {
            val state by vm.uiState.collectAsState()
            TripsScreen(state.loading, state.trips, state.activeTrip, state.tripsEnabled, state.canCreateTrips, state.driverType,
                state.tripsMessage, state.message, state.error, { vm.loadHistory() }, {}, {},
                { ref -> launch { TripActionContinuation(vm, ref, null, 1)(it) } }, Modifier)
        }
        compose.onNodeWithText("Find trip by load reference").performClick()
        compose.onNodeWithText("Load reference").performTextInput("LD-404")
        // For an unknown reference, the server's answer is shown as text.
        compose.onNodeWithText("Find").performClick()
        waitFor("No trip has load reference LD-404.")
        // The field still holds LD-404. Replacing it with lower-case ld-1001 still finds trip
        // LD-1001.
        compose.onNodeWithText("LD-404").performTextReplacement("ld-1001")
        compose.onNodeWithText("Find").performClick()
        // Success means the detail for LD-1001 is selected and no error remains.
        waitUntil { it.selectedTripDetail?.trip?.loadReference == "LD-1001" && it.error == null }
    }

    @Test
    fun startJourneyThenCompleteTripReachTheBackend() {
        compose.setContent {
            val state by vm.uiState.collectAsState()
            // Two callbacks go to TripActionSuspend with the same arguments except the last one.
            // The rest are no-ops.
            TripDetailScreen(state.loading, state.selectedTripDetail, state.isSubmitting, state.error, state.message, {},
                { launch(TripActionSuspend(vm, tripId, null, {}, null, 1)) }, {}, {}, {}, {}, {},
                { launch(TripActionSuspend(vm, tripId, null, {}, null, 0)) }, Modifier)
        }
        vm.loadTrip(tripId)
        // Start journey shows only once the detail has loaded.
        waitFor("Start journey")
        compose.onNodeWithText("Start journey").performClick()
        waitFor("Complete trip")
        // After the start, the backend reports LD-1001 as the active trip.
        assertEquals("LD-1001", runBlocking { client.fetchActiveTrip().getOrThrow()?.loadReference })
        compose.onNodeWithText("Complete trip").performClick()
        waitFor("Trip completed.")
        // The backend's status code, not just the on-screen message, confirms completion.
        assertEquals("completed", detail().trip.currentStatusCode)
    }

    @Test
    fun createTripNeedsTheRequiredFieldsAndShowsTheServersRefusal() {
        compose.setContent {
            val state by vm.uiState.collectAsState()
            CreateTripScreen(state.isSubmitting, state.error, state.canCreateTrips,
                { request -> launch(ActionContinuation(vm, request, null, null, 1)) }, {}, Modifier)
        }
        // Loads history before the form is used; the wait only confirms the form is on screen.
        vm.loadHistory()
        waitFor("Load reference")
        val values = listOf("LD-2001", "Harbour Foods", "Durban Port", "Pietermaritzburg Depot", "Frozen fish")
        // Fields whose labels contain " *" are filled in screen order with the five values. The
        // required date field is not among the first five and stays empty.
        values.forEachIndexed { i, v -> compose.onAllNodesWithText(" *", substring = true)[i].performTextInput(v) }
        compose.onNodeWithText("Create Trip").performScrollTo().performClick()
        // The form names the missing field instead of creating the trip.
        waitFor("Required: Estimated delivery date")
        compose.onNodeWithText("Estimated delivery date (yyyy-MM-dd) *").performTextInput("2026-12-20")
        compose.onNodeWithText("Create Trip").performScrollTo().performClick()
        // Creation selects the new trip's detail in state.
        waitUntil { it.selectedTripDetail?.trip?.loadReference == "LD-2001" }
        // The backend holds the new trip with the typed customer.
        assertEquals("Harbour Foods", runBlocking { client.fetchTripByLoadRef("LD-2001").getOrThrow().customerName })
        // The same load reference again: the server refuses and its message is shown.
        compose.onNodeWithText("Create Trip").performScrollTo().performClick()
        waitFor("A trip with load reference LD-2001 already exists.")
    }

    @Test
    fun statusUpdateOffersTheLookedUpStatusesAndSavesTheChoice() {
        // The trip is started first so it is in_transit, the current status passed to the screen.
        runBlocking { client.startJourney(tripId, null).getOrThrow() }
        compose.setContent {
            val state by vm.uiState.collectAsState()
            UpdateStatusScreen(state.isSubmitting, state.statuses, "in_transit", null, state.error,
                { code, notes -> launch(SubmitActionCoroutine(vm, code, notes, null, tripId) {}) }, {}, Modifier)
        }
        // Reached from the trip's detail, which is loaded.
        vm.loadTrip(tripId)
        vm.loadActiveTrips()
        // Waits for the trip detail and all three lookup lists, filled by loadTrip and
        // loadActiveTrips.
        waitUntil { it.selectedTripDetail != null && it.statuses.isNotEmpty() && it.documentTypes.isNotEmpty() && it.expenseCategories.isNotEmpty() }
        compose.onNodeWithText("New status").performClick()
        // The label is read from the loaded statuses, so the test does not depend on its wording.
        val atDelivery = vm.uiState.value.statuses.first { it.code == "at_delivery" }.label
        compose.onNodeWithText(atDelivery).performClick()
        compose.onNodeWithText("Notes").performTextInput("Gate 4")
        compose.onNodeWithText("Update status").performClick()
        // Stops on either outcome; the next line then makes an error fail the test.
        waitUntil { it.message == "Status updated." || it.error != null }
        assertEquals(null, vm.uiState.value.error)
        val detail = detail()
        assertEquals("at_delivery", detail.trip.currentStatusCode)
        // The notes land on the last status event.
        assertEquals("Gate 4", detail.statusEvents.last().notes)
    }

    @Test
    fun documentPodAndSignatureUploadsReachTheTrip() {
        // Started so the trip is in transit before the document, POD and signature are sent.
        runBlocking { client.startJourney(tripId, null).getOrThrow() }
        // A bare controller with no graph, only passed to the submit actions.
        val nav = NavHostController(RuntimeEnvironment.getApplication())
        // Stays null: no GPS fix is ever given to the POD or signature actions.
        val gps = mutableStateOf<GpsData?>(null)
        // Selects which screen the one composition shows: 0 document, 1 POD, anything else
        // signature.
        val screen = mutableStateOf(0)
        compose.setContent {
            val state by vm.uiState.collectAsState()
            val context = compose.activity
            WithPickedFile {
                when (screen.value) {
                    0 -> UploadDocumentContent(state.isSubmitting, state.documentTypes, state.message,
                        DocumentSubmitLambda(vm, context, tripId, nav), {}, Modifier)
                    1 -> UploadPodScreen(state.isSubmitting, state.documentTypes, state.lastPodResult, state.error,
                        PodUploadSubmitAction(vm, context, tripId, gps, nav), {}, {}, Modifier)
                    else -> SignaturePadScreen(state.isSubmitting, state.error, TripSubmitAction(vm, context, tripId, gps, nav, 0), {}, Modifier)
                }
            }
        }
        vm.loadTrip(tripId)
        vm.loadActiveTrips()
        waitUntil { it.selectedTripDetail != null && it.documentTypes.isNotEmpty() }
        // The registry answers Choose file with scan.pdf before Upload is tapped.
        compose.onNodeWithText("Choose file").performClick()
        compose.onNodeWithText("Upload").performClick()
        // Ends on success or any error; the document list at the end shows which.
        waitUntil { it.message == "Document uploaded." || it.error != null }

        screen.value = 1
        compose.onNodeWithText("Choose file").performClick()
        compose.onNodeWithText("Upload").performClick()
        // No GPS fix came with the POD, so the server flags it.
        waitFor("This POD was flagged for a location check.")
        // After the POD, the backend has the trip as delivered.
        assertEquals("delivered", detail().trip.currentStatusCode)

        screen.value = 2
        // Lets the signature pad compose before the swipe is drawn.
        compose.waitForIdle()
        // A swipe from the centre, 80 px right and 40 px down, draws a stroke to submit.
        compose.onRoot().performTouchInput { swipe(center, center + Offset(80f, 40f)) }
        compose.onNodeWithText("Submit").performClick()
        // The backend is polled until all three uploads are on the trip.
        compose.waitUntilOnMain(10_000) { detail().documents.size == 3 }
        // Type codes appear in upload order: document, POD, then signature.
        assertEquals(listOf("delivery_note", "pod", "customer_signature"), detail().documents.map { it.documentTypeCode })
    }

    @Test
    fun anExpenseIsSavedAndTheFundsScreenSetsItAgainstTheFunds() {
        compose.setContent {
            val state by vm.uiState.collectAsState()
            val detail = state.selectedTripDetail
            // Shows the expense form until the message reads "Expense submitted.", then switches
            // to the funds screen for the same trip.
            if (state.message != "Expense submitted.") {
                AddExpenseScreen(state.isSubmitting, state.expenseCategories, detail?.fundsSummary.orEmpty(),
                    detail?.expenseSummary.orEmpty(), null, state.error,
                    { form, receipt -> launch(SubmitActionCoroutine(vm, compose.activity, tripId, form, receipt) {}) }, {}, Modifier)
            } else if (detail != null) {
                FundsReconciliationScreen(detail.fundsSummary, detail.expenseSummary, {}, Modifier)
            }
        }
        // loadActiveTrips brings the expense categories, and loadTrip brings the funds and expense
        // summaries.
        vm.loadActiveTrips()
        vm.loadTrip(tripId)
        waitUntil { it.expenseCategories.isNotEmpty() && it.selectedTripDetail != null }
        compose.onNodeWithText("Amount").performTextInput("350.50")
        compose.onNodeWithText("Merchant").performTextInput("Engen Beaufort West")
        // Matches the control whose label contains Submit.
        compose.onNodeWithText("Submit", substring = true).performScrollTo().performClick()
        // The trip reloads after the expense, so the spent total shows once it is back.
        waitFor("ZAR 350.50")
        // The funds total is shown beside the spent total.
        compose.onNodeWithText("ZAR 5000.00").assertExists()
        // Exactly one expense is on the trip, with the merchant as its supplier name.
        assertEquals("Engen Beaufort West", detail().expenses.single().supplierName)
    }

    @Test
    fun aRejectedSessionMarksTheStateExpiredWithoutAMessage() {
        // With the session cleared, the next request is rejected.
        runBlocking { deps.clearSession() }
        vm.loadHistory()
        waitUntil { it.sessionExpired }
        // Expiry is signalled by the flag alone, with no error text and loading cleared.
        assertEquals(null, vm.uiState.value.error)
        assertTrue(!vm.uiState.value.loading)
        // Acknowledging the expiry resets the flag.
        vm.onSessionExpiredHandled()
        assertTrue(!vm.uiState.value.sessionExpired)
    }
}
