package app.ui.trips

import android.content.Context
import android.location.Location
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WarningKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import androidx.lifecycle.viewModelScope
import coil.compose.SingletonAsyncImageKt
import coil.request.ImageRequest
import com.ralvevio.driverapp.domain.model.ListingDetails
import com.ralvevio.driverapp.domain.model.RouteDetails
import com.ralvevio.driverapp.domain.model.Trip
import com.ralvevio.driverapp.domain.model.TripDetailPayload
import com.ralvevio.driverapp.domain.model.TripRoute
import com.ralvevio.driverapp.domain.model.TripStop
import app.core.DistanceComparator
import melvolin.FuelOrderUiState
import melvolin.MelvoLinController
import melvolin.MelvoLinListScreenKt
import app.navigation.NavController
import app.profile.ChangePasswordScreenKt
import app.ui.actions.LifecycleDispatcher
import app.ui.helpers.LayoutHelpers
import app.ui.nav.ClickActionLambda
import app.ui.nav.FuelOrderTrip
import app.ui.nav.LongValueAction
import app.ui.nav.ProfileNavigationAction
import app.ui.nav.RouteNavigationAction
import app.ui.nav.RouteNavigationAction2
import app.ui.nav.ScreenLambda
import app.ui.nav.StateUpdateHandler
import app.ui.nav.ViewModelActions
import app.ui.ops.CartOrderGroup
import app.ui.ops.CartScreenKt
import app.ui.ops.OperationsUiState
import app.ui.ops.OrderHistoryViewModel
import app.ui.ops.RouteDetailComposables
import app.ui.ops.SubmitReportCoroutine
import app.ui.screens.AuthUiState
import app.ui.screens.RegistrationViewModel
import kotlinx.coroutines.launch
import ui.discovery.DiscoveryUiState
import ui.discovery.ListingDetailScreenKt
import ui.discovery.MerchantsScreenKt
import ui.discovery.SelectImageAction
import ui.discovery.ServicesViewModel
import ui.fuelnetwork.FuelNetworkComposables
import ui.fuelnetwork.FuelNetworkOrderCreateScreen
import ui.fuelnetwork.FuelNetworkUiState
import java.util.Locale

/**
 * One function object serves many call sites, and caseIndex decides which body invoke runs. For
 * the composable cases the arguments are (scope or modifier, Composer, change flags).
 */
class ScreenContent : (Any?, Any?, Any?) -> Any? {

    /**
     * The first argument is stored in capturedSecond and the second in capturedFirst, so callers
     * must pass them in that order. caseIndex selects the branch that invoke runs and decides what
     * each captured value must be. A mismatch throws ClassCastException at the first cast.
     */
    constructor(second: Any?, first: Any?, third: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.capturedSecond = second
        this.capturedFirst = first
        this.capturedThird = third
    }

    /**
     * Always builds the planned route card (case 1) from a route, its trip and its stops.
     */
    constructor(first: TripRoute, second: Trip, third: List<*>) {
        this.caseIndex = 1
        this.capturedFirst = first
        this.capturedSecond = second
        this.capturedThird = third
    }

    @JvmField
    val caseIndex: Int
    @JvmField
    val capturedFirst: Any?
    @JvmField
    val capturedSecond: Any?
    @JvmField
    val capturedThird: Any?

