/*
 * Holds one function object that stands in for many different Compose callbacks, with caseIndex
 * choosing which one runs. Each call unpacks the three captured values and the three call
 * arguments for that case. It then either draws a card or screen through the given Composer or, in
 * case 10, starts an incident report submission. The composable cases follow one pattern: check
 * the changed flags, skip the group when nothing relevant changed and the composer is skipping,
 * and otherwise open an optional trace section. They then cache callbacks in the composer's
 * remembered slots and hand state fields plus those callbacks to a screen composable. The captured
 * values are untyped, so each case casts them and a mismatch throws ClassCastException when the
 * object is invoked.
 */
package app.ui.trips

import android.content.Context
import android.location.Location
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ralvevio.driverapp.domain.model.ExpenseCurrencyRow
import com.ralvevio.driverapp.domain.model.FuelNetwork
import com.ralvevio.driverapp.domain.model.FuelOrder
import com.ralvevio.driverapp.domain.model.FundsCurrencyRow
import com.ralvevio.driverapp.domain.model.Trip
import com.ralvevio.driverapp.domain.model.TripDetailPayload
import com.ralvevio.driverapp.domain.model.TripRoute
import com.ralvevio.driverapp.domain.model.TripStop
import app.core.DistanceComparator
import melvolin.FuelOrderUiState
import melvolin.MelvoLinController
import melvolin.MelvoLinListScreen
import app.profile.ChangePasswordScreen
import app.ui.actions.LifecycleDispatcher
import app.ui.nav.ClickActionLambda
import app.ui.nav.MelvoLinLoader
import app.ui.nav.LongValueAction
import app.ui.nav.ProfileNavigationAction
import app.ui.nav.RouteNavigationAction
import app.ui.nav.RouteNavigationAction2
import app.ui.nav.ScreenLambda
import app.ui.nav.StateUpdateHandler
import app.ui.nav.ViewModelActions
import app.ui.ops.CartOrderGroup
import app.ui.ops.OrderNoteField
import app.ui.ops.OperationsUiState
import app.ui.ops.OrderHistoryViewModel
import app.ui.ops.RouteDetailComposables
import app.ui.ops.SubmitReportCoroutine
import app.ui.ops.borderColor
import app.ui.ops.secondaryTextColor
import app.ui.screens.AuthUiState
import app.ui.screens.RegistrationViewModel
import kotlinx.coroutines.launch
import ui.discovery.DiscoveryUiState
import ui.discovery.ListingDetailScreen
import ui.discovery.SelectImageAction
import ui.discovery.ServicesViewModel
import ui.discovery.imageBorderColor
import ui.discovery.merchantsScreen
import ui.discovery.selectedImageBorderColor
import ui.fuelnetwork.FuelNetworkOrderCreateScreen
import ui.fuelnetwork.FuelNetworkUiState
import ui.fuelnetwork.WalletViewModel
import ui.fuelnetwork.fuelNetworksListScreen
import java.util.Locale

/**
 * Implements a three-argument Kotlin function so that one instance can be passed wherever a
 * content lambda or a three-value action is expected. The meaning of the arguments depends on
 * caseIndex: for drawing cases the second is the Composer and the third the changed flags.
 */
class ScreenContent : (Any?, Any?, Any?) -> Any? {

    /**
     * General constructor used for every case except 1. The first two parameters arrive in the
     * order (second, first), but each is stored in the field with the matching name, so callers
     * must pass them by that mapping and not by position.
     */
    constructor(second: Any?, first: Any?, third: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.capturedSecond = second
        this.capturedFirst = first
        this.capturedThird = third
    }

    /**
     * Builds the planned-route card directly with caseIndex fixed at 1. The typed parameters match
     * the casts that case 1 performs on the captured fields, so this path cannot construct a
     * mismatched instance.
     */
    constructor(first: TripRoute, second: Trip, third: List<*>) {
        this.caseIndex = 1
        this.capturedFirst = first
        this.capturedSecond = second
        this.capturedThird = third
    }

    /**
     * Chooses the branch in invoke: 0 to 11 select a named case, and any other value falls through
     * to the cart order card. It is fixed at construction, so one instance always renders the same
     * thing.
     */
    @JvmField
    val caseIndex: Int
    /**
     * The three captured values carry a different type in each case, such as a NavController, a
     * view model, a State or a Context. They are read only through casts inside invoke.
     */
    @JvmField
    val capturedFirst: Any?
    @JvmField
    val capturedSecond: Any?
    @JvmField
    val capturedThird: Any?

