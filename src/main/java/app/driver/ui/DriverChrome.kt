/*
 * Draws the driver screens' shared chrome: a white header with a logo, an SOS button, notification
 * and cart buttons and an avatar menu; a six-tab bottom bar; and a Scaffold that places both
 * around a screen's content. DriverScaffold is the entry point. It passes its handlers unchanged
 * to DriverHeader and DriverBottomNav, and it hands the Scaffold's inner padding to the caller's
 * content. The only state kept here is the header's remembered menu-open flag, which each menu
 * entry clears before calling its handler. The last entries of the avatar menu come from
 * LocalDriverMenu, which must hold at least eight handlers.
 */
package app.driver.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ReceiptLong
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Route
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.StoreMallDirectory
import androidx.compose.material.icons.filled.Storefront
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import app.theme.AppTheme

import com.ralvevio.driverapp.R
import androidx.compose.runtime.currentComposer

/**
 * Dark navy used by the logo disc, every chip border, the selected icon tint, all bottom-bar
 * labels and the selection bar; the annotation fixes the JVM getter name as
 * getHeaderIconBackground.
 */
@get:JvmName("getHeaderIconBackground") val headerIconBackground = Color(0xFF0E2140)
/**
 * Grey tint for the header's notification, cart and menu-arrow icons; unlike most neighbouring
 * colours it is public.
 */
val iconTint = Color(0xFF6B7280)
/**
 * Icon tint for bottom-bar tabs that are not selected.
 */
private val inactiveIconTint = Color(0xFF64748B)
/**
 * Green disc behind the avatar image or the fallback name text.
 */
private val profileRing = Color(0xFF1FAD54)
/**
 * Container colour of the Scaffold, so it shows wherever the bars and the content do not paint.
 */
internal val pageBackground = Color(0xFFE5E7EB)
/**
 * Chip fill that marks the selected bottom-bar tab; unselected chips are transparent.
 */
private val selectedFill = Color(0xFFF3F4F6)

/**
 * The avatar menu's label colour (ComposableLambdas 6 to 14), the bottom bar's label colour, as Java
 * reads it: a Color's packed value.
 */
@JvmField val menuTextColor: Long = headerIconBackground.value.toLong()

/**
 * The handlers of the avatar menu's entries before Logout, in DriverComposeLambda mode 0's order
 * (Account to Incident Report), which AppNavHost provides to every screen's header; none do
 * anything outside it.
 */
val LocalDriverMenu = staticCompositionLocalOf<List<() -> Unit>> { List(8) { {} } }

/**
 * One bottom-bar tab. DriverBottomNav sets selected by comparing route with the current route, and
 * it attaches onClick to the whole tab column, not only to the icon.
 */
data class DriverNavItem(
    val label: String,
    val route: ScreenRoute,
    val selected: Boolean,
    val onClick: () -> Unit
)

/**
 * Stateless six-tab bar: the caller owns the current route and the navigation, and each tab only
 * calls its own handler when tapped.
 */
