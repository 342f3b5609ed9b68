/*
 * Renders the driver home dashboard: an osmdroid map of merchant branches, with a bottom sheet
 * that lists the same branches as horizontal cards. homeScreen turns BusinessLocation records into
 * sorted ListingItem cards and gets a last-known device position, checking or requesting location
 * permission first. It passes both to DashboardMap and DashboardMerchantSheet. Those two share
 * isSheetExpanded and sheetCollapseEventKey, held inside the scaffold content: touching the map or
 * the sheet handle collapses the sheet and increments the key, which reruns the map's marker
 * rebuild and recentres it with animation. Card and marker actions all lead back to the
 * onMerchantDetails and onDirections callbacks, and formatAddressLine builds the directions label.
 */
package app.mapui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.driver.ui.ScreenRoute
import app.driver.ui.DriverScaffold
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ralvevio.driverapp.R
import com.ralvevio.driverapp.domain.model.BusinessLocation
import com.ralvevio.driverapp.domain.model.DriverProfile
import java.util.Locale
import kotlinx.coroutines.launch
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

const val zeroIndex = 0

/**
 * Pill shown at the bottom of the screen in place of the sheet while it is collapsed; homeScreen
 * wires onClick to set isSheetExpanded back to true without touching sheetCollapseEventKey, so
 * reopening does not recentre the map.
 */