    private fun renderImageStrip(
        first: Any?,
        second: Any?,
        third: Any?
    ): Any {
        // In this case capturedSecond holds the image URLs, capturedFirst the context, and
        // capturedThird the selected-index state.
        val imageUrls = capturedSecond as List<*>
        val context = capturedFirst as Context
        val selectedIndex = capturedThird as MutableState<*>
        val composer = second as Composer
        val flags = third as Int

        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace events are emitted only while a composition trace is being recorded. Each
            // start is paired with the end at the close of the branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    562176528, flags, -1,
                    "com.ralvevio.driverapp.ui.discovery.ListingDetailScreen.<anonymous>.<anonymous>.<anonymous> (ListingDetailScreen.kt:139)"
                )
            }
            val backgroundModifier = BackgroundKt.`background_bw27NRU$default`(
                SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null),
                Color.Companion.getWhite_0d7_KjU(),
                null,
                2,
                null
            )
            // The strip scrolls sideways when the images are wider than the screen, and the scroll
            // state starts at 0. An empty list still leaves a padded, empty row.
            val scrollModifier = ScrollKt.`horizontalScroll$default`(
                backgroundModifier,
                ScrollKt.rememberScrollState(0, composer, 0, 1),
                false,
                null,
                false,
                14,
                null
            )
            // The 8 dp value is both the padding around the strip and the gap between images.
            val spacing = 8f
            val rowModifier = PaddingKt.padding_3ABfNKs(scrollModifier, Dp.constructor_impl(spacing))
            val rowMeasure = RowKt.rowMeasurePolicy(
                Arrangement.spacedBy_0680j_4(Dp.constructor_impl(spacing)),
                Alignment.Companion.getTop(),
                composer,
                6
            )
            val rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowModifierMat = ComposedModifierKt.materializeModifier(composer, rowModifier)
            val uiNodeCompanion = ComposeUiNode.Companion
            val rowNodeFactory = uiNodeCompanion.getConstructor()
            // Emitting a layout node needs a UI applier, and invalidApplier throws if there is
            // none.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created on first composition. On recomposition the existing node is
            // reused, and only its properties are updated below.
            if (composer.inserting) {
                composer.createNode(rowNodeFactory)
            } else {
                composer.useNode()
            }
            val rowUpdaterRef = Updater.constructor_impl(composer)
            Updater.set_impl(rowUpdaterRef, rowMeasure, uiNodeCompanion.getSetMeasurePolicy())
            Updater.set_impl(rowUpdaterRef, rowLocalMap, uiNodeCompanion.getSetResolvedCompositionLocals())
            val setRowKeyHash = uiNodeCompanion.getSetCompositeKeyHash()
            // The key hash is written only on insertion or when it differs from the remembered
            // one, which avoids a redundant set on each recomposition.
            if (rowUpdaterRef.inserting || rowUpdaterRef.rememberedValue() != rowHash) {
                rowUpdaterRef.updateRememberedValue(rowHash)
                rowUpdaterRef.apply(rowHash, setRowKeyHash)
            }
            Updater.set_impl(rowUpdaterRef, rowModifierMat, uiNodeCompanion.getSetModifier())

            // The image loop sits in one replace group, so a change in the number of images only
            // replaces this group.
            composer.startReplaceGroup(-1813046767)
            imageUrls.forEachIndexed { index, url ->
                val request = ImageRequest.Builder(context).data(url as String).crossfade(true).build()
                // Labels are 1-based, so index 0 is described as "Image 1".
                val description = "Image " + (index + 1)
                val crop = ContentScale.Companion.getCrop()
                val sizeModifier = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(60f))
                val cornerRadius = 6f
                // The selected image gets a thicker, highlighted border
                val borderModifier = LayoutHelpers.roundedBorder(
                    cornerRadius,
                    LayoutHelpers.roundedClip(sizeModifier, cornerRadius),
                    Dp.constructor_impl(if (index == (selectedIndex.value as Number).toInt()) 2f else 1f),
                    if (index == (selectedIndex.value as Number).toInt()) {
                        ListingDetailScreenKt.selectedImageBorderColor
                    } else {
                        ListingDetailScreenKt.imageBorderColor
                    }
                )
                // The click action is remembered per index. Only the index is a key, so a new
                // selectedIndex state object on its own would not rebuild the action.
                val changedIndex = composer.changed(index)
                var selectAction = composer.rememberedValue()
                if (changedIndex || selectAction === Composer.Companion.getEmpty()) {
                    selectAction = SelectImageAction(index, selectedIndex)
                    composer.updateRememberedValue(selectAction)
                }
                val clickModifier = ClickableKt.`clickable_XHw0xAI$default`(
                    borderModifier,
                    false,
                    null,
                    null,
                    selectAction as () -> Unit,
                    7,
                    null
                )
                SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                    request, description, clickModifier, null, null, null, crop, 0.0f, null, 0,
                    false, null, composer, 1572864, 0, 4024
                )
            }
            composer.endReplaceGroup()
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
        return Unit
    }

    /**
     * Always returns Unit. Case 11 returns the result of renderImageStrip, which is also Unit.
     */
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?
    ): Any? {
        // Any caseIndex outside 0–11 falls through to the cart order card.
        when (caseIndex) {
            // Trip detail list item: route section with its stops
            0 -> {
                val trip = capturedSecond as Trip
                val route = capturedFirst as TripRoute
                val payload = capturedThird as TripDetailPayload
                val composer = second as Composer
                val flags = third as Int

                // Skips only when the flags request no forced recomposition and the composer
                // allows skipping. Otherwise the route section is emitted again.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1576853366, flags, -1,
                            "com.ralvevio.driverapp.ui.trips.TripDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TripDetailScreen.kt:222)"
                        )
                    }
                    val stops = payload.stops
                    // A payload without stops is drawn with an empty list instead of null.
                    val stopsList = if (stops != null) stops else emptyList()
                    TripRouteSection.tripRouteAndStops(trip, route, stopsList, composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

            // Planned route card: summary, optional warning, map and the pickup/stops/delivery list
            1 -> {
                val route = capturedFirst as TripRoute
                val trip = capturedSecond as Trip
                val stops = capturedThird as List<TripStop>
                val composer = second as Composer
                val flags = third as Int

                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            51428821, flags, -1,
                            "com.ralvevio.driverapp.ui.trips.TripRouteAndStops.<anonymous> (TripRouteSection.kt:95)"
                        )
                    }
                    val companion = Modifier.Companion
                    val columnModifier = PaddingKt.padding_3ABfNKs(
                        companion,
                        Dp.constructor_impl(12f)
                    )
                    // This 8 dp value serves as the column gap, the warning's corner radius and
                    // padding, and the gap between the warning icon and its text.
                    val spacedBy = 8f
                    val column1Measure = ColumnKt.columnMeasurePolicy(
                        Arrangement.spacedBy_0680j_4(Dp.constructor_impl(spacedBy)),
                        Alignment.Companion.getStart(),
                        composer,
                        6
                    )

                    val composerHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.currentCompositionLocalMap
                    val column1Modifier = ComposedModifierKt.materializeModifier(
                        composer,
                        columnModifier
                    )
                    val uiNodeCompanion = ComposeUiNode.Companion
                    val rcColumn1Factory = uiNodeCompanion.getConstructor()

                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rcColumn1Factory)
                    } else {
                        composer.useNode()
                    }
                    val column1Setter = Updater.constructor_impl(composer)
                    Updater.set_impl(column1Setter, column1Measure, uiNodeCompanion.getSetMeasurePolicy())
                    Updater.set_impl(column1Setter, localMap, uiNodeCompanion.getSetResolvedCompositionLocals())
                    val setColumnKeyHash = uiNodeCompanion.getSetCompositeKeyHash()
                    if (column1Setter.inserting || column1Setter.rememberedValue() != composerHash) {
                        column1Setter.updateRememberedValue(composerHash)
                        column1Setter.apply(composerHash, setColumnKeyHash)
                    }
                    Updater.set_impl(column1Setter, column1Modifier, uiNodeCompanion.getSetModifier())

                    val centerAlignment = Alignment.Companion.getCenterVertically()
                    val rowArrangement = Arrangement.getSpaceBetween()
                    val rowModifier = SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null)
                    val rowMeasure = RowKt.rowMeasurePolicy(rowArrangement, centerAlignment, composer, 54)
                    val rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowModifierMat = ComposedModifierKt.materializeModifier(
                        composer,
                        rowModifier
                    )
                    val rowNodeFactory = uiNodeCompanion.getConstructor()
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowNodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val rowUpdaterRef = Updater.constructor_impl(composer)
                    Updater.set_impl(rowUpdaterRef, rowMeasure, uiNodeCompanion.getSetMeasurePolicy())
                    Updater.set_impl(rowUpdaterRef, rowLocalMap, uiNodeCompanion.getSetResolvedCompositionLocals())
                    val setRowKeyHash = uiNodeCompanion.getSetCompositeKeyHash()
                    if (rowUpdaterRef.inserting || rowUpdaterRef.rememberedValue() != rowHash) {
                        rowUpdaterRef.updateRememberedValue(rowHash)
                        rowUpdaterRef.apply(rowHash, setRowKeyHash)
                    }
                    Updater.set_impl(rowUpdaterRef, rowModifierMat, uiNodeCompanion.getSetModifier())

                    val theme = MaterialTheme
                    val themeStable = MaterialTheme.`$stable`
                    val labelTextStyle = theme.getTypography(composer, themeStable).getTitleSmall()
                    val sectionLabel = "Planned route"
                    TextKt.Text__4IGK_g(
                        sectionLabel, null, 0L, 0L, null, FontWeight.Companion.getSemiBold(),
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, labelTextStyle, composer, 196614, 0, 65502
                    )

                    // Locale.US fixes the grouping comma and the decimal point whatever the device
                    // locale is. For example, 1234.6 gives "1,235 km".
                    val labelBody = route.distanceKm?.let { "%,.0f km".format(Locale.US, it.toDouble()) }
                    // For example, 135 minutes gives "2 h 15 min" and 65 gives "1 h 05 min".
                    // Minutes are always shown with two digits.
                    val labelText = route.durationMinutes?.let {
                        val totalMinutes = it.toInt()
                        val hours = totalMinutes / 60
                        val mins = totalMinutes % 60
                        "$hours h ${String.format(Locale.US, "%02d", mins)} min"
                    }
                    // Missing parts are dropped before joining. With both present the line reads
                    // "1,235 km · 2 h 15 min". With one present, only that part is shown. With
                    // neither, an empty line is still emitted.
                    val s = arrayOf(labelBody, labelText).filterNotNull().joinToString(" \u00b7 ")

                    val summaryStyle = theme.getTypography(composer, themeStable).getBodySmall()
                    TextKt.Text__4IGK_g(
                        s, null, theme.getColorScheme(composer, themeStable).getOutline_0d7_KjU(), 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, summaryStyle, composer, 0, 0, 65530
                    )
                    // Closes the header row, so the warning, map and place list below become
                    // children of the outer column, not of this row.
                    composer.endNode()

                    val warningMsg = route.warning
                    // A null or blank warning still opens and closes an empty group under its own
                    // key. Switching between the two branches then replaces one group, and the
                    // nodes after it stay aligned.
                    if (warningMsg.isNullOrBlank()) {
                        composer.startReplaceGroup(-25812585)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-20713085)
                        // The clip is applied before the background, so the fill follows the
                        // rounded corners.
                        val warningModifier = BackgroundKt.`background_bw27NRU$default`(
                            LayoutHelpers.roundedClip(
                                SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null),
                                spacedBy
                            ),
                            ColorKt.Color(4294898631L),
                            null,
                            2,
                            null
                        )
                        val modifier4 = PaddingKt.padding_3ABfNKs(
                            warningModifier,
                            Dp.constructor_impl(spacedBy)
                        )
                        val align = Alignment.Companion.getCenterVertically()
                        val startRowMeasure = RowKt.rowMeasurePolicy(
                            Arrangement.getStart(),
                            align,
                            composer,
                            48
                        )
                        val hash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                        val compositionLocalMap2 = composer.currentCompositionLocalMap
                        val warningMod = ComposedModifierKt.materializeModifier(
                            composer,
                            modifier4
                        )
                        val rowFactory2 = uiNodeCompanion.getConstructor()

                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowFactory2)
                        } else {
                            composer.useNode()
                        }
                        val c2 = Updater.constructor_impl(composer)
                        Updater.set_impl(c2, startRowMeasure, uiNodeCompanion.getSetMeasurePolicy())
                        Updater.set_impl(c2, compositionLocalMap2, uiNodeCompanion.getSetResolvedCompositionLocals())
                        val setWarningKeyHash = uiNodeCompanion.getSetCompositeKeyHash()
                        if (c2.inserting || c2.rememberedValue() != hash2) {
                            c2.updateRememberedValue(hash2)
                            c2.apply(hash2, setWarningKeyHash)
                        }
                        val setModifier = uiNodeCompanion.getSetModifier()
                        Updater.set_impl(c2, warningMod, setModifier)
                        IconKt.Icon_ww6aTOc(
                            WarningKt.getWarning(Icons.Filled),
                            null,
                            SizeKt.size_3ABfNKs(
                                companion,
                                Dp.constructor_impl(18.0f)
                            ),
                            ColorKt.Color(4287774734L),
                            composer,
                            3504,
                            0
                        )
                        val warningStyle = theme.getTypography(composer, themeStable).getBodySmall()
                        TextKt.Text__4IGK_g(
                            warningMsg,
                            PaddingKt.`padding_qDBjuR0$default`(
                                companion,
                                Dp.constructor_impl(spacedBy),
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                            ),
                            ColorKt.Color(4287774734L),
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            warningStyle,
                            composer,
                            432,
                            0,
                            65528
                        )
                        // Closes the warning row first and then its replace group, the reverse of
                        // the order they were opened.
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    // TripRoute.$stable shifted by 3 fills the slot of route, the second argument.
                    // The map receives the stops in their original order, not the sorted order
                    // used for the list below.
                    TripRouteSection.tripRouteMap(
                        trip, route, stops,
                        composer, TripRoute.`$stable` shl 3
                    )
                    DividerKt.HorizontalDivider_9IZ8Weo(
                        null,
                        0.0f,
                        0L,
                        composer,
                        0,
                        7
                    )

                    val stopColor = ColorKt.Color(4279673674L)
                    val pickupName = trip.pickupLocationName

                    // Falls back to the address only when the name is null. An empty name is shown
                    // as it is.
                    TripRouteSection.placeRow(
                        "A", stopColor, "Pickup",
                        pickupName ?: trip.pickupAddress,
                        trip.pickupLat,
                        trip.pickupLng,
                        composer, 438
                    )

                    composer.startReplaceGroup(-970468756)
                    // Stops are listed between the pickup and delivery rows in DistanceComparator
                    // order. sortedWith returns a new list, so the stops list itself is not
                    // reordered.
                    for (stop in stops.sortedWith(DistanceComparator(2) as Comparator<in TripStop>)) {
                        TripRouteSection.stopRow(stop, composer, TripStop.`$stable`)
                    }
                    composer.endReplaceGroup()

                    val deliveryColor = ColorKt.Color(4292617766L)
                    val deliveryName = trip.deliveryLocationName

                    // Same fallback as the pickup row: the address is used only when the delivery
                    // name is null.
                    TripRouteSection.placeRow(
                        "B", deliveryColor, "Delivery",
                        deliveryName ?: trip.deliveryAddress,
                        trip.deliveryLat,
                        trip.deliveryLng,
                        composer, 438
                    )

                    // Closes the outer column opened at the top of this case. Every
                    // startReusableNode must be matched by one endNode, or later nodes attach to
                    // the wrong parent.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

            // Merchant locations screen
            2 -> {
                val navController = capturedSecond as NavController
                val servicesViewModel = capturedFirst as ServicesViewModel
                val state = capturedThird as State<DiscoveryUiState>
                val modifier = first as Modifier
                val composer = second as Composer
                val flags = third as Int

                var flagsVar = flags
                // When the caller left the modifier's change bits unset, they are worked out here:
                // 4 marks the modifier as changed, 2 marks it as the same. The later cases repeat
                // this check for their own modifier.
                if ((flags and 6) == 0) {
                    val changedModifier = composer.changed(modifier)
                    flagsVar = flags or if (changedModifier) 4 else 2
                }
                // Skips only when the flags report no forced recomposition and an unchanged
                // modifier, and the composer allows skipping. Any other combination runs the body
                // again.
                if ((flagsVar and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1021666129, flagsVar, -1,
                            "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:1059)"
                        )
                    }
                    val loading = state.value.merchantLocationsLoading
                    val loadingMore = state.value.loadingMoreMerchantLocations
                    val hasMore = state.value.hasMoreMerchantLocations
                    val locations = state.value.merchantLocations
                    val error = state.value.errorMessage

                    // Each navigation callback is remembered and rebuilt only when the
                    // navController instance changes. merchantsScreen therefore receives the same
                    // lambda across recompositions.
                    val changeLocation = composer.changedInstance(navController)
                    var selectLocation = composer.rememberedValue()
                    if (changeLocation || selectLocation === Composer.Companion.getEmpty()) {
                        selectLocation = RouteNavigationAction2(navController, 3)
                        composer.updateRememberedValue(selectLocation)
                    }
                    val selectLocationCallback = selectLocation as Function1<*, *>

                    val openLeads = composer.changedInstance(navController)
                    var leadAction = composer.rememberedValue()
                    if (openLeads || leadAction === Composer.Companion.getEmpty()) {
                        leadAction = RouteNavigationAction2(navController, 4)
                        composer.updateRememberedValue(leadAction)
                    }
                    val leadActionCallback = leadAction as Function1<*, *>

                    // The load-more callback is keyed only on the view model instance.
                    val loadMore = composer.changedInstance(servicesViewModel)
                    var loadMoreAction = composer.rememberedValue()
                    if (loadMore || loadMoreAction === Composer.Companion.getEmpty()) {
                        loadMoreAction = ViewModelActions(servicesViewModel, 3)
                        composer.updateRememberedValue(loadMoreAction)
                    }

                    val loadMoreCallback = loadMoreAction as Function0<*>
                    // Here the modifier's change bits sit at bits 1–3. Shifting by 24 moves them
                    // to bits 25–27, the slot of merchantsScreen's ninth parameter, which is the
                    // modifier. For example, 4 (changed) becomes 0x4000000.
                    MerchantsScreenKt.merchantsScreen(
                        loading, loadingMore, hasMore,
                        locations, error,
                        selectLocationCallback, leadActionCallback, loadMoreCallback,
                        modifier, composer,
                        (flagsVar shl 24) and 0xe000000
                    )

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

            // Fuel orders list screen
            3 -> {
                val viewModelTrip = capturedSecond as MelvoLinController
                val startTripAndNavigateEarly = capturedFirst as NavController
                val stateMap = capturedThird as State<FuelOrderUiState>
                val melvoLinScreenModifier = first as Modifier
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
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1798000541, flagsVar, -1,
                            "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2275)"
                        )
                    }
                    val loading = stateMap.value.loading
                    val melvoLin = stateMap.value.melvoLin
                    val errorid = stateMap.value.error
                    // This callback is keyed only on the controller instance.
                    val changedTrip = composer.changedInstance(viewModelTrip)

                    var onSubmitReportNavNode = composer.rememberedValue()
                    if (changedTrip || onSubmitReportNavNode === Composer.Companion.getEmpty()) {
                        onSubmitReportNavNode = ClickActionLambda(viewModelTrip, 0)
                        composer.updateRememberedValue(onSubmitReportNavNode)
                    }
                    val onSubmitReportNav = onSubmitReportNavNode as Function0<*>
                    // This callback uses both the controller and navController, so a new instance
                    // of either one rebuilds it.
                    val hasNavigatedOpenFuelOrder =
                        composer.changedInstance(viewModelTrip) or
                                composer.changedInstance(startTripAndNavigateEarly)

                    var hasNavigatedOpenFuelOrder2 = composer.rememberedValue()
                    if (hasNavigatedOpenFuelOrder || hasNavigatedOpenFuelOrder2 === Composer.Companion.getEmpty()) {
                        hasNavigatedOpenFuelOrder2 = SwitchLambda(5, viewModelTrip, startTripAndNavigateEarly)
                        composer.updateRememberedValue(hasNavigatedOpenFuelOrder2)
                    }
                    val hasNavigatedOpenFuelOrder3 = hasNavigatedOpenFuelOrder2 as Function1<*, *>
                    // Shifting by 15 and masking with 0x70000 moves the modifier's bits to bits
                    // 16–18, the slot of the sixth parameter, which is the modifier.
                    MelvoLinListScreenKt.MelvoLinListScreen(
                        loading,
                        melvoLin,
                        errorid,
                        onSubmitReportNav,
                        hasNavigatedOpenFuelOrder3,
                        melvoLinScreenModifier,
                        composer,
                        (flagsVar shl 15) and 0x70000
                    )

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

            // Fuel networks list screen
            4 -> {
                val fuelOrderVM = capturedSecond as FuelNetworkController
                val nav = capturedFirst as NavController
                val stateMap = capturedThird as State<FuelNetworkUiState>
                val fuelNetworksListScreenModifier = first as Modifier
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
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            537643706, flagsVar, -1,
                            "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2401)"
                        )
                    }
                    val loading = stateMap.value.loading
                    val networks = stateMap.value.networks
                    val walletErrorMessage = stateMap.value.error

                    val changedFuelOrderVmInst = composer.changedInstance(fuelOrderVM)
                    var onSubmitReportGroupNode = composer.rememberedValue()
                    if (changedFuelOrderVmInst || onSubmitReportGroupNode === Composer.Companion.getEmpty()) {
                        onSubmitReportGroupNode = LifecycleDispatcher(fuelOrderVM, 4)
                        composer.updateRememberedValue(onSubmitReportGroupNode)
                    }
                    val onSubmitReportGroup = onSubmitReportGroupNode as Function0<*>

                    // Keyed on both the view model and nav, since the action captures both.
                    val changedFuelOrderVmInst2 =
                        composer.changedInstance(fuelOrderVM) or
                                composer.changedInstance(nav)
                    var nav1 = composer.rememberedValue()
                    if (changedFuelOrderVmInst2 || nav1 === Composer.Companion.getEmpty()) {
                        nav1 = FuelOrderTrip(fuelOrderVM, nav, 1)
                        composer.updateRememberedValue(nav1)
                    }
                    val nav2 = nav1 as Function1<*, *>
                    // The wallet navigation uses only nav, so only nav is a key.
                    val navigateToWallet = composer.changedInstance(nav)
                    var wallet = composer.rememberedValue()
                    if (navigateToWallet || wallet === Composer.Companion.getEmpty()) {
                        wallet = RouteNavigationAction(nav, 19)
                        composer.updateRememberedValue(wallet)
                    }
                    // Shifting by 18 and masking with 0x380000 places the modifier's bits at bits
                    // 19–21, the slot of the seventh parameter.
                    FuelNetworkComposables.fuelNetworksListScreen(
                        loading,
                        networks,
                        walletErrorMessage,
                        onSubmitReportGroup,
                        nav2,
                        wallet as Function0<*>,
                        fuelNetworksListScreenModifier,
                        composer,
                        (flagsVar shl 18) and 0x380000
                    )

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

            5 -> {
                val firstItems = capturedSecond as List<*>
                val secondItems = capturedFirst as List<*>
                val navController = capturedThird as NavController
                val modifier = first as Modifier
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
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -583927722, flagsVar, -1,
                            "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2114)"
                        )
                    }
                    // Rebuilt only when the navController instance changes.
                    val changed2 = composer.changedInstance(navController)
                    var openTripDetailNav = composer.rememberedValue()
                    if (changed2 || openTripDetailNav === Composer.Companion.getEmpty()) {
                        openTripDetailNav = RouteNavigationAction(navController, 18)
                        composer.updateRememberedValue(openTripDetailNav)
                    }
                    val callback = openTripDetailNav as Function0<*>
                    // Shifting by 9 and masking with 0x1c00 places the modifier's bits at bits
                    // 10–12, the slot of the fourth parameter.
                    TripsFundsUi.FundsReconciliationScreen(
                        firstItems,
                        secondItems,
                        callback,
                        modifier,
                        composer,
                        (flagsVar shl 9) and 0x1c00
                    )

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

            // Listing detail screen
            6 -> {
                val navController = capturedSecond as NavController
                val listingCallback = capturedFirst as Function1<*, *>
                val state = capturedThird as State<DiscoveryUiState>
                val modifier = first as Modifier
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
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1592825387, flagsVar, -1,
                            "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:773)"
                        )
                    }

                    val loading = state.value.loading
                    val currentListing = state.value.currentListing
                    val error = state.value.errorMessage

                    // The back action depends only on navController.
                    val changedInstance = composer.changedInstance(navController)
                    var onBack2 = composer.rememberedValue()
                    if (changedInstance || onBack2 === Composer.Companion.getEmpty()) {
                        onBack2 = RouteNavigationAction2(navController, 1)
                        composer.updateRememberedValue(onBack2)
                    }
                    val onBack = onBack2 as Function1<*, *>

                    // These keys compare by equality (changed), not by identity. An equal callback
                    // or state keeps the remembered action.
                    val retryLocation = composer.changed(listingCallback) or composer.changed(state)

                    var retry = composer.rememberedValue()
                    if (retryLocation || retry === Composer.Companion.getEmpty()) {
                        retry = ScreenLambda(0, listingCallback, state)
                        composer.updateRememberedValue(retry)
                    }
                    val listingAction = retry as Function4<*, *, *, *, *>
                    // ListingDetails.$stable shifted by 3 fills the slot of currentListing, the
                    // second parameter. The modifier's bits move to the sixth parameter's slot.
                    ListingDetailScreenKt.ListingDetailScreen(
                        loading, currentListing, error,
                        onBack, listingAction,
                        modifier,
                        composer,
                        (ListingDetails.`$stable` shl 3) or ((flagsVar shl 15) and 0x70000)
                    )

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

            // Change password screen
            7 -> {
                val viewModel = capturedSecond as RegistrationViewModel
                val navController = capturedFirst as NavController
                val state = capturedThird as State<AuthUiState>
                val modifier = first as Modifier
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
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -445142315, flagsVar, -1,
                            "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:1588)"
                        )
                    }
                    val loading = state.value.changePasswordLoading
                    val message = state.value.changePasswordMessage
                    val errorMessage = state.value.changePasswordErrorMessage

                    // The submit action captures only the view model.
                    val changedInstance = composer.changedInstance(viewModel)
                    var submitAction = composer.rememberedValue()
                    if (changedInstance || submitAction === Composer.Companion.getEmpty()) {
                        submitAction = TripleArgAction(viewModel, 7)
                        composer.updateRememberedValue(submitAction)
                    }
                    val onSubmit = submitAction as Function3<*, *, *, *>

                    // The navigation action captures both the view model and navController, so
                    // either one rebuilds it.
                    val canNavigate =
                        composer.changedInstance(viewModel) or
                                composer.changedInstance(navController)
                    var navigateAction = composer.rememberedValue()
                    if (canNavigate || navigateAction === Composer.Companion.getEmpty()) {
                        navigateAction = ProfileNavigationAction(viewModel, navController, 0)
                        composer.updateRememberedValue(navigateAction)
                    }
                    val onNavigate = navigateAction as Function0<*>
                    // The modifier's bits move to bits 16–18, the slot of the sixth parameter.
                    ChangePasswordScreenKt.ChangePasswordScreen(
                        loading,
                        message, errorMessage,
                        onSubmit,
                        onNavigate,
                        modifier,
                        composer,
                        (flagsVar shl 15) and 0x70000
                    )

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

            // Fuel network order creation screen
            8 -> {
                val fuelOrderVM = capturedSecond as FuelNetworkController
                val networkId = capturedFirst as Long
                val stateMap = capturedThird as State<FuelNetworkUiState>
                // This value is the screen's Modifier. It is compared like the modifiers in the
                // other cases and passed as the last content argument.
                val merchantPickerEnabled = first as Modifier
                val composer = second as Composer
                val flags = third as Int

                var flagsVar = flags
                if ((flags and 6) == 0) {
                    val changedMerchantEnabled = composer.changed(merchantPickerEnabled)
                    flagsVar = flags or if (changedMerchantEnabled) 4 else 2
                }
                if ((flagsVar and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -722713129, flagsVar, -1,
                            "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2565)"
                        )
                    }

                    // All values are read from the state on each recomposition, so the screen
                    // follows every change to it.
                    val networksLoading = stateMap.value.loading
                    val submitting = stateMap.value.submitting
                    val branches = stateMap.value.branches

                    // Only use the wallet currency when the wallet belongs to this network
                    val currencyCode = stateMap.value.selectedWallet
                        ?.takeIf { it.networkId == networkId }
                        ?.currencyCode

                    val filterErrorMessage = stateMap.value.error

                    // networkId is a key, so both callbacks are rebuilt when the network changes
                    // instead of keeping an earlier id.
                    val changedFuelOrderVmInst =
                        composer.changedInstance(fuelOrderVM) or composer.changed(networkId as Any?)
                    var navigateBackNode = composer.rememberedValue()
                    if (changedFuelOrderVmInst || navigateBackNode === Composer.Companion.getEmpty()) {
                        navigateBackNode = LongValueAction(fuelOrderVM, networkId, 1)
                        composer.updateRememberedValue(navigateBackNode)
                    }
                    val navigateBack = navigateBackNode as Function0<*>

                    val changedFuelOrderVmInst2 =
                        composer.changedInstance(fuelOrderVM) or composer.changed(networkId as Any?)
                    var createOrderAction = composer.rememberedValue()
                    if (changedFuelOrderVmInst2 || createOrderAction === Composer.Companion.getEmpty()) {
                        createOrderAction = ScreenLambda(1, fuelOrderVM, networkId)
                        composer.updateRememberedValue(createOrderAction)
                    }
                    val createOrder = createOrderAction as Function4<*, *, *, *, *>
                    // Shifting by 21 and masking with 0x1c00000 places the modifier's bits at bits
                    // 22–24, the slot of the eighth parameter.
                    FuelNetworkOrderCreateScreen.OrderCreateContent(
                        networksLoading,
                        submitting,
                        branches,
                        currencyCode,
                        filterErrorMessage,
                        navigateBack,
                        createOrder,
                        merchantPickerEnabled,
                        composer,
                        (flagsVar shl 21) and 0x1c00000
                    )

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

            // Route detail screen
            9 -> {
                val orderHistoryViewModel = capturedSecond as OrderHistoryViewModel
                val nav = capturedFirst as NavController
                val stateMap = capturedThird as State<OperationsUiState>
                val modifier = first as Modifier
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
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1799276996, flagsVar, -1,
                            "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:1218)"
                        )
                    }

                    val routeDetailsLoading = stateMap.value.routeDetailsLoading
                    val routeDetails = stateMap.value.routeDetails
                    val errorMessage = stateMap.value.errorMessage
                    val message = stateMap.value.message

                    // Keyed only on the view model instance.
                    val changedOrderHistInst = composer.changedInstance(orderHistoryViewModel)
                    var openNegotiationMapAction = composer.rememberedValue()
                    if (changedOrderHistInst || openNegotiationMapAction === Composer.Companion.getEmpty()) {
                        openNegotiationMapAction = StateUpdateHandler(orderHistoryViewModel, 3)
                        composer.updateRememberedValue(openNegotiationMapAction)
                    }
                    val openNegotiationMap = openNegotiationMapAction as Function1<*, *>

                    // Rebuilt when either the view model or nav is replaced.
                    val openNegotiationMapInst =
                        composer.changedInstance(orderHistoryViewModel) or
                                composer.changedInstance(nav)

                    var openNegotiationMapNavAction = composer.rememberedValue()
                    if (openNegotiationMapInst || openNegotiationMapNavAction === Composer.Companion.getEmpty()) {
                        openNegotiationMapNavAction = SwitchLambda(4, orderHistoryViewModel, nav)
                        composer.updateRememberedValue(openNegotiationMapNavAction)
                    }
                    val openNegotiationMapNav = openNegotiationMapNavAction as Function1<*, *>
                    // RouteDetails.$stable shifted by 3 fills the slot of routeDetails, the second
                    // parameter. The modifier's bits move to the seventh parameter's slot.
                    RouteDetailComposables.routeDetailScreen(
                        routeDetailsLoading,
                        routeDetails,
                        errorMessage,
                        message,
                        openNegotiationMap,
                        openNegotiationMapNav,
                        modifier,
                        composer,
                        (RouteDetails.`$stable` shl 3) or ((flagsVar shl 18) and 0x380000)
                    )

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

            // Incident report submission: marks the state as submitting, then launches the upload
            10 -> {
                // In this case the three arguments are the report's subject, description and
                // attachments, not a composer and flags. This case never composes any UI.
                val viewModel = capturedSecond as OrderHistoryViewModel
                val context = capturedFirst as Context
                val latestLocation = capturedThird as Location?
                val subject = first as String
                val description = second as String
                val attachments = third as List<*>

                // Without a last known location, both coordinates are null. They are never split,
                // with one null and the other set.
                val lat = if (latestLocation != null) latestLocation.latitude else null
                val lon = if (latestLocation != null) latestLocation.longitude else null
                // A blank description, including one made only of spaces, is sent as null instead
                // of as text.
                val details = if (description.isBlank()) null else description
                val result = viewModel.operationsUiState
                // Retries until compareAndSet succeeds, so an update another thread makes between
                // the read and the write is not lost. The copy is rebuilt from the freshly read
                // value on every pass.
                while (true) {
                    val current = result.value
                    if (result.compareAndSet(
                            current,
                            (current as OperationsUiState).copy(
                                incidentSubmitting = true,
                                incidentLoading = false,
                                incidentError = null
                            )
                        )
                    ) {
                        break
                    }
                }
                // The state is marked as submitting before the upload starts, so the screen
                // already shows progress when the coroutine begins. The coroutine runs in
                // viewModelScope and is cancelled along with the view model.
                viewModel.viewModelScope.launch(
                    block = SubmitReportCoroutine(viewModel, context, subject, lat, lon, details, attachments, null)
                )
            }

            11 -> {
                // renderImageStrip ignores the first argument and uses only the composer and the
                // flags.
                return renderImageStrip(first, second, third)
            }

            // Cart order group card with an editable note
            else -> {
                val group = capturedSecond as CartOrderGroup
                val notes = capturedFirst as SnapshotStateMap<Any?, Any?>
                val state = capturedThird as MutableState<*>
                val composer = second as Composer
                val flags = third as Int

                // Skips only when the flags request no forced recomposition and the composer
                // allows skipping.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1366522966, flags, -1,
                            "com.ralvevio.driverapp.ui.ops.CartScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CartScreen.kt:233)"
                        )
                    }
                    val companion = Modifier.Companion
                    val widthModifier = SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null)
                    val white = Color.Companion.getWhite_0d7_KjU()
                    // 12 dp is both the card's corner radius and its inner padding.
                    val cornerRadius = 12f
                    // Background, then border, then padding: the padding is innermost, so content
                    // sits 12 dp inside the border.
                    val cardModifier = PaddingKt.padding_3ABfNKs(
                        LayoutHelpers.roundedBorder(
                            cornerRadius,
                            LayoutHelpers.roundedBackground(cornerRadius, widthModifier, white),
                            Dp.constructor_impl(1f),
                            CartScreenKt.cardBorderColor
                        ),
                        Dp.constructor_impl(cornerRadius)
                    )
                    val columnMeasure = ColumnKt.columnMeasurePolicy(
                        Arrangement.spacedBy_0680j_4(Dp.constructor_impl(10f)),
                        Alignment.Companion.getStart(),
                        composer,
                        6
                    )
                    val columnHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnModifierMat = ComposedModifierKt.materializeModifier(composer, cardModifier)
                    val uiNodeCompanion = ComposeUiNode.Companion
                    val columnFactory = uiNodeCompanion.getConstructor()
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnFactory)
                    } else {
                        composer.useNode()
                    }
                    val columnSetter = Updater.constructor_impl(composer)
                    Updater.set_impl(columnSetter, columnMeasure, uiNodeCompanion.getSetMeasurePolicy())
                    Updater.set_impl(columnSetter, columnLocalMap, uiNodeCompanion.getSetResolvedCompositionLocals())
                    val setColumnKeyHash = uiNodeCompanion.getSetCompositeKeyHash()
                    if (columnSetter.inserting || columnSetter.rememberedValue() != columnHash) {
                        columnSetter.updateRememberedValue(columnHash)
                        columnSetter.apply(columnHash, setColumnKeyHash)
                    }
                    Updater.set_impl(columnSetter, columnModifierMat, uiNodeCompanion.getSetModifier())

                    val orderNumber = group.orderNumber
                    val branchName = group.branchName
                    val orderLabel = "Order: " + orderNumber
                    val orderColor = ColorKt.Color(4279310375L)
                    val semiBold = FontWeight.Companion.getSemiBold()
                    TextKt.Text__4IGK_g(
                        orderLabel, null, orderColor, TextUnitKt.getSp(14), null, semiBold, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 200064, 0, 131026
                    )
                    // The branch line appears only for a non-null, non-blank name. The other
                    // branch opens an empty group under a different key, so later nodes keep their
                    // positions.
                    if (branchName != null && !branchName.isBlank()) {
                        composer.startReplaceGroup(509853266)
                        TextKt.Text__4IGK_g(
                            "Branch: " + branchName, null, CartScreenKt.mutedTextColor, TextUnitKt.getSp(12), null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058
                        )
                    } else {
                        composer.startReplaceGroup(500301794)
                    }
                    composer.endReplaceGroup()
                    // A group with no note entry yet shows an empty field instead of null.
                    var note = notes[group.id] as String?
                    if (note == null) {
                        note = ""
                    }
                    // Only the group instance is a key, so notes and state are captured when the
                    // action is first built for that group.
                    val changedGroup = composer.changedInstance(group)
                    var noteChange = composer.rememberedValue()
                    if (changedGroup || noteChange === Composer.Companion.getEmpty()) {
                        noteChange = StateMapUpdateAction(notes, group, state, 8)
                        composer.updateRememberedValue(noteChange)
                    }
                    val onNoteChange = noteChange as Function1<*, *>
                    CartScreenKt.OrderNoteField(
                        SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null),
                        note,
                        onNoteChange,
                        composer,
                        384
                    )
                    // Closes the card column, which is the only node this branch opens.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
        }
        return Unit
    }
}