    /**
     * Draws a composable body with the composer this function object was invoked with.
     */
    private fun compose(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * Draws a horizontally scrolling strip of 60 dp thumbnails for case 11. It reads the image
     * list, Context and selected index from the captured fields and ignores its first argument. It
     * always returns Unit.
     */
    private fun renderImageStrip(
        first: Any?,
        second: Any?,
        third: Any?
    ): Any {
        // The list elements are later cast to String one by one, so any non-String entry throws
        // only when that thumbnail is reached. The selected index state is read as a Number, so it
        // may hold any numeric boxed type.
        val imageUrls = capturedSecond as List<*>
        val context = capturedFirst as Context
        val selectedIndex = capturedThird as MutableState<*>
        val composer = second as Composer
        val flags = third as Int

        // If the flags mark the inputs as unchanged and the composer is currently skipping, the
        // whole group is skipped and the previous thumbnails stay on screen.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    562176528, flags, -1,
                    "com.ralvevio.driverapp.ui.discovery.ListingDetailScreen.<anonymous>.<anonymous>.<anonymous> (ListingDetailScreen.kt:139)"
                )
            }
            compose(composer) {
            // rememberScrollState(0) keeps the scroll offset across recompositions, starting at
            // the left edge. Its position inside the composable matters because remembered slots
            // are matched by call order.
            val scrollModifier = Modifier.fillMaxWidth().background(Color.White).horizontalScroll(rememberScrollState(0))
            val spacing = 8f
            Row(scrollModifier.padding(spacing.dp), Arrangement.spacedBy(spacing.dp), Alignment.Top) {
            // An empty list draws an empty padded white row. Each thumbnail is built from its URL
            // with a crossfade request, so images fade in as Coil loads them.
            imageUrls.forEachIndexed { index, url ->
                val request = ImageRequest.Builder(context).data(url as String).crossfade(true).build()
                // The accessibility label is one-based, so index 0 is announced as "Image 1" and
                // index 3 as "Image 4".
                val description = "Image " + (index + 1)
                val cornerRadius = 6f
                // The selected image gets a thicker, highlighted border
                val borderModifier = Modifier.size(60.dp).clip(RoundedCornerShape(cornerRadius.dp)).border(
                    (if (index == (selectedIndex.value as Number).toInt()) 2f else 1f).dp,
                    if (index == (selectedIndex.value as Number).toInt()) {
                        selectedImageBorderColor
                    } else {
                        imageBorderColor
                    },
                    RoundedCornerShape(cornerRadius.dp)
                )
                // The click action is cached per index, so recompositions reuse the same object
                // instead of allocating a new handler for every thumbnail. Because the key is the
                // index and not the URL, reordering the list keeps each handler bound to its
                // position.
                val selectAction = remember(index) { SelectImageAction(index, selectedIndex) }
                AsyncImage(request, description, borderModifier.clickable(onClick = selectAction), contentScale = ContentScale.Crop)
            }
            }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    /**
     * Dispatches on caseIndex. Cases 2 to 9 expect the first argument to be PaddingValues, the
     * second a Composer and the third the Int changed flags. Case 10 expects the subject string,
     * the description string and the attachments list instead. Every path returns Unit.
     */
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?
    ): Any? {
        when (caseIndex) {
            // Trip detail list item: route section with its stops
            0 -> {
                val trip = capturedSecond as Trip
                val route = capturedFirst as TripRoute
                val payload = capturedThird as TripDetailPayload
                val composer = second as Composer
                val flags = third as Int

                // Skip check for a content lambda without a tracked first argument. For example,
                // with flags 16, (16 and 0x11) equals 16, so the group is skipped if the composer
                // is skipping. With flags 17 it is redrawn.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1576853366, flags, -1,
                            "com.ralvevio.driverapp.ui.trips.TripDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TripDetailScreen.kt:222)"
                        )
                    }
                    val stops = payload.stops
                    // A payload without stops still renders the route section, with an empty stop
                    // list instead of null.
                    val stopsList = if (stops != null) stops else emptyList()
                    compose(composer) { tripRouteAndStops(trip, route, stopsList) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Planned route card: summary, optional warning, map and the pickup/stops/delivery list
            1 -> {
                // These casts match the typed secondary constructor. The stops list keeps its
                // given order here, and only the list rendering below sorts a copy of it.
                val route = capturedFirst as TripRoute
                val trip = capturedSecond as Trip
                val stops = capturedThird as List<TripStop>
                val composer = second as Composer
                val flags = third as Int

                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            51428821, flags, -1,
                            "com.ralvevio.driverapp.ui.trips.TripRouteAndStops.<anonymous> (TripRouteSection.kt:95)"
                        )
                    }
                    compose(composer) {
                    val companion = Modifier
                    val spacedBy = 8f
                    Column(companion.padding(12.dp), Arrangement.spacedBy(spacedBy.dp)) {
                    Row(companion.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                    val sectionLabel = "Planned route"
                    Text(sectionLabel, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
                    // Formats the distance with US grouping and no decimals, so 1234.6 becomes
                    // "1,235 km". A null distance yields null, which drops that part of the label.
                    val labelBody = route.distanceKm?.let { "%,.0f km".format(Locale.US, it.toDouble()) }
                    val labelText = route.durationMinutes?.let {
                        // Splits minutes into hours and zero-padded minutes. For example, 135
                        // gives "2 h 15 min" and 65 gives "1 h 05 min". Any fractional part of the
                        // duration is truncated by toInt before the split.
                        val totalMinutes = it.toInt()
                        val hours = totalMinutes / 60
                        val mins = totalMinutes % 60
                        "$hours h ${String.format(Locale.US, "%02d", mins)} min"
                    }
                    // Joins whichever parts are present with a middle dot, giving "1,235 km · 2 h
                    // 15 min" when both exist, one part alone when the other is null, or an empty
                    // text when both are null.
                    val s = arrayOf(labelBody, labelText).filterNotNull().joinToString(" \u00b7 ")

                    Text(s, color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.bodySmall)
                    }

                    val warningMsg = route.warning
                    // The warning banner is omitted for a null, empty or whitespace-only message,
                    // so the card shows it only when there is visible text.
                    if (!warningMsg.isNullOrBlank()) {
                        val warningModifier = companion.fillMaxWidth().clip(RoundedCornerShape(spacedBy.dp)).background(Color(4294898631L))
                        Row(warningModifier.padding(spacedBy.dp), Arrangement.Start, Alignment.CenterVertically) {
                        Icon(
                            Icons.Filled.Warning,
                            null,
                            companion.size(18.dp),
                            Color(4287774734L)
                        )
                        Text(warningMsg, companion.padding(start = spacedBy.dp), Color(4287774734L), style = MaterialTheme.typography.bodySmall)
                        }
                    }
                    // The map receives the stops in their original order, not the sorted order
                    // used for the list below.
                    tripRouteMap(trip, route, stops)
                    HorizontalDivider()
                    val stopColor = Color(4279673674L)
                    val pickupName = trip.pickupLocationName

                    // The pickup row falls back to the address when the location name is null. A
                    // blank but non-null name is still shown as-is.
                    placeRow(
                        "A", stopColor, "Pickup",
                        pickupName ?: trip.pickupAddress,
                        trip.pickupLat,
                        trip.pickupLng
                    )

                    // sortedWith builds a new sorted list on each recomposition and leaves the
                    // captured stops untouched. Each sorted stop is drawn between the pickup row
                    // and the delivery row.
                    for (stop in stops.sortedWith(DistanceComparator(2) as Comparator<in TripStop>)) {
                        stopRow(stop)
                    }

                    val deliveryColor = Color(4292617766L)
                    val deliveryName = trip.deliveryLocationName

                    // Same fallback as pickup: the delivery name is shown unless it is null, in
                    // which case the delivery address is used.
                    placeRow(
                        "B", deliveryColor, "Delivery",
                        deliveryName ?: trip.deliveryAddress,
                        trip.deliveryLat,
                        trip.deliveryLng
                    )

                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Merchant locations screen
            2 -> {
                val navController = capturedSecond as NavController
                val servicesViewModel = capturedFirst as ServicesViewModel
                val state = capturedThird as State<DiscoveryUiState>
                // Builds the padding modifier from the scaffold's PaddingValues. A new Modifier
                // object is created on each call, so the change check below compares it by
                // equality.
                val modifier = Modifier.padding(first as PaddingValues)
                val composer = second as Composer
                val flags = third as Int

                var flagsVar = flags
                // When the caller has not reported whether the first argument changed, the
                // composer is asked and the result is ORed into the flags. For example, flags 16
                // with an unchanged modifier become 18, which the next check treats as skippable.
                if ((flags and 6) == 0) {
                    val changedModifier = composer.changed(modifier)
                    flagsVar = flags or if (changedModifier) 4 else 2
                }
                // Skips only when the padding is known to be unchanged and the composer is
                // skipping. With 18 this gives (18 and 0x13) == 18. With 20, meaning the padding
                // changed, it gives 16 and the screen is redrawn.
                if ((flagsVar and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1021666129, flagsVar, -1,
                            "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:1059)"
                        )
                    }
                    val loading = state.value.merchantLocationsLoading
                    val loadingMore = state.value.loadingMoreMerchantLocations
                    val hasMore = state.value.hasMoreMerchantLocations
                    val locations = state.value.merchantLocations
                    val error = state.value.errorMessage

                    val changeLocation = composer.changedInstance(navController)
                    var selectLocation = composer.rememberedValue()
                    // Each remembered callback is rebuilt only on first composition
                    // (Composer.Empty) or when the captured instance is a different object. These
                    // rememberedValue reads are matched to slots by their order, so the sequence
                    // of calls must not change or become conditional between compositions.
                    if (changeLocation || selectLocation === Composer.Empty) {
                        selectLocation = RouteNavigationAction2(navController, 3)
                        composer.updateRememberedValue(selectLocation)
                    }
                    // The two navigation callbacks are built from the same NavController but with
                    // different selectors, 3 and 4. They are cached in separate slots and handed
                    // to the screen as the location tap and the lead action.
                    val selectLocationCallback = selectLocation as (Long) -> Unit

                    val openLeads = composer.changedInstance(navController)
                    var leadAction = composer.rememberedValue()
                    if (openLeads || leadAction === Composer.Empty) {
                        leadAction = RouteNavigationAction2(navController, 4)
                        composer.updateRememberedValue(leadAction)
                    }
                    val leadActionCallback = leadAction as (Long) -> Unit

                    // The load-more callback depends only on the view model, so a new
                    // NavController does not rebuild it.
                    val loadMore = composer.changedInstance(servicesViewModel)
                    var loadMoreAction = composer.rememberedValue()
                    if (loadMore || loadMoreAction === Composer.Empty) {
                        loadMoreAction = ViewModelActions(servicesViewModel, 3)
                        composer.updateRememberedValue(loadMoreAction)
                    }

                    val loadMoreCallback = loadMoreAction as () -> Unit
                    // The screen receives plain snapshot values read from state above. Reading
                    // state.value here subscribes this group, so any change to the discovery state
                    // recomposes it.
                    compose(composer) { merchantsScreen(
                        loading, loadingMore, hasMore,
                        locations, error,
                        selectLocationCallback, leadActionCallback, loadMoreCallback,
                        modifier
                    ) }

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Fuel orders list screen
            3 -> {
                // The captured NavController sits in capturedFirst and the controller in
                // capturedSecond, mirroring the constructor's parameter mapping.
                val viewModelTrip = capturedSecond as MelvoLinController
                val startTripAndNavigateEarly = capturedFirst as NavController
                val stateMap = capturedThird as State<FuelOrderUiState>
                val melvoLinScreenModifier = Modifier.padding(first as PaddingValues)
                val composer = second as Composer
                val flags = third as Int

                var flagsVar = flags
                if ((flags and 6) == 0) {
                    val changedModifier = composer.changed(melvoLinScreenModifier)
                    flagsVar = flags or if (changedModifier) 4 else 2
                }
                if ((flagsVar and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1798000541, flagsVar, -1,
                            "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2275)"
                        )
                    }
                    val loading = stateMap.value.loading
                    val melvoLin = stateMap.value.melvoLin
                    val errorid = stateMap.value.error
                    val changedTrip = composer.changedInstance(viewModelTrip)

                    var onSubmitReportNavNode = composer.rememberedValue()
                    // The first callback captures only the controller, so it is rebuilt when that
                    // instance changes.
                    if (changedTrip || onSubmitReportNavNode === Composer.Empty) {
                        onSubmitReportNavNode = ClickActionLambda(viewModelTrip, 0)
                        composer.updateRememberedValue(onSubmitReportNavNode)
                    }
                    val onSubmitReportNav = onSubmitReportNavNode as () -> Unit
                    // The or on Booleans evaluates both sides, so both changedInstance calls
                    // always run. This keeps the composer's changed-tracking in step whichever
                    // value changed.
                    val hasNavigatedOpenFuelOrder =
                        composer.changedInstance(viewModelTrip) or
                                composer.changedInstance(startTripAndNavigateEarly)

                    var hasNavigatedOpenFuelOrder2 = composer.rememberedValue()
                    if (hasNavigatedOpenFuelOrder || hasNavigatedOpenFuelOrder2 === Composer.Empty) {
                        // The fuel order tap handler captures both the controller and the
                        // NavController, which is why its cache key covers both instances.
                        hasNavigatedOpenFuelOrder2 = SwitchLambda(5, viewModelTrip, startTripAndNavigateEarly)
                        composer.updateRememberedValue(hasNavigatedOpenFuelOrder2)
                    }
                    val hasNavigatedOpenFuelOrder3 = hasNavigatedOpenFuelOrder2 as (FuelOrder) -> Unit
                    compose(composer) { MelvoLinListScreen(
                        loading,
                        melvoLin,
                        errorid,
                        onSubmitReportNav,
                        hasNavigatedOpenFuelOrder3,
                        melvoLinScreenModifier
                    ) }

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Fuel networks list screen
            4 -> {
                // Fuel networks list: the wallet view model drives loading and selection, and the
                // NavController drives navigation.
                val fuelOrderVM = capturedSecond as WalletViewModel
                val nav = capturedFirst as NavController
                val stateMap = capturedThird as State<FuelNetworkUiState>
                val fuelNetworksListScreenModifier = Modifier.padding(first as PaddingValues)
                val composer = second as Composer
                val flags = third as Int

                var flagsVar = flags
                if ((flags and 6) == 0) {
                    val changedModifier = composer.changed(fuelNetworksListScreenModifier)
                    flagsVar = flags or if (changedModifier) 4 else 2
                }
                if ((flagsVar and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            537643706, flagsVar, -1,
                            "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2401)"
                        )
                    }
                    val loading = stateMap.value.loading
                    val networks = stateMap.value.networks
                    val walletErrorMessage = stateMap.value.error

                    // The first callback depends only on the view model and is built as a
                    // LifecycleDispatcher with selector 4.
                    val changedFuelOrderVmInst = composer.changedInstance(fuelOrderVM)
                    var onSubmitReportGroupNode = composer.rememberedValue()
                    if (changedFuelOrderVmInst || onSubmitReportGroupNode === Composer.Empty) {
                        onSubmitReportGroupNode = LifecycleDispatcher(fuelOrderVM, 4)
                        composer.updateRememberedValue(onSubmitReportGroupNode)
                    }
                    val onSubmitReportGroup = onSubmitReportGroupNode as () -> Unit

                    // The open-network loader needs the view model and the NavController, so
                    // replacing either rebuilds it.
                    val changedFuelOrderVmInst2 =
                        composer.changedInstance(fuelOrderVM) or
                                composer.changedInstance(nav)
                    var nav1 = composer.rememberedValue()
                    if (changedFuelOrderVmInst2 || nav1 === Composer.Empty) {
                        nav1 = MelvoLinLoader(fuelOrderVM, nav, 1)
                        composer.updateRememberedValue(nav1)
                    }
                    // The list hands over the tapped network; MelvoLinLoader opens it by its id.
                    val openNetwork = nav1 as (Long) -> Unit
                    // This adapter is a new lambda on every pass and is not remembered. The screen
                    // therefore receives a fresh instance each time, while the cached loader it
                    // calls stays the same.
                    val nav2: (FuelNetwork) -> Unit = { openNetwork(it.id) }
                    val navigateToWallet = composer.changedInstance(nav)
                    var wallet = composer.rememberedValue()
                    // The wallet navigation callback depends only on the NavController, and the
                    // cast at the call below turns it into a no-argument action.
                    if (navigateToWallet || wallet === Composer.Empty) {
                        wallet = RouteNavigationAction(nav, 19)
                        composer.updateRememberedValue(wallet)
                    }
                    compose(composer) { fuelNetworksListScreen(
                        loading,
                        networks,
                        walletErrorMessage,
                        onSubmitReportGroup,
                        nav2,
                        wallet as () -> Unit,
                        fuelNetworksListScreenModifier
                    ) }

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            5 -> {
                // The funds rows come from capturedSecond and the expense rows from capturedFirst,
                // and they are passed to the reconciliation screen in that order.
                val firstItems = capturedSecond as List<FundsCurrencyRow>
                val secondItems = capturedFirst as List<ExpenseCurrencyRow>
                val navController = capturedThird as NavController
                // Same padding and flag handling as the other scaffold-hosted screens in cases 2
                // to 9.
                val modifier = Modifier.padding(first as PaddingValues)
                val composer = second as Composer
                val flags = third as Int

                var flagsVar = flags
                if ((flags and 6) == 0) {
                    val changed = composer.changed(modifier)
                    flagsVar = flags or if (changed) 4 else 2
                }
                if ((flagsVar and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -583927722, flagsVar, -1,
                            "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2114)"
                        )
                    }
                    // The single navigation callback is keyed on the NavController instance alone.
                    val changed2 = composer.changedInstance(navController)
                    var openTripDetailNav = composer.rememberedValue()
                    if (changed2 || openTripDetailNav === Composer.Empty) {
                        openTripDetailNav = RouteNavigationAction(navController, 18)
                        composer.updateRememberedValue(openTripDetailNav)
                    }
                    val callback = openTripDetailNav as () -> Unit
                    compose(composer) { FundsReconciliationScreen(
                        firstItems,
                        secondItems,
                        callback,
                        modifier
                    ) }

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Listing detail screen
            6 -> {
                // Listing detail: capturedFirst is an untyped one-argument function, used only as
                // an input to ScreenLambda below.
                val navController = capturedSecond as NavController
                val listingCallback = capturedFirst as Function1<*, *>
                val state = capturedThird as State<DiscoveryUiState>
                val modifier = Modifier.padding(first as PaddingValues)
                val composer = second as Composer
                val flags = third as Int

                var flagsVar = flags
                if ((flags and 6) == 0) {
                    val changedModifier = composer.changed(modifier)
                    flagsVar = flags or if (changedModifier) 4 else 2
                }
                if ((flagsVar and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1592825387, flagsVar, -1,
                            "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:773)"
                        )
                    }

                    val loading = state.value.loading
                    val currentListing = state.value.currentListing
                    val error = state.value.errorMessage

                    // The back callback is a Long-taking navigation action with selector 1, even
                    // though the screen uses it as its back handler.
                    val changedInstance = composer.changedInstance(navController)
                    var onBack2 = composer.rememberedValue()
                    if (changedInstance || onBack2 === Composer.Empty) {
                        onBack2 = RouteNavigationAction2(navController, 1)
                        composer.updateRememberedValue(onBack2)
                    }
                    val onBack = onBack2 as (Long) -> Unit

                    // Unlike the other cases, this uses changed, which compares by equality,
                    // instead of changedInstance, which compares by identity. An equal but
                    // distinct callback or State therefore keeps the cached action.
                    val retryLocation = composer.changed(listingCallback) or composer.changed(state)

                    var retry = composer.rememberedValue()
                    if (retryLocation || retry === Composer.Empty) {
                        retry = ScreenLambda(0, listingCallback, state)
                        composer.updateRememberedValue(retry)
                    }
                    // The listing action takes four values (Long, String, Double, String). The
                    // cast is unchecked, so a mismatched ScreenLambda would fail only when it is
                    // invoked.
                    val listingAction = retry as (Long, String, Double, String) -> Unit
                    compose(composer) { ListingDetailScreen(
                        loading, currentListing, error,
                        onBack, listingAction,
                        modifier
                    ) }

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Change password screen
            7 -> {
                // Change password screen: the view model is captured second and the NavController
                // first. State supplies the loading, message and error fields.
                val viewModel = capturedSecond as RegistrationViewModel
                val navController = capturedFirst as NavController
                val state = capturedThird as State<AuthUiState>
                val modifier = Modifier.padding(first as PaddingValues)
                val composer = second as Composer
                val flags = third as Int

                var flagsVar = flags
                if ((flags and 6) == 0) {
                    val changedModifier = composer.changed(modifier)
                    flagsVar = flags or if (changedModifier) 4 else 2
                }
                if ((flagsVar and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -445142315, flagsVar, -1,
                            "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:1588)"
                        )
                    }
                    val loading = state.value.changePasswordLoading
                    val message = state.value.changePasswordMessage
                    val errorMessage = state.value.changePasswordErrorMessage

                    // The submit action takes three strings from the form and is rebuilt only when
                    // the view model instance changes.
                    val changedInstance = composer.changedInstance(viewModel)
                    var submitAction = composer.rememberedValue()
                    if (changedInstance || submitAction === Composer.Empty) {
                        submitAction = TripleArgAction(viewModel, 7)
                        composer.updateRememberedValue(submitAction)
                    }
                    val onSubmit = submitAction as (String, String, String) -> Unit

                    // The navigate action captures both the view model and the NavController, so
                    // either change rebuilds it.
                    val canNavigate =
                        composer.changedInstance(viewModel) or
                                composer.changedInstance(navController)
                    var navigateAction = composer.rememberedValue()
                    if (canNavigate || navigateAction === Composer.Empty) {
                        navigateAction = ProfileNavigationAction(viewModel, navController, 0)
                        composer.updateRememberedValue(navigateAction)
                    }
                    val onNavigate = navigateAction as () -> Unit
                    compose(composer) { ChangePasswordScreen(
                        loading,
                        message, errorMessage,
                        onSubmit,
                        onNavigate,
                        modifier
                    ) }

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Fuel network order creation screen
            8 -> {
                // The network id is captured as a boxed Long and cast back here. A null or
                // non-Long capture throws at this line.
                val fuelOrderVM = capturedSecond as WalletViewModel
                val networkId = capturedFirst as Long
                val stateMap = capturedThird as State<FuelNetworkUiState>
                // Despite its name, this value is the scaffold padding modifier and is passed as
                // the screen's modifier argument.
                val merchantPickerEnabled = Modifier.padding(first as PaddingValues)
                val composer = second as Composer
                val flags = third as Int

                var flagsVar = flags
                if ((flags and 6) == 0) {
                    // Same flag handling as the other scaffold screens: an unchanged padding ORs
                    // in 2, and a changed one ORs in 4.
                    val changedMerchantEnabled = composer.changed(merchantPickerEnabled)
                    flagsVar = flags or if (changedMerchantEnabled) 4 else 2
                }
                if ((flagsVar and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -722713129, flagsVar, -1,
                            "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2565)"
                        )
                    }

                    val networksLoading = stateMap.value.loading
                    val submitting = stateMap.value.submitting
                    val branches = stateMap.value.branches

                    // Only use the wallet currency when the wallet belongs to this network
                    val currencyCode = stateMap.value.selectedWallet
                        ?.takeIf { it.networkId == networkId }
                        ?.currencyCode

                    val filterErrorMessage = stateMap.value.error

                    // Both the back action and the order action depend on the network id, so
                    // opening the screen for another network rebuilds them even with the same view
                    // model.
                    val changedFuelOrderVmInst =
                        composer.changedInstance(fuelOrderVM) or composer.changed(networkId as Any?)
                    var navigateBackNode = composer.rememberedValue()
                    if (changedFuelOrderVmInst || navigateBackNode === Composer.Empty) {
                        navigateBackNode = LongValueAction(fuelOrderVM, networkId, 1)
                        composer.updateRememberedValue(navigateBackNode)
                    }
                    val navigateBack = navigateBackNode as () -> Unit

                    val changedFuelOrderVmInst2 =
                        composer.changedInstance(fuelOrderVM) or composer.changed(networkId as Any?)
                    var createOrderAction = composer.rememberedValue()
                    if (changedFuelOrderVmInst2 || createOrderAction === Composer.Empty) {
                        createOrderAction = ScreenLambda(1, fuelOrderVM, networkId)
                        composer.updateRememberedValue(createOrderAction)
                    }
                    // The form hands over (branch, amount, vehicle plate, payment); the submit takes
                    // (branch, fuel type, litres, payment). The form has no fuel type and the request
                    // no plate, so the order is for diesel, the truck fuel the branches sell.
                    val submitOrder = createOrderAction as (Long, String, String, String) -> Unit
                    val createOrder: (Long, String, String, String) -> Unit =
                        { branchId, amount, _, paymentMethod -> submitOrder(branchId, "diesel", amount, paymentMethod) }
                    compose(composer) { FuelNetworkOrderCreateScreen(
                        networksLoading,
                        submitting,
                        branches,
                        currencyCode,
                        filterErrorMessage,
                        navigateBack,
                        createOrder,
                        merchantPickerEnabled
                    ) }

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Route detail screen
            9 -> {
                // Route detail screen: the order history view model supplies the callbacks, and
                // its OperationsUiState supplies four displayed fields.
                val orderHistoryViewModel = capturedSecond as OrderHistoryViewModel
                val nav = capturedFirst as NavController
                val stateMap = capturedThird as State<OperationsUiState>
                val modifier = Modifier.padding(first as PaddingValues)
                val composer = second as Composer
                val flags = third as Int

                var flagsVar = flags
                if ((flags and 6) == 0) {
                    val changedModifier = composer.changed(modifier)
                    flagsVar = flags or if (changedModifier) 4 else 2
                }
                if ((flagsVar and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1799276996, flagsVar, -1,
                            "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:1218)"
                        )
                    }

                    val routeDetailsLoading = stateMap.value.routeDetailsLoading
                    val routeDetails = stateMap.value.routeDetails
                    val errorMessage = stateMap.value.errorMessage
                    val message = stateMap.value.message

                    // The first callback takes a route-related id and captures only the view
                    // model.
                    val changedOrderHistInst = composer.changedInstance(orderHistoryViewModel)
                    var openNegotiationMapAction = composer.rememberedValue()
                    if (changedOrderHistInst || openNegotiationMapAction === Composer.Empty) {
                        openNegotiationMapAction = StateUpdateHandler(orderHistoryViewModel, 3)
                        composer.updateRememberedValue(openNegotiationMapAction)
                    }
                    val openNegotiationMap = openNegotiationMapAction as (Long) -> Unit

                    // The second callback also navigates, so its cache key includes the
                    // NavController as well as the view model.
                    val openNegotiationMapInst =
                        composer.changedInstance(orderHistoryViewModel) or
                                composer.changedInstance(nav)

                    var openNegotiationMapNavAction = composer.rememberedValue()
                    if (openNegotiationMapInst || openNegotiationMapNavAction === Composer.Empty) {
                        openNegotiationMapNavAction = SwitchLambda(4, orderHistoryViewModel, nav)
                        composer.updateRememberedValue(openNegotiationMapNavAction)
                    }
                    val openNegotiationMapNav = openNegotiationMapNavAction as (Long) -> Unit
                    compose(composer) { RouteDetailComposables.routeDetailScreen(
                        routeDetailsLoading,
                        routeDetails,
                        errorMessage,
                        message,
                        openNegotiationMap,
                        openNegotiationMapNav,
                        modifier
                    ) }

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Incident report submission: marks the state as submitting, then launches the upload
            10 -> {
                // Not a composable case: the three arguments are the report's subject, its
                // description and its attachment list. There is no Composer and nothing is drawn.
                val viewModel = capturedSecond as OrderHistoryViewModel
                val context = capturedFirst as Context
                val latestLocation = capturedThird as Location?
                val subject = first as String
                val description = second as String
                val attachments = third as List<*>

                // Without a last known location, both coordinates are sent as null rather than as
                // zero.
                val lat = if (latestLocation != null) latestLocation.latitude else null
                val lon = if (latestLocation != null) latestLocation.longitude else null
                // A blank or whitespace-only description is sent as null, so an empty text box
                // yields no details field.
                val details = if (description.isBlank()) null else description
                val result = viewModel.operationsUiState
                // Compare-and-set retry loop: if another update replaced the state between the
                // read and the set, the copy is rebuilt from the newer value. This way no
                // concurrent change is overwritten, and the flags reset any earlier success or
                // error.
                while (true) {
                    val current = result.value
                    if (result.compareAndSet(
                            current,
                            (current as OperationsUiState).copy(
                                incidentSubmitting = true,
                                incidentSuccess = false,
                                incidentError = null
                            )
                        )
                    ) {
                        break
                    }
                }
                // The submitting flag is set synchronously before the coroutine starts, so the UI
                // can show progress at once. The upload runs in viewModelScope and is cancelled
                // with the view model.
                viewModel.viewModelScope.launch(
                    block = SubmitReportCoroutine(viewModel, context, subject, lat, lon, details, attachments, null)
                )
            }

            11 -> {
                // The thumbnail strip lives in its own method, which receives the same three
                // arguments.
                return renderImageStrip(first, second, third)
            }

            // Cart order group card with an editable note
            else -> {
                // Default branch: draws one cart group card from the group, a shared notes map and
                // a MutableState. These three are passed on to the note update action.
                val group = capturedSecond as CartOrderGroup
                val notes = capturedFirst as SnapshotStateMap<Any?, Any?>
                val state = capturedThird as MutableState<*>
                val composer = second as Composer
                val flags = third as Int

                // Same skip rule as cases 0 and 1, since this content lambda has no tracked first
                // argument.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1366522966, flags, -1,
                            "com.ralvevio.driverapp.ui.ops.CartScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CartScreen.kt:233)"
                        )
                    }
                    compose(composer) {
                    val companion = Modifier
                    val widthModifier = companion.fillMaxWidth()
                    val white = Color.White
                    val cornerRadius = 12f
                    val cardModifier = widthModifier
                        .background(white, RoundedCornerShape(cornerRadius.dp))
                        .border(1.dp, borderColor, RoundedCornerShape(cornerRadius.dp))
                        .padding(cornerRadius.dp)
                    Column(cardModifier, Arrangement.spacedBy(10.dp), Alignment.Start) {
                    val orderNumber = group.merchantName
                    val branchName = group.locationName
                    // The header reads "Order: " followed by the group's merchantName field as it
                    // stands, with no formatting.
                    val orderLabel = "Order: " + orderNumber
                    val orderColor = Color(4279310375L)
                    Text(orderLabel, color = orderColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    // The branch line appears only for a non-null, non-blank name.
                    if (branchName != null && !branchName.isBlank()) {
                        Text("Branch: " + branchName, color = secondaryTextColor, fontSize = 12.sp)
                    }
                    // Notes are looked up by the group's key. A missing entry shows an empty
                    // field, and reading the SnapshotStateMap subscribes this card to changes of
                    // that entry.
                    var note = notes[group.key] as String?
                    if (note == null) {
                        note = ""
                    }
                    // The note change action is cached per group, so typing does not create a new
                    // handler on every recomposition. A different group object gets a fresh action
                    // bound to it.
                    val onNoteChange = remember(group) { StateMapUpdateAction(notes, group, state, 8) }
                    OrderNoteField(
                        companion.fillMaxWidth(),
                        note,
                        onNoteChange
                    )
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
        // Every branch, including the skipped and non-drawing ones, ends here with Unit, because
        // the callers treat the result as Unit.
        return Unit
    }
}