@Composable
fun DriverBottomNav(
    selected: ScreenRoute,
    onHome: () -> Unit,
    onRoutes: () -> Unit,
    onServices: () -> Unit,
    onMerchants: () -> Unit,
    onOrders: () -> Unit,
    onTrips: () -> Unit,
    modifier: Modifier
) {
    /**
     * The order here is the left-to-right order on screen; a tab counts as selected only when its
     * route equals the selected argument.
     */
    val items = listOf(
        DriverNavItem("Home", ScreenRoute.Home, selected == ScreenRoute.Home, onHome),
        DriverNavItem("Routes", ScreenRoute.Routes, selected == ScreenRoute.Routes, onRoutes),
        DriverNavItem("Services", ScreenRoute.Services, selected == ScreenRoute.Services, onServices),
        DriverNavItem("Merchants", ScreenRoute.Merchants, selected == ScreenRoute.Merchants, onMerchants),
        DriverNavItem("Orders", ScreenRoute.Orders, selected == ScreenRoute.Orders, onOrders),
        DriverNavItem("Trips", ScreenRoute.Trips, selected == ScreenRoute.Trips, onTrips)
    )

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Leaves a 4dp strip above the white bar that this column does not paint, so whatever lies
        // behind the bar shows through it.
        Spacer(Modifier.height(4.dp))
        // Fixed 74dp height; each tab column fills it, and its contents are centred below a 6dp
        // top padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .height(74.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The label size depends on the whole screen width from the configuration, not on the
            // width this row actually receives.
            val screenWidthDp = LocalConfiguration.current.screenWidthDp
            items.forEach { item ->
                val iconSize = 27.dp
                val chipSize = 39.dp
                // Example: a 320dp-wide screen gives 10.5sp labels, while 360dp or wider gives
                // 12sp.
                val labelSize = if (screenWidthDp < 360) 10.5.sp else 12.sp
                // weight(1f) on all six columns splits the width evenly, so a 390dp screen gives
                // each tab 65dp; the clickable covers the chip, the label and the indicator
                // together.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .padding(top = 6.dp)
                        .clickable(onClick = item.onClick),
                    verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The selected tab gets the navy tint, a 2dp border, the grey fill, a semibold
                    // label and a visible indicator; other tabs get the slate tint, a 1dp border
                    // and no fill.
                    val itemColor = if (item.selected) headerIconBackground else inactiveIconTint
                    val chipBorderWidth = if (item.selected) 2.dp else 1.dp
                    Box(
                        modifier = Modifier
                            .size(chipSize)
                            .border(chipBorderWidth, headerIconBackground, CircleShape)
                            .background(if (item.selected) selectedFill else Color.Transparent, CircleShape)
                            .padding(6.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // This when has no else branch, so as an expression it compiles only while
                        // these six cases cover every ScreenRoute; a new route needs an icon here.
                        val iconVector = when (item.route) {
                            ScreenRoute.Home -> Icons.Default.Home
                            ScreenRoute.Routes -> Icons.Default.Route
                            ScreenRoute.Services -> Icons.Default.Storefront
                            ScreenRoute.Merchants -> Icons.Default.StoreMallDirectory
                            ScreenRoute.Orders -> Icons.AutoMirrored.Filled.ReceiptLong
                            ScreenRoute.Trips -> Icons.Default.LocalShipping
                        }
                        Icon(
                            imageVector = iconVector,
                            contentDescription = null,
                            modifier = Modifier.size(iconSize),
                            tint = itemColor
                        )
                    }
                    // The label colour stays navy whatever the selection, so only the weight
                    // changes; softWrap false with maxLines 1 keeps each label on one line.
                    Text(
                        text = item.label,
                        color = headerIconBackground,
                        fontSize = labelSize,
                        fontWeight = if (item.selected) FontWeight.SemiBold else FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        softWrap = false,
                        maxLines = 1
                    )
                    val indicatorWidth = 14.dp
                    val indicatorHeight = 3.dp
                    // The indicator is always laid out, only transparent when not selected, so the
                    // tab contents do not shift vertically when the selection changes.
                    Box(
                        modifier = Modifier
                            .width(indicatorWidth)
                            .height(indicatorHeight)
                            .background(
                                if (item.selected) headerIconBackground else Color.Transparent,
                                RoundedCornerShape(999.dp)
                            )
                    )
                }
            }
        }
    }
}

/**
 * Header row with the logo and SOS button on the left and the notification, cart and avatar-menu
 * controls on the right. A null optional handler removes its menu entry entirely.
 */
