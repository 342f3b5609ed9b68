/*
 * Exercises the discovery screens with a real ServicesViewModel on the backend rule's client. Each
 * screen is hosted in a plain ComponentActivity, with callbacks built from the app's own lambda
 * classes or from lists the test records into. Most tests start from loaded(), which calls load
 * and waits until categories, listings and merchant locations have all arrived. Detail loads start
 * by launching the load effect or continuation directly in the view model's scope, because no
 * LaunchedEffect is composed here. Assertions wait on the view model's state through await, then
 * check both that state and the rendered nodes.
 */
package ui.discovery

import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.ui.nav.CartItemMapper
import app.ui.nav.StateUpdater
import app.ui.nav.ViewModelActions
import app.ui.nav.ViewModelLoadEffect
import com.ralvevio.driverapp.domain.model.CartItem
import com.ralvevio.driverapp.domain.model.ServiceListing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandInBackend
import testing.await

/** The discovery jobs: real screens, ServicesViewModel and DriverApiClient against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryScreensTest {
    @get:Rule
    val backend = StandInBackend()
    /**
     * A getter, since the rule fills client only in before().
     */
    private val client get() = backend.client

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /** The screen's vertical list (the category chips scroll sideways). */
    private val list = SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)

    /**
     * Forwards to the shared StateFlow.await, which idles the main looper every 10 ms and fails
     * after 15 seconds with the last state in its message.
     */
    private fun ServicesViewModel.await(done: (DiscoveryUiState) -> Boolean) = state.await(done)

    /** The detail screens' load effect as LaunchedEffect runs it (a Java suspend lambda). */
    @Suppress("UNCHECKED_CAST")
    private fun effect(e: ViewModelLoadEffect) = e as suspend CoroutineScope.() -> Unit

    /** A model whose first load (categories, listings, merchant locations) has come back. */
    private fun loaded() = ServicesViewModel(client).also { vm ->
        vm.load()
        // All three must be non-empty, so a test never starts with only part of the first load
        // applied.
        vm.await { it.categories.isNotEmpty() && it.listings.isNotEmpty() && it.merchantLocations.isNotEmpty() }
    }

    private fun showDiscovery(vm: ServicesViewModel, onOpen: (Long) -> Unit = {}, onAdd: (ServiceListing) -> Unit = {}) =
        compose.setContent {
            val s by vm.state.collectAsState()
            // The callbacks are the app's own StateUpdater and ViewModelActions objects bound to
            // this model, each with the kind number the app passes. onOpen and onAdd default to
            // doing nothing.
            DiscoveryScreen(
                s.loading, s.loadingMoreListings, s.hasMoreListings, s.categoriesLoading, s.categories, s.listings,
                s.selectedCategoryId, s.query, s.errorMessage, StateUpdater(vm, 0)::invoke, ViewModelActions(vm, 0)::invoke,
                StateUpdater(vm, 1)::invoke, ViewModelActions(vm, 1)::invoke, ViewModelActions(vm, 2)::invoke, onOpen, onAdd, Modifier,
            )
        }

    @Test
    fun browseCategoriesAndListingsThenLoadMore() {
        val vm = loaded()
        showDiscovery(vm)
        compose.onNodeWithText("Fuel & Energy").assertExists()
        compose.onNodeWithText("AdBlue 20 L").assertExists()
        // Load More sits below the first page, so the vertical list is scrolled to it first.
        compose.onNode(list).performScrollToNode(hasText("Load More"))
        compose.onNodeWithText("Load More").performClick()
        // The first page holds 10 listings; after Load More the model reports no further pages and
        // holds 12.
        assertEquals(12, vm.await { !it.hasMoreListings }.listings.size)
        compose.onNode(list).performScrollToNode(hasText("Oil change"))
    }

    @Test
    fun searchAndCategoryFilterTheListingsAndClearBringsThemBack() {
        val vm = loaded()
        showDiscovery(vm)
        compose.onNode(hasSetTextAction()).performTextInput("pie")
        compose.onNode(hasSetTextAction()).performImeAction()
        // Typing alone does not search; the IME action submits the query, which is expected to
        // leave only listing 507.
        assertEquals(listOf(507L), vm.await { it.listings.size == 1 }.listings.map { it.id })
        compose.onNodeWithText("Coffee and pie").assertExists()
        compose.onNodeWithContentDescription("Clear").performClick()
        // Clearing empties the query and brings back the 10 listings of the first page.
        vm.await { it.query.isEmpty() && it.listings.size == 10 }
        compose.onNodeWithText("Tyres & Repairs").performClick()
        // Every listing in the filtered 5 carries only category id 2, so the flattened id set is
        // exactly {2}.
        assertEquals(setOf(2), vm.await { it.listings.size == 5 }.listings.flatMap { l -> l.categories.map { it.id } }.toSet())
        compose.onNodeWithText("Tyre rotation").assertExists()
        compose.onNodeWithText("Hot shower").assertDoesNotExist()
    }

    @Test
    fun addToCartFromTheListTurnsTheListingIntoOneCartItem() {
        val vm = loaded()
        val cart = mutableListOf<CartItem>()
        // CartItemMapper with kind 0 turns the tapped listing into a CartItem and hands it to the
        // lambda, which records it.
        showDiscovery(vm, onAdd = CartItemMapper({ item: Any? -> cart.add(item as CartItem) }, 0)::invoke)
        compose.onNode(list).performScrollToNode(hasText("Diesel 50ppm"))
        // Index 0 is the first Add to Cart button, which the assertion ties to the first listing
        // in state.
        compose.onAllNodes(hasText("Add to Cart"))[0].performClick()
        val first = vm.state.value.listings.first()
        // The expected item copies the first listing's fields plus ZAR and 1. The !! calls fail
        // the test if that listing lacks a title or a numeric price.
        assertEquals(listOf(CartItem(first.id, first.title!!, first.priceNumeric!!, "ZAR", first.businessName, first.merchantId, first.locationId, first.locationName, 1)), cart)
    }

    @Test
    fun merchantsListGroupsBranchesSearchesAndOpensMerchantOrBranch() {
        val vm = loaded()
        // The home map's unpaged list (refresh, LoadCategoriesContinuation 1) holds every branch.
        assertEquals(4, vm.await { it.dashboardLocations.isNotEmpty() }.dashboardLocations.size)
        val opened = mutableListOf<String>()
        compose.setContent {
            val s by vm.state.collectAsState()
            merchantsScreen(s.merchantLocationsLoading, s.loadingMoreMerchantLocations, s.hasMoreMerchantLocations,
                s.merchantLocations, s.errorMessage, { opened += "merchant/$it" }, { opened += "location/$it" },
                ViewModelActions(vm, 3)::invoke, Modifier)
        }
        compose.onNodeWithText("Karoo Truck Stop").assertExists()
        compose.onNodeWithText("Laingsburg Depot").assertExists()
        compose.onNode(hasSetTextAction()).performTextInput("harrismith")
        // The search keeps only entries matching harrismith, so Karoo Truck Stop drops out.
        compose.onNodeWithText("Karoo Truck Stop").assertDoesNotExist()
        compose.onNodeWithText("Harrismith Stop").performClick()
        compose.onNodeWithText("Highveld Fleet Services").performClick()
        // The branch tap comes first, then the merchant name, so the recorded order is location
        // 304 then merchant 202.
        assertEquals(listOf("location/304", "merchant/202"), opened)
    }

    @Test
    fun listingDetailShowsTheListingAndAddsItToTheCart() {
        val vm = loaded()
        // Nothing in this content launches the load, so the effect for listing 501 is started in
        // the model's scope directly.
        vm.viewModelScope.launch(block = effect(ViewModelLoadEffect(vm, 501L, null, 1)))
        val added = mutableListOf<List<Any>>()
        compose.setContent {
            val s by vm.state.collectAsState()
            ListingDetailScreen(s.listingLoading, s.currentListing, s.errorMessage, {},
                { id, title, price, merchant -> added += listOf(id, title, price, merchant) }, Modifier)
        }
        vm.await { it.currentListing != null }
        compose.onNodeWithText("Diesel 50ppm").assertExists()
        compose.onNodeWithText("Karoo Truck Stop").assertExists()
        compose.onNodeWithText("Add to Cart").performClick()
        // Add to Cart leads to a further Add step, and the recorded call is expected after it with
        // id, title, price and merchant name.
        compose.onNodeWithText("Add").performClick()
        assertEquals(listOf(listOf(501L, "Diesel 50ppm", 21.45, "Karoo Truck Stop")), added)
    }

    @Test
    fun merchantDetailShowsTheChosenBranchsServices() {
        val vm = loaded()
        vm.viewModelScope.launch(block = effect(ViewModelLoadEffect(vm, 202L, null, 0)))
        // first throws if branch 304 was not among the loaded locations.
        val branch = vm.state.value.merchantLocations.first { it.id == 304L }
        val selected = mutableListOf<Long>()
        compose.setContent {
            val s by vm.state.collectAsState()
            MerchantDetailScreen(s.merchantLoading, s.currentMerchant, branch, s.errorMessage, { selected += it.id }, null, Modifier)
        }
        vm.await { it.currentMerchant != null }
        compose.onNodeWithText("Harrismith Stop").assertExists()
        compose.onNode(list).performScrollToNode(hasText("Truck wash"))
        // Truck wash must be reachable in the list, while Wheel alignment must not appear for this
        // branch.
        compose.onNodeWithText("Wheel alignment").assertDoesNotExist()
        compose.onNode(list).performScrollToNode(hasText("Select"))
        compose.onAllNodes(hasText("Select"))[0].performClick()
        // The first Select button belongs to listing 511.
        assertEquals(listOf(511L), selected)
    }

    @Test
    fun locationViewListsTheBranchsServicesAndLeadsToItsMerchant() {
        val vm = loaded()
        val location = vm.state.value.merchantLocations.first { it.id == 302L }
        // The continuation serves directly as the launch block and loads the branch's merchant.
        // The !! fails if the location has no merchant id.
        vm.viewModelScope.launch(block = LoadDetailsContinuation(vm, location.merchantId!!, null, 1))
        val opened = mutableListOf<String>()
        compose.setContent {
            val s by vm.state.collectAsState()
            // The screen receives only the merchant's listings at this branch, which is why Hot
            // shower is expected to be absent.
            val here = s.currentMerchant?.listings.orEmpty().filter { it.locationId == location.id }
            LocationViewScreen(s.merchantLoading, location, here, s.errorMessage, { opened += "listing/$it" },
                { opened += "merchant/$it" }, {})
        }
        vm.await { it.currentMerchant != null }
        compose.onNodeWithText("Secure overnight parking").assertExists()
        compose.onNodeWithText("Hot shower").assertDoesNotExist()
        compose.onNodeWithText("View merchant").performClick()
        compose.onNode(list).performScrollToNode(hasText("Coffee and pie"))
        compose.onNodeWithText("Coffee and pie").performClick()
        // View merchant records merchant 201 before the listing tap records 507.
        assertEquals(listOf("merchant/201", "listing/507"), opened)
    }

    @Test
    fun aFailedDetailLoadShowsTheServersMessage() {
        val vm = loaded()
        // Id 999 is expected to make the detail load fail.
        vm.viewModelScope.launch(block = LoadDetailsContinuation(vm, 999, null, 0))
        compose.setContent {
            val s by vm.state.collectAsState()
            ListingDetailScreen(s.listingLoading, s.currentListing, s.errorMessage, {}, { _, _, _, _ -> }, Modifier)
        }
        // Waits for the load to finish with an error set, not just for an error to appear.
        val failed = vm.await { !it.listingLoading && it.errorMessage != null }
        assertEquals(null, failed.currentListing)
        // The screen must show the same message the model holds.
        compose.onNodeWithText(failed.errorMessage!!).assertExists()
    }
}