@Composable
internal fun CollapsedSheetExpandButton(
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The same RoundedCornerShape(999.dp) is given to shadow and background so both follow the
    // fully rounded outline; padding comes after clickable, so the padded area is also tappable.
    Row(
        modifier = modifier
            .shadow(elevation = 6.dp, shape = RoundedCornerShape(999.dp))
            .background(PrimaryColor, RoundedCornerShape(999.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.KeyboardArrowUp,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.White
        )
        Text(
            text = "Show Nearest Merchants and branches",
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Hosts a single remembered MapView and keeps its overlays in step with the merchant cards and the
 * device position. A marker tap stores the card in selectedMarker, which overlays
 * MapMarkerDetailsCard; any touch on the map reports onMapAreaChanged so the caller can collapse
 * the sheet.
 */
@Composable
internal fun DashboardMap(
    merchants: List<ListingItem>,
    currentLocation: LatLng?,
    sheetCollapseEventKey: Int,
    onMapAreaChanged: () -> Unit,
    onDetailsClick: (ListingItem) -> Unit,
    onDirectionsClick: (ListingItem) -> Unit
) {
    val context = LocalContext.current
    // Centre used when there is neither a device position nor any merchant with coordinates; it is
    // remembered so the same GeoPoint instance is reused across recompositions.
    val fallbackCenter = remember { GeoPoint(-22.5, 24.0) }
    // Drawables are loaded once per composition; getDrawable can return null, and the marker code
    // then leaves osmdroid's default icon in place.
    val merchantIcon = remember {
        ContextCompat.getDrawable(context, R.drawable.ic_storefront_marker)
    }
    val parkingIcon = remember {
        ContextCompat.getDrawable(context, R.drawable.ic_storefront_marker_parking)
    }
    val currentIcon = remember {
        ContextCompat.getDrawable(context, R.drawable.ic_current_location_marker)
    }
    // Card whose details panel is open; null hides the panel. It is set only by marker taps and
    // cleared by the panel's own actions or by the pruning effect below.
    var selectedMarker by remember { mutableStateOf<ListingItem?>(null) }

    // Drops cards lacking either coordinate and keeps the first point per card id, e.g. cards with
    // ids 4, 4, 7 where 7 has no latitude yield one point for id 4. Recomputed only when the
    // merchants list instance changes.
    val mapPoints = remember(merchants) {
        merchants.mapNotNull { merchant ->
            val lat = merchant.latitude
            val lng = merchant.longitude
            if (lat != null && lng != null) {
                MerchantMapPoint(merchant, GeoPoint(lat, lng))
            } else {
                null
            }
        }.distinctBy { it.card.id }
    }

    // Configuration's user agent is set before the MapView exists because osmdroid sends it as the
    // HTTP User-Agent on tile downloads. The view is created once with MAPNIK tiles, pinch zoom,
    // zoom 5.3 and the fallback centre; the effect below then moves it to the real centre.
    val mapView = remember {
        Configuration.getInstance().userAgentValue = context.packageName
        MapView(context).apply {
            setTileSource(TileSourceFactory.MAPNIK)
            setMultiTouchControls(true)
            controller.setZoom(5.3)
            controller.setCenter(fallbackCenter)
        }
    }

    // These state holders let the long-lived effect and touch listener read the newest values
    // without capturing stale ones from the composition that created them.
    val latestMapPoints = rememberUpdatedState(mapPoints)
    val latestOwnIcon = rememberUpdatedState(merchantIcon)
    val latestParkingIcon = rememberUpdatedState(parkingIcon)
    val latestCurrentIcon = rememberUpdatedState(currentIcon)
    val latestFallbackCenter = rememberUpdatedState(fallbackCenter)
    val latestCurrentLocation = rememberUpdatedState(currentLocation)
    val latestSheetCollapseEventKey = rememberUpdatedState(sheetCollapseEventKey)
    val latestOnMapAreaChanged = rememberUpdatedState(onMapAreaChanged)

    // Detaches the MapView when this composable leaves the composition, so osmdroid can release
    // its tile loading and overlays.
    DisposableEffect(mapView) {
        onDispose { mapView.onDetach() }
    }

    // Rebuilds the marker overlays and recentres the map whenever the inputs change.
    LaunchedEffect(mapView, mapPoints, currentLocation, sheetCollapseEventKey) {
        // Clearing every overlay, including the previous current-location marker, makes each run
        // rebuild the full set rather than stacking duplicates; the zoom level is not reset.
        mapView.overlays.clear()
        latestMapPoints.value.forEach { mapPoint ->
            val marker = Marker(mapView)
            marker.position = mapPoint.geoPoint
            marker.title = mapPoint.card.locationName
            marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
            // Parking branches get their own drawable; a null drawable leaves the Marker's default
            // icon.
            val icon = if (mapPoint.card.isParking) latestParkingIcon.value else latestOwnIcon.value
            if (icon != null) {
                marker.icon = icon
            }
            // Returning true marks the tap as handled, so osmdroid does not run its default
            // marker-click behaviour and only the Compose details card appears.
            marker.setOnMarkerClickListener { _, _ ->
                selectedMarker = mapPoint.card
                true
            }
            mapView.overlays.add(marker)
        }
        val location = latestCurrentLocation.value
        val currentPoint = location?.let { GeoPoint(it.latitude, it.longitude) }
        if (currentPoint != null) {
            // The device marker is centred on the point rather than bottom-anchored like merchant
            // pins, and it has no click listener, so tapping it opens nothing.
            val currentMarker = Marker(mapView)
            currentMarker.position = currentPoint
            currentMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
            latestCurrentIcon.value?.let { currentMarker.icon = it }
            mapView.overlays.add(currentMarker)
        }
        // Centre priority: device position, then the first merchant point in sorted card order,
        // then the fallback. With no fix and cards already sorted primary-first, the map centres
        // on the first primary branch that has coordinates.
        val center = currentPoint
            ?: latestMapPoints.value.firstOrNull()?.geoPoint
            ?: latestFallbackCenter.value
        // The key is 0 until the sheet is first collapsed, so the initial load jumps straight to
        // the centre; after any collapse, every rerun animates there instead.
        if (latestSheetCollapseEventKey.value > 0) {
            mapView.controller.animateTo(center)
        } else {
            mapView.controller.setCenter(center)
        }
        // Forces a redraw so the replaced overlays show immediately.
        mapView.invalidate()
    }

    // Clears the selection when a non-empty new list no longer contains the selected card id. An
    // empty list keeps the current selection, and a null selection stays null.
    LaunchedEffect(mapPoints) {
        if (mapPoints.isNotEmpty() &&
            selectedMarker?.let { selected ->
                    mapPoints.any { it.card.id == selected.id }
                } != true
        ) {
            selectedMarker = null
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(BackgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        // The factory returns the remembered MapView, so recompositions reuse one view. update
        // runs on each recomposition and reinstalls the touch listener, which reads the callback
        // through latestOnMapAreaChanged.
        AndroidView(
            factory = { mapView },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                view.setOnTouchListener { _, _ ->
                    latestOnMapAreaChanged.value.invoke()
                    // Returning false leaves the touch unconsumed, so the MapView still pans and
                    // zooms while the caller is told about the interaction.
                    false
                }
            }
        )

        // Remembered per mapView so MapZoomControls receives the same lambda instances across
        // recompositions; each tap changes zoom by one level through the osmdroid controller.
        val zoomInAction = remember<() -> Unit>(mapView) {
            { mapView.controller.zoomIn() }
        }
        val zoomOutAction = remember<() -> Unit>(mapView) {
            { mapView.controller.zoomOut() }
        }

        // Drawn after the AndroidView inside the Box, so the buttons sit above the map and receive
        // their own taps; these taps do not reach the map's touch listener.
        MapZoomControls(
            onZoomIn = zoomInAction,
            onZoomOut = zoomOutAction,
            tint = PrimaryColor,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 12.dp, end = 12.dp)
        )

        // Shown when no card has both coordinates, even if the sheet lists cards, because it tests
        // mapPoints rather than merchants.
        if (mapPoints.isEmpty()) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 12.dp)
                    .shadow(elevation = 2.dp, shape = RoundedCornerShape(10.dp))
                    .background(Color.White, RoundedCornerShape(10.dp))
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = "No map coordinates available yet.",
                    color = SecondaryTextColor,
                    fontSize = 11.sp
                )
            }
        }

        // Both actions run the caller's callback before clearing the selection, so the panel
        // closes after details or directions are requested.
        selectedMarker?.let { ownerMarker ->
            MapMarkerDetailsCard(
                item = ownerMarker,
                onDetailsClick = {
                    onDetailsClick(ownerMarker)
                    selectedMarker = null
                },
                onDirectionsClick = {
                    onDirectionsClick(ownerMarker)
                    selectedMarker = null
                },
                onClose = { selectedMarker = null },
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(12.dp)
            )
        }
    }
}