@Composable
fun DriverHeader(
    name: String,
    profileImageUrl: String?,
    onNotificationsClick: () -> Unit,
    onCartClick: () -> Unit,
    cartCount: Int,
    notificationCount: Int,
    onProfileClick: () -> Unit,
    onSettingsClick: (() -> Unit)?,
    onEditClick: (() -> Unit)?,
    onSyncClick: (() -> Unit)?,
    onAboutClick: (() -> Unit)?,
    onSwitchRoleClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onSosClick: () -> Unit,
    sosActive: Boolean,
    onSupportClick: () -> Unit,
    onLogoutClick: () -> Unit
) {
    // Remembered per header instance, so the menu starts closed whenever the header re-enters
    // composition.
    val menuOpen = remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .background(Color.White)
            .padding(horizontal = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left group: the logo disc, then the SOS button.
        Row(verticalAlignment = Alignment.CenterVertically) {
            val logoSize = 32.dp
            val logoImageSize = 22.dp
            Box(
                modifier = Modifier
                    .size(logoSize)
                    .background(headerIconBackground, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.logowhite_no_bg),
                    contentDescription = "Haulmate Logo",
                    modifier = Modifier.size(logoImageSize)
                )
            }

            Spacer(Modifier.width(10.dp))

            // The SOS button pulses (scale and alpha) only while SOS is active.
            val sosTransition = rememberInfiniteTransition(label = "sos_pulse")
            // Both pulse values run on the same infinite transition for 600ms each way with
            // Reverse. When SOS is inactive the start and target are both 1, so the value stays at
            // 1 and nothing visibly moves. When active, the scale swings between 1 and 1.18.
            val sosScale = sosTransition.animateFloat(
                initialValue = 1f,
                targetValue = if (sosActive) 1.18f else 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 600, easing = FastOutSlowInEasing),
                    repeatMode = RepeatMode.Reverse
                ),
                label = "sos_scale"
            )
            // While active, alpha fades between 1 and 0.55 in step with the scale, because both
            // use the same duration and easing.
            val sosAlpha = sosTransition.animateFloat(
                initialValue = 1f,
                targetValue = if (sosActive) 0.55f else 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 600, easing = FastOutSlowInEasing),
                    repeatMode = RepeatMode.Reverse
                ),
                label = "sos_alpha"
            )

            val sosSize = 34.dp
            // graphicsLayer comes before background, so the scale and fade apply to the red disc
            // and the icon. The layout size stays 34dp, so the pulse never pushes the neighbouring
            // elements.
            Box(
                modifier = Modifier
                    .size(sosSize)
                    .graphicsLayer(
                        scaleX = sosScale.value,
                        scaleY = sosScale.value,
                        alpha = sosAlpha.value
                    )
                    .background(
                        if (sosActive) Color(0xFFFF0000) else Color(0xFFDC2626),
                        CircleShape
                    )
                    .clickable(onClick = onSosClick),
                contentAlignment = Alignment.Center
            ) {
                // The accessibility label switches with sosActive, and only then does it state
                // that a tap cancels.
                Icon(
                    imageVector = Icons.Default.Warning,
                    contentDescription = if (sosActive) "SOS Active \u2014 tap to cancel" else "Emergency SOS",
                    modifier = Modifier.size(18.dp),
                    tint = Color.White
                )
            }
        }

        // Right group: notifications, cart, then the avatar with its menu.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Same argument order as the named call below: icon, handler, badge count.
            HeaderIconButton(Icons.Default.Notifications, onNotificationsClick, notificationCount)
            Spacer(Modifier.width(6.dp))
            HeaderIconButton(
                icon = Icons.Default.ShoppingCart,
                onClick = onCartClick,
                badgeCount = cartCount
            )
            Spacer(Modifier.width(8.dp))
            // This Box is the anchor, so the DropdownMenu opens against the avatar row.
            Box {
                // A tap on either the avatar or the arrow only opens the menu; closing happens
                // through dismissal or through an entry's onClick.
                Row(
                    modifier = Modifier.clickable { menuOpen.value = true },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .size(36.dp)
                            .background(profileRing, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        // Relative or protocol-less image paths are resolved against the site host.
                        val trimmedUrl = profileImageUrl?.trim() ?: ""
                        val resolvedProfileUrl = when {
                            trimmedUrl.isBlank() -> null
                            trimmedUrl.startsWith("http://") || trimmedUrl.startsWith("https://") -> trimmedUrl
                            trimmedUrl.startsWith("//") -> "https:$trimmedUrl"
                            else -> "https://haulmate.example/".trimEnd('/') + "/" + trimmedUrl.trimStart('/')
                        }
                        // When a URL resolves, the image loads asynchronously with a crossfade.
                        // The black logo icon shows while it loads and also if it fails, so a bad
                        // URL never falls back to the name text.
                        if (resolvedProfileUrl != null && !resolvedProfileUrl.isBlank()) {
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data(resolvedProfileUrl)
                                    .crossfade(true)
                                    .build(),
                                contentDescription = "Profile image",
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(CircleShape),
                                placeholder = painterResource(id = R.drawable.logo_icon_black),
                                error = painterResource(id = R.drawable.logo_icon_black),
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            // The whole name is drawn inside the 36dp disc, not initials; "GA"
                            // appears only when the name is blank.
                            Text(
                                text = if (name.isBlank()) "GA" else name,
                                color = Color.White,
                                fontWeight = FontWeight.Bold,
                                fontSize = 12.sp
                            )
                        }
                    }
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = "Open profile menu",
                        modifier = Modifier.size(20.dp),
                        tint = iconTint
                    )
                }

                // Fixed 220dp wide. Tapping outside the menu or pressing back runs
                // onDismissRequest, which only closes it.
                DropdownMenu(
                    expanded = menuOpen.value,
                    onDismissRequest = { menuOpen.value = false },
                    modifier = Modifier.width(220.dp),
                    containerColor = Color.White
                ) {
                    // Every entry clears menuOpen before calling its handler, so the menu is
                    // already closing even if the handler navigates away.
                    DropdownMenuItem(
                        text = { Text("Profile") },
                        onClick = {
                            menuOpen.value = false
                            onProfileClick()
                        }
                    )
                    // Edit Profile, Sync, Settings and About appear only when their handler is
                    // non-null. Because DriverScaffold defaults onSyncClick to an empty lambda,
                    // Sync shows unless a caller passes null.
                    if (onEditClick != null) {
                        DropdownMenuItem(
                            text = { Text("Edit Profile") },
                            onClick = {
                                menuOpen.value = false
                                onEditClick()
                            }
                        )
                    }
                    if (onSyncClick != null) {
                        DropdownMenuItem(
                            text = { Text("Sync") },
                            onClick = {
                                menuOpen.value = false
                                onSyncClick()
                            }
                        )
                    }
                    if (onSettingsClick != null) {
                        DropdownMenuItem(
                            text = { Text("Settings") },
                            onClick = {
                                menuOpen.value = false
                                onSettingsClick()
                            }
                        )
                    }
                    if (onAboutClick != null) {
                        DropdownMenuItem(
                            text = { Text("About") },
                            onClick = {
                                menuOpen.value = false
                                onAboutClick()
                            }
                        )
                    }
                    // Support Chat, Switch to Merchant and Privacy Policy always appear, in this
                    // order, after the optional entries.
                    DropdownMenuItem(
                        text = { Text("Support Chat") },
                        onClick = {
                            menuOpen.value = false
                            onSupportClick()
                        }
                    )
                    DropdownMenuItem(
                        text = { Text("Switch to Merchant") },
                        onClick = {
                            menuOpen.value = false
                            onSwitchRoleClick()
                        }
                    )
                    DropdownMenuItem(
                        text = { Text("Privacy Policy") },
                        onClick = {
                            menuOpen.value = false
                            onPrivacyClick()
                        }
                    )
                    // The first commit's nine entries, Account to Incident Report, then Logout.
                    val menu = LocalDriverMenu.current
                    // Indexes 0 to 7 are read directly, so a LocalDriverMenu list shorter than
                    // eight throws IndexOutOfBoundsException during composition; extra entries are
                    // ignored. The logout handler and the shared menuOpen state go in as well. The
                    // result is invoked at once inside the menu's column scope with the current
                    // composer, so its entries follow Privacy Policy.
                    DriverComposeLambda(menu[0], menu[1], menu[2], menu[3], menu[4], menu[5], menu[6], menu[7], onLogoutClick, menuOpen)
                        .invoke(this, currentComposer, 0)
                }
            }
        }
    }
}

/**
 * Entry point for a driver screen. It takes every header and bottom-bar handler plus the content,
 * and adds nothing of its own except the theme wrapper and the page background.
 */
@Composable
fun DriverScaffold(
    name: String,
    profileImageUrl: String?,
    selected: ScreenRoute,
    onHome: () -> Unit,
    onRoutes: () -> Unit,
    onServices: () -> Unit,
    onMerchants: () -> Unit,
    onOrders: () -> Unit,
    onTrips: () -> Unit,
    onSettingsClick: (() -> Unit)?,
    onEditClick: (() -> Unit)?,
    onSyncClick: (() -> Unit)? = {},
    onAboutClick: (() -> Unit)?,
    onProfileClick: () -> Unit,
    onNotificationsClick: () -> Unit,
    onCartClick: () -> Unit,
    cartCount: Int,
    notificationCount: Int,
    onSwitchRoleClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onSosClick: () -> Unit,
    sosActive: Boolean,
    onSupportClick: () -> Unit,
    onLogoutClick: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    // The Scaffold and both bars are composed inside AppTheme.DriverLightChrome.
    AppTheme.DriverLightChrome {
        // innerPadding carries the bar heights, so content that ignores it is drawn under the
        // header and the bottom bar.
        Scaffold(
            containerColor = pageBackground,
            topBar = {
                DriverHeader(
                    name = name,
                    profileImageUrl = profileImageUrl,
                    onNotificationsClick = onNotificationsClick,
                    onCartClick = onCartClick,
                    cartCount = cartCount,
                    notificationCount = notificationCount,
                    onProfileClick = onProfileClick,
                    onSettingsClick = onSettingsClick,
                    onEditClick = onEditClick,
                    onSyncClick = onSyncClick,
                    onAboutClick = onAboutClick,
                    onSwitchRoleClick = onSwitchRoleClick,
                    onPrivacyClick = onPrivacyClick,
                    onSosClick = onSosClick,
                    sosActive = sosActive,
                    onSupportClick = onSupportClick,
                    onLogoutClick = onLogoutClick
                )
            },
            bottomBar = {
                DriverBottomNav(
                    selected = selected,
                    onHome = onHome,
                    onRoutes = onRoutes,
                    onServices = onServices,
                    onMerchants = onMerchants,
                    onOrders = onOrders,
                    onTrips = onTrips,
                    modifier = Modifier
                )
            }
        ) { innerPadding ->
            content(innerPadding)
        }
    }
}

/**
 * A 32dp tappable square with a 20dp grey icon and an optional green count badge; it has no
 * contentDescription of its own.
 */
@Composable
private fun HeaderIconButton(
    icon: ImageVector,
    onClick: () -> Unit,
    badgeCount: Int
) {
    Box(
        modifier = Modifier
            .size(32.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = iconTint)
        // Zero or negative counts draw no badge at all.
        if (badgeCount > 0) {
            // Examples: 7 shows "7", 42 shows "42", and 150 shows "99+".
            val badgeText = if (badgeCount > 99) "99+" else badgeCount.toString()
            // The badge overhangs the 32dp box's top-right corner by 3dp each way. Counts of 1 to
            // 9 get an 18dp circle; 10 and above get a minimum width of 22dp so "99+" fits.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 3.dp, y = (-3).dp)
                    .sizeIn(minWidth = if (badgeCount < 10) 18.dp else 22.dp, minHeight = 18.dp)
                    .background(Color(0xFF22C55E), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // With font padding off and the line height equal to the 9sp size, the digits sit
                // vertically centred in the 18dp badge.
                Text(
                    text = badgeText,
                    color = Color.White,
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 9.sp,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
            }
        }
    }
}