/**
 * Bottom sheet listing the cards in a horizontally scrolling row. It resets the scroll to the
 * first card whenever the list changes or the screen resumes, and shows a loading, empty or list
 * state, plus an optional status line.
 */
@Composable
internal fun DashboardMerchantSheet(
    merchants: List<ListingItem>,
    statusMessage: String?,
    loading: Boolean,
    onExpand: () -> Unit,
    onDetailsClick: (ListingItem) -> Unit,
    onDirectionsClick: (ListingItem) -> Unit,
    onCollapse: () -> Unit,
    modifier: Modifier
) {
    val listState = rememberLazyListState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the list instance, so a new list, for example after a location fix re-sorts the
    // cards, scrolls back to the nearest branch.
    LaunchedEffect(merchants) {
        if (merchants.isNotEmpty()) {
            listState.scrollToItem(0)
        }
    }

    // Brings the list back to its start when the screen resumes.
    DisposableEffect(lifecycleOwner, merchants.size) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && merchants.isNotEmpty()) {
                coroutineScope.launch { listState.scrollToItem(0) }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    Column(
        modifier = modifier
            .shadow(elevation = 12.dp, shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
            .background(Color.White, RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
            .padding(top = 8.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Drag-handle-shaped bar that collapses the sheet on tap; homeScreen's onCollapse also
        // increments the map's collapse key.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(48.dp)
                .height(4.dp)
                .background(Color(0xFFD1D5DB), RoundedCornerShape(999.dp))
                .clickable(onClick = onCollapse)
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = "Nearest Merchants and Branches",
            modifier = Modifier.padding(horizontal = 14.dp),
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(10.dp))

        // Order matters: the spinner appears only while loading with no cards, so a refresh that
        // runs while cards are shown keeps the list visible instead of blanking it.
        when {
            loading && merchants.isEmpty() -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = PrimaryColor,
                        strokeWidth = 2.dp
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = "Loading merchants...",
                        color = SecondaryTextColor,
                        fontSize = 12.sp
                    )
                }
            }

            merchants.isEmpty() -> {
                Column(
                    modifier = Modifier.padding(horizontal = 14.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "No merchants available right now.",
                        color = SecondaryTextColor,
                        fontSize = 12.sp
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    // The empty state's tap calls onExpand, which homeScreen wires to its
                    // onRefresh callback.
                    Text(
                        text = "Tap to refresh",
                        modifier = Modifier.clickable(onClick = onExpand),
                        color = LinkColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }

            else -> {
                // weight(1f) lets the row take the height left inside the sheet's fixed 320.dp
                // after the header and status text.
                LazyRow(
                    modifier = Modifier.weight(1f),
                    state = listState,
                    contentPadding = PaddingValues(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // LazyRow requires unique keys; homeScreen's distinctBy on id keeps duplicate
                    // ids out of this list.
                    items(merchants, key = { item -> item.id }) { merchant ->
                        MerchantCard(
                            item = merchant,
                            onDetailsClick = onDetailsClick,
                            onDirectionsClick = onDirectionsClick
                        )
                    }
                }
            }
        }

        // Blank or null messages take no space; longer ones are cut to two lines with an ellipsis.
        if (!statusMessage.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = statusMessage,
                modifier = Modifier.padding(horizontal = 14.dp),
                color = LinkColor,
                fontSize = 11.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Top-level home screen. It gathers the device position, builds the sorted card list from
 * userLocations, and lays out the map and sheet inside DriverScaffold. Sheet state lives inside
 * the scaffold content so the map and sheet can coordinate collapses.
 */
@Composable
fun homeScreen(
    isLoading: Boolean,
    profile: DriverProfile?,
    userLocations: List<BusinessLocation>,
    statusMessage: String?,
    onRefresh: () -> Unit,
    onHomeClick: () -> Unit,
    onMerchantDetails: (Long, Long?) -> Unit,
    onProfileClick: () -> Unit,
    onDirections: (Double?, Double?, String) -> Unit,
    onMerchantsClick: () -> Unit,
    onWalletClick: () -> Unit,
    onTripsClick: (() -> Unit)?,
    onSettingsClick: (() -> Unit)?,
    onHelpClick: (() -> Unit)?,
    onSupportClick: (() -> Unit)?,
    onLogoutClick: () -> Unit,
    unreadMessageCount: Int,
    notificationCount: Int,
    onMessagesClick: () -> Unit,
    onAlertsClick: () -> Unit,
    onMenuClick: () -> Unit,
    onSearchClick: () -> Unit,
    isOnline: Boolean,
    onOnlineStatusClick: () -> Unit,
    onMerchantsTabClick: () -> Unit,
    onNotificationsClick: () -> Unit,
    onBackPress: () -> Unit
) {
    val context = LocalContext.current
    // Null until a last-known location is read; a change recomputes merchantCards and reruns the
    // map effect.
    val currentLocation = remember { mutableStateOf<LatLng?>(null) }

    // The request result is ignored; lastKnownLocation rechecks permission itself and returns null
    // if both were denied.
    val locationPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { _ ->
            currentLocation.value = context.lastKnownLocation()
        }
    )

    // Runs once per context. If either permission is already granted, it reads the position
    // directly; otherwise it asks for both at once, and the launcher's callback performs the read.
    LaunchedEffect(context) {
        val fineGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val coarseGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        if (fineGranted || coarseGranted) {
            currentLocation.value = context.lastKnownLocation()
        } else {
            locationPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    // Keyed on currentLocation.value, so distances are recomputed once a fix arrives. Each card is
    // paired with its input index before deduplication and sorting.
    val merchantCards = remember(userLocations, currentLocation.value) {
        userLocations
            .mapIndexed { index, merchant ->
                val merchantName = merchant.businessName?.trim().orEmpty()
                    .ifBlank { "Merchant" }

                val primaryBranchName = merchant.locationName
                    ?.takeIf { it.isNotBlank() }
                    ?: "$merchantName - Main Branch"

                val normalizedImageUrl = merchant.businessImageUrl?.trim().orEmpty()
                val resolvedImage = when {
                    normalizedImageUrl.isBlank() -> null
                    normalizedImageUrl.startsWith("http://") -> normalizedImageUrl
                    normalizedImageUrl.startsWith("https://") -> normalizedImageUrl
                    normalizedImageUrl.startsWith("//") -> "https:$normalizedImageUrl"
                    else -> "${"https://merchants.example/".trim().trimEnd('/')}/${normalizedImageUrl.trimStart('/')}"
                }

                val position = currentLocation.value
                val latitude = merchant.latitude
                val longitude = merchant.longitude
                // Computed locally only when the device position and both merchant coordinates are
                // present; it is used only when the record's own distance is missing or negative.
                val fallbackDistance = if (position != null && latitude != null && longitude != null) {
                    distanceKm(
                        from = position,
                        toLat = latitude,
                        toLng = longitude
                    )
                } else {
                    null
                }

                // The placeholder strings set here matter downstream: formatAddressLine recognises
                // "Address unavailable" and substitutes the branch and business names.
                Pair(
                    index,
                    ListingItem(
                        id = merchant.id,
                        merchantId = merchant.merchantId,
                        locationName = primaryBranchName,
                        businessName = merchantName,
                        imageUrl = resolvedImage,
                        physicalAddress = merchant.physicalAddress
                            ?.takeIf { it.isNotBlank() }
                            ?: "Address unavailable",
                        contactNumber = merchant.contactNumber
                            ?.takeIf { it.isNotBlank() }
                            ?: "Not available",
                        isPrimary = merchant.isPrimary == 1,
                        isParking = merchant.isParking == 1,
                        latitude = merchant.latitude,
                        longitude = merchant.longitude,
                        distance = merchant.distance?.takeIf { it >= 0.0 } ?: fallbackDistance
                    )
                )
            }
            .distinctBy { it.second.id }
            .sortedWith(
                compareBy<Pair<Int, ListingItem>>(
                    { !it.second.isPrimary },
                    { it.second.distance ?: Double.MAX_VALUE },
                    { it.first }
                )
            )
            .map { it.second }
    }

    // Uppercased first letters of the trimmed name and surname; a missing part contributes an
    // empty string. Lowercase names starting with "t" and "m" give "TM", and if both are absent
    // the fallback "GA" is used.
    val firstInitial = profile?.name?.trim()?.firstOrNull()?.uppercaseChar()?.toString().orEmpty()
    val lastInitial = profile?.surname?.trim()?.firstOrNull()?.uppercaseChar()?.toString().orEmpty()
    val derivedInitials = (firstInitial + lastInitial).ifBlank { "GA" }

    // Arguments are passed by position, so their order must match DriverScaffold's parameter order
    // exactly; an empty lambda fills the fourth slot.
    DriverScaffold(
        derivedInitials,
        profile?.profileImageUrl,
        ScreenRoute.Home,
        {},
        onProfileClick,
        onHomeClick,
        onMerchantsTabClick,
        onMerchantsClick,
        onWalletClick,
        onTripsClick,
        onSettingsClick,
        onHelpClick,
        onSupportClick,
        onMessagesClick,
        onNotificationsClick,
        onLogoutClick,
        unreadMessageCount,
        notificationCount,
        onAlertsClick,
        onMenuClick,
        onSearchClick,
        isOnline,
        onOnlineStatusClick,
        onBackPress
    ) { innerPadding ->
        var isSheetExpanded by remember { mutableStateOf(true) }
        var sheetCollapseEventKey by remember { mutableStateOf(0) }

        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            DashboardMap(
                merchants = merchantCards,
                currentLocation = currentLocation.value,
                sheetCollapseEventKey = sheetCollapseEventKey,
                onMapAreaChanged = {
                    if (isSheetExpanded) {
                        isSheetExpanded = false
                        sheetCollapseEventKey++
                    }
                },
                onDetailsClick = { card -> card.merchantId?.let { onMerchantDetails(it, card.id) } },
                onDirectionsClick = { card ->
                    onDirections(card.latitude, card.longitude, formatAddressLine(card))
                }
            )

            // The sheet is shown only while expanded; when collapsed, only the pill remains, so
            // the map below gets the full height.
            if (isSheetExpanded) {
                DashboardMerchantSheet(
                    merchants = merchantCards,
                    statusMessage = statusMessage,
                    loading = isLoading,
                    onExpand = onRefresh,
                    onDetailsClick = { card -> card.merchantId?.let { onMerchantDetails(it, card.id) } },
                    onDirectionsClick = { card ->
                        onDirections(card.latitude, card.longitude, formatAddressLine(card))
                    },
                    onCollapse = {
                        isSheetExpanded = false
                        sheetCollapseEventKey++
                    },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(320.dp)
                )
            } else {
                CollapsedSheetExpandButton(
                    onClick = { isSheetExpanded = true },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 16.dp)
                )
            }
        }
    }
}

/**
 * Single-line icon-and-text row used for card contact lines; the text is cut with an ellipsis
 * instead of wrapping, so every row keeps the same height.
 */
@Composable
internal fun InfoRow(
    icon: ImageVector,
    text: String,
    color: Color,
    fontSize: TextUnit = 13.sp
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = IconTintColor
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Floating details panel shown over the map for the tapped marker. Its three callbacks come from
 * DashboardMap, which clears the selection after each.
 */
@Composable
internal fun MapMarkerDetailsCard(
    item: ListingItem,
    onDetailsClick: () -> Unit,
    onDirectionsClick: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .shadow(elevation = 8.dp, shape = RoundedCornerShape(12.dp))
            .background(Color.White, RoundedCornerShape(12.dp))
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted inner Row takes all width except "Close", so a long branch name is
            // ellipsised rather than pushing the link off the card.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.locationName,
                    color = Color(0xFF111827),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            Text(
                text = "Close",
                modifier = Modifier.clickable(onClick = onClose),
                color = LinkColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }

        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = item.businessName,
            color = SecondaryTextColor,
            fontSize = 13.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = item.physicalAddress,
            color = SecondaryTextColor,
            fontSize = 13.sp,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis
        )
        // Shown only when a distance is known; formatting uses the default locale, so the decimal
        // separator follows the device settings, e.g. 1.534 gives "1.5 km away" in English.
        item.distance?.let { distance ->
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "%.1f km".format(Locale.getDefault(), distance) + " away",
                color = SecondaryTextColor,
                fontSize = 12.sp
            )
        }
        Spacer(modifier = Modifier.height(10.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            OutlinedButton(
                onClick = onDetailsClick,
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = "Details",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            Button(
                onClick = onDirectionsClick,
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(containerColor = PrimaryColor, contentColor = Color.White)
            ) {
                Text(
                    text = "Directions",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Vertical pair of round buttons, zoom in above zoom out, placed by the caller over the map's
 * top-right corner.
 */
@Composable
internal fun MapZoomControls(
    onZoomIn: () -> Unit,
    onZoomOut: () -> Unit,
    tint: Color,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ZoomControlButton(
            icon = Icons.Default.Add,
            tint = tint,
            onClick = onZoomIn
        )
        ZoomControlButton(
            icon = Icons.Default.Remove,
            tint = tint,
            onClick = onZoomOut
        )
    }
}

/**
 * Fixed-width card for one branch in the sheet's row. Tapping anywhere on the card and the Details
 * button both call onDetailsClick with the same item.
 */
@Composable
internal fun MerchantCard(
    item: ListingItem,
    onDetailsClick: (ListingItem) -> Unit,
    onDirectionsClick: (ListingItem) -> Unit
) {
    val cardShape = RoundedCornerShape(8.dp)
    val scrollState = rememberScrollState()

    // clip comes before clickable so the press ripple stays within the rounded corners.
    // verticalScroll lets content taller than the sheet's remaining height scroll inside the card
    // instead of being cut off.
    Column(
        modifier = Modifier
            .width(268.dp)
            .clip(cardShape)
            .clickable { onDetailsClick(item) }
            .border(1.dp, BorderColor, cardShape)
            .background(Color.White, cardShape)
            .padding(10.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Coil shows the placeholder while loading, the error drawable if the request fails,
            // and the fallback drawable when imageUrl is null.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(item.imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = "${item.businessName} logo",
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .border(1.dp, Color(0xFFE5E7EB), CircleShape)
                    .background(Color.White, CircleShape),
                placeholder = painterResource(id = R.drawable.logo_icon_black),
                error = painterResource(id = R.drawable.logo_icon_black),
                fallback = painterResource(id = R.drawable.logo_icon_black),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(8.dp))

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = item.locationName,
                        modifier = Modifier.weight(1f),
                        color = Color(0xFF111827),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // The distance chip appears only when a distance is known; the branch name has
                    // weight(1f), so it shrinks and ellipsises to make room.
                    item.distance?.let { distance ->
                        Spacer(modifier = Modifier.width(6.dp))
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                imageVector = Icons.Default.LocationOn,
                                contentDescription = null,
                                modifier = Modifier.size(11.dp),
                                tint = SecondaryTextColor
                            )
                            Spacer(modifier = Modifier.width(2.dp))
                            Text(
                                text = "%.1f km".format(Locale.getDefault(), distance),
                                color = SecondaryTextColor,
                                fontSize = 12.sp
                            )
                        }
                    }
                }
                Text(
                    text = item.businessName,
                    color = SecondaryTextColor,
                    fontSize = 13.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        Spacer(modifier = Modifier.height(6.dp))

        Box(
            modifier = Modifier
                .background(Color(0xFFEFF6FF), RoundedCornerShape(999.dp))
                .padding(horizontal = 8.dp, vertical = 3.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The label is "Primary" when isPrimary is set and "BR" otherwise.
            Text(
                text = if (item.isPrimary) "Primary" else "BR",
                color = LinkColor,
                fontSize = 12.sp
            )
        }
        Spacer(modifier = Modifier.height(8.dp))

        InfoRow(
            icon = Icons.Default.LocationOn,
            text = item.physicalAddress,
            color = SecondaryTextColor
        )
        Spacer(modifier = Modifier.height(4.dp))
        InfoRow(
            icon = Icons.Default.Call,
            text = item.contactNumber,
            color = LinkColor
        )
        Spacer(modifier = Modifier.height(4.dp))
        InfoRow(
            icon = Icons.Default.Call,
            text = "WhatsApp",
            color = WhatsAppColor
        )
        Spacer(modifier = Modifier.height(10.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            Button(
                onClick = { onDetailsClick(item) },
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(containerColor = PrimaryColor, contentColor = Color.White),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 6.dp)
            ) {
                Text(
                    text = "Details",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            Button(
                onClick = { onDirectionsClick(item) },
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(containerColor = PrimaryColor, contentColor = Color.White),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 6.dp)
            ) {
                Text(
                    text = "Directions",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Round 38.dp button with a 20.dp icon, used only by MapZoomControls.
 */
@Composable
internal fun ZoomControlButton(
    icon: ImageVector,
    tint: Color,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .size(38.dp)
            .shadow(elevation = 4.dp, shape = CircleShape)
            .background(Color.White, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = tint
        )
    }
}

/**
 * Location.distanceBetween writes the distance in metres into results[0]; dividing by 1000 gives
 * kilometres, e.g. 1534 metres gives 1.534.
 */
internal fun distanceKm(from: LatLng, toLat: Double, toLng: Double): Double {
    val results = FloatArray(1)
    Location.distanceBetween(from.latitude, from.longitude, toLat, toLng, results)
    return results[0] / 1000.0
}

// Most recent last-known fix across the enabled providers, or null without location permission.
internal fun Context.lastKnownLocation(): LatLng? {
    val fineGranted = ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    val coarseGranted = ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    if (!fineGranted && !coarseGranted) {
        return null
    }
    // getProviders(true) returns only enabled providers. runCatching turns a provider that throws
    // into null, and maxByOrNull picks the fix with the newest timestamp. The result is null when
    // no provider has a cached fix.
    val manager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
    val latest = manager.getProviders(true)
        .mapNotNull { provider ->
            runCatching { manager.getLastKnownLocation(provider) }.getOrNull()
        }
        .maxByOrNull { it.time }
    return latest?.let { LatLng(it.latitude, it.longitude) }
}

/**
 * Builds the label passed to onDirections: the trimmed address when it is real, otherwise the
 * names.
 */
internal fun formatAddressLine(item: ListingItem): String {
    val address = item.physicalAddress.trim()
    // The case-insensitive comparison catches the placeholder inserted by homeScreen, so the
    // placeholder text is never sent as a destination.
    if (!address.isBlank() && !address.equals("Address unavailable", ignoreCase = true)) {
        return address
    }
    // Example: a branch named "Main Branch" of business "Shop" with no address gives "Main Branch,
    // Shop".
    return "${item.locationName}, ${item.businessName}"
}

/**
 * Fill for the expand pill, the buttons, the progress indicator and the zoom icons.
 */
private val PrimaryColor = Color(0xFF0E2140)

/**
 * Shown behind the map view before tiles are drawn.
 */
private val BackgroundColor = Color(0xFFEEE9DD)

private val WhatsAppColor = Color(0xFF1FAD54)

/**
 * Used for subtitles, addresses, distances and empty-state text.
 */
private val SecondaryTextColor = Color(0xFF6B7280)

/**
 * Tints the small icons in InfoRow.
 */
private val IconTintColor = Color(0xFF6B7280)

/**
 * Outline colour of each merchant card.
 */
private val BorderColor = Color(0xFFD1D5DB)

/**
 * Used for tappable or highlighted text: Close, Tap to refresh, the contact number, the branch
 * badge and the status message.
 */
private val LinkColor = Color(0xFF1D4ED8)
