/*
 * Root screen of the app: it builds the app's view models from the clients passed in, collects
 * their state, and hosts the navigation graph with the shared callbacks and state holders that the
 * graph's destinations use. Until the profile finishes initializing it shows only a spinner. After
 * that, a set of effects keyed on authentication, session expiry, deep links and stored flags
 * drives navigation, startup loads, the tutorial and the notice dialog. A single snackbar host
 * shows cart confirmations, SOS results, the first pending screen message and new unread
 * notifications, and it skips a text equal to the last one shown. Small top-level helpers at the
 * end parse notification links, read the last location fix, build avatar initials and check
 * profile completeness.
 */
package app.ui.nav

import android.app.Activity
import android.location.Location
import android.location.LocationManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.ralvevio.driverapp.domain.model.CartItem
import com.ralvevio.driverapp.domain.model.DriverProfile
import app.core.MultiRoleHolder
import app.driver.ui.AppLoadingOverlay
import app.driver.ui.DriverTutorialDialog
import app.driver.ui.LocalDriverMenu
import app.obsato.ProviderWalletViewModel
import app.wallet.WalletWorker
import app.network.call.DriverApiClient
import app.ui.trips.TripViewModel
import app.ui.screens.RegistrationViewModel
import app.ui.ops.OrderHistoryViewModel
import app.rewards.DriverViewModel
import ui.fuelnetwork.WalletViewModel
import melvolin.MelvoLinController
import ui.discovery.ServicesViewModel
import session.AppDependencies
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

@Composable
fun AppNavHost(
    session: MultiRoleHolder,
    authRepository: DriverApiClient,
    operationsRepository: DriverApiClient,
    servicesRepository: DriverApiClient,
    melvoLinRepository: DriverApiClient,
    walletRepository: DriverApiClient,
    fuelNetworkRepository: WalletWorker,
    rewardsRepository: DriverApiClient,
    deepLinkCounter: Int
) {
    // The one controller used by the NavHost, by every navigation callback and by the effects
    // below, so every route change goes through this instance.
    val navController = rememberNavController()
    // Plain remember keeps these two selections across recompositions but not across activity
    // recreation. They are handed to the graph as MutableState so destinations can read and set
    // them.
    val selectedTripId = remember { mutableStateOf<String?>(null) }
    val selectedOrderId = remember { mutableStateOf<String?>(null) }
    // viewModel() returns the instance kept by the current ViewModelStoreOwner, so each factory
    // runs only on first creation and later recompositions get the same view model back.
    val registrationViewModel: RegistrationViewModel = viewModel(factory = RegistrationViewModel.Factory(session))
    val providerServicesViewModel: ServicesViewModel = viewModel(factory = ServicesViewModel.Factory(authRepository))
    val orderHistoryViewModel: OrderHistoryViewModel =
        viewModel(factory = OrderHistoryViewModel.Factory(operationsRepository))
    val tripViewModel: TripViewModel = viewModel(factory = TripViewModel.Factory(servicesRepository))
    val melvoLinController: MelvoLinController =
        viewModel(factory = MelvoLinController.Factory(melvoLinRepository))
    val fuelNetworkWalletViewModel: WalletViewModel = viewModel(factory = WalletViewModel.Factory(walletRepository))
    val obsaToViewModel: ProviderWalletViewModel =
        viewModel(factory = ProviderWalletViewModel.Factory(fuelNetworkRepository))
    val driverViewModel: DriverViewModel = viewModel(factory = DriverViewModel.Factory(rewardsRepository))

    // Each State holder is kept as well as its delegated value: the holders go to the graph so
    // destinations read fresh values themselves, while the delegated values key the effects in
    // this function.
    val profileStateHolder = registrationViewModel.state.collectAsState()
    val profileState by profileStateHolder
    val walletStatusStateHolder = providerServicesViewModel.state.collectAsState()
    val walletStatusState by walletStatusStateHolder
    val cartStateHolder = orderHistoryViewModel.uiState.collectAsState()
    val cartState by cartStateHolder
    val tripUiStateHolder = tripViewModel.uiState.collectAsState()
    val tripUiState by tripUiStateHolder
    val orderStateHolder = melvoLinController.stateFlow.collectAsState()
    val orderState by orderStateHolder
    val fuelNetworkWalletStateHolder = fuelNetworkWalletViewModel.stateFlow.collectAsState()
    val fuelNetworkWalletState by fuelNetworkWalletStateHolder
    val walletStateHolder = obsaToViewModel.state.collectAsState()
    val walletState by walletStateHolder
    val driverStateHolder = driverViewModel.uiState.collectAsState()
    val driverState by driverStateHolder

    val context = LocalContext.current
    // Built from the application context and rebuilt only when the composition's context changes.
    // It stores the tutorial and notice flags per profile.
    val dependencies = remember(context) { AppDependencies(context.applicationContext) }
    val coroutineScope = rememberCoroutineScope()
    // Null until a profile is loaded, and null again after sign-out. Several keys below depend on
    // it.
    val profileId = profileState.profile?.id

    // Runs on first composition and whenever the profile id or the auth flag changes, including on
    // sign-out, so both wallet views reload for whichever account is current.
    LaunchedEffect(profileId, profileState.isAuthenticated) {
        obsaToViewModel.refresh()
        fuelNetworkWalletViewModel.refresh()
    }

    val profileComplete = isProfileComplete(profileState.profile)
    // The remember keys pick which flow to collect. When they change, a new flow instance is made
    // and collectAsState restarts collection on it. The signed-out branch never emits.
    val tutorialCompleted by remember(profileState.isAuthenticated, profileId) {
        if (profileState.isAuthenticated && profileId != null) {
            dependencies.tutorialCompleted(profileId)
        } else {
            emptyFlow()
        }
    }.collectAsState(initial = true)
    // Saveable and keyed on the profile id, so the tutorial's visibility and step survive activity
    // recreation but reset when another profile signs in.
    var showTutorial by rememberSaveable(profileId) { mutableStateOf(false) }
    var tutorialStep by rememberSaveable(profileId) { mutableStateOf(0) }
    var showExitDialog by remember { mutableStateOf(false) }
    var showSignOutDialog by remember { mutableStateOf(false) }
    // The cart state's sign-out request takes priority: with it set, a back-out request opens the
    // sign-out dialog instead of the exit dialog.
    val onRequestExit: () -> Unit = {
        if (cartState.signOutPromptRequested) {
            showSignOutDialog = true
        } else {
            showExitDialog = true
        }
    }

    // The client id from resources wins; the bundled one is the fallback.
    val webClientId = remember(context) {
        // Looked up by name at run time, so the code does not rely on a generated resource field.
        // getIdentifier returns 0 when the string does not exist.
        val identifier = context.resources.getIdentifier("default_web_client_id", "string", context.packageName)
        val resourceClientId = if (identifier != 0) {
            // Any failure while reading the string yields an empty id, which then falls through to
            // the bundled value.
            runCatching { context.getString(identifier).trim() }.getOrDefault("")
        } else {
            ""
        }
        val bundledClientId = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com".trim()
        // A blank result ends up as "", and onGoogleSignIn treats that as sign-in being
        // unavailable instead of launching the flow.
        when {
            resourceClientId.isNotBlank() -> resourceClientId
            bundledClientId.isBlank() -> ""
            else -> bundledClientId
        }
    }
    // Email is always requested. An ID token is requested only when a client id is known. The
    // client is rebuilt when the id changes.
    val googleSignInClient = remember(context, webClientId) {
        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
        if (webClientId.isNotBlank()) {
            builder.requestIdToken(webClientId)
        }
        GoogleSignIn.getClient(context, builder.build())
    }
    // Registered on every composition before the early return below, as the activity result API
    // requires. The raw result data, null on some cancellations, goes to the view model unchanged.
    val googleSignInLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        registrationViewModel.onGoogleSignInResult(result.data)
    }
    val onGoogleSignIn: () -> Unit = {
        if (webClientId.isBlank()) {
            registrationViewModel.onGoogleSignInUnavailable()
        } else {
            googleSignInLauncher.launch(googleSignInClient.signInIntent)
        }
    }

    // While initializing, nothing below is composed: no redirect, startup loads, deep links or nav
    // host run until the flag clears. Everything above this check still runs.
    if (profileState.initializing) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
        return
    }

    // popUpTo the graph id with inclusive clears the whole back stack, so Back cannot return to a
    // signed-in screen. The route check prevents navigating to login again when it is already
    // showing.
    LaunchedEffect(profileState.isAuthenticated) {
        if (!profileState.isAuthenticated && navController.currentDestination?.route != "login") {
            navController.navigate("login") {
                popUpTo(navController.graph.id) { inclusive = true }
            }
        }
    }
    // Runs each time the auth flag becomes true, which includes the first composition of a session
    // that is already signed in.
    LaunchedEffect(profileState.isAuthenticated) {
        if (profileState.isAuthenticated) {
            orderHistoryViewModel.registerDevice(context)
        }
    }
    LaunchedEffect(profileState.isAuthenticated) {
        if (profileState.isAuthenticated) {
            orderHistoryViewModel.loadNotifications()
            // What the session shows from the start: an SOS alert already active, and the
            // services, merchants and map, which need the session.
            orderHistoryViewModel.loadActiveSos()
            providerServicesViewModel.load()
        }
    }
    // Keyed on the loaded trip's id: a reload of the same trip (its detail route loads it on
    // entry) does not navigate again, while another trip does, single-top.
    LaunchedEffect(tripUiState.selectedTripDetail?.trip?.id) {
        // launchSingleTop keeps a second copy of the same trip detail off the stack if the route
        // is already on top.
        tripUiState.selectedTripDetail?.let {
            navController.navigate("trips/${it.trip.id}") { launchSingleTop = true }
        }
    }
    // The expiry flag is acknowledged first so this effect does not fire again for the same
    // expiry. Signing out then flips the auth flag, and the effect keyed on it redirects to login.
    // The two effects below handle the other two sources in the same way.
    LaunchedEffect(tripUiState.sessionExpired) {
        if (tripUiState.sessionExpired) {
            tripViewModel.onSessionExpiredHandled()
            registrationViewModel.signOut()
        }
    }
    LaunchedEffect(orderState.sessionExpired) {
        if (orderState.sessionExpired) {
            melvoLinController.onSessionExpiredHandled()
            registrationViewModel.signOut()
        }
    }
    LaunchedEffect(fuelNetworkWalletState.sessionExpired) {
        if (fuelNetworkWalletState.sessionExpired) {
            fuelNetworkWalletViewModel.onSessionExpiredHandled()
            registrationViewModel.signOut()
        }
    }

    // Null when the composition's context is not an Activity, in which case deep links are
    // skipped.
    val activity = LocalContext.current as? Activity
    // deepLinkCounter is a key, so a deep link that arrives later is handled too while signed in.
    LaunchedEffect(profileState.isAuthenticated, deepLinkCounter) {
        if (profileState.isAuthenticated) {
            // The route comes in the intent's deep_link_route extra. It is removed before
            // navigating, so the same intent does not navigate a second time.
            activity?.intent?.getStringExtra("deep_link_route")?.let { route ->
                activity.intent.removeExtra("deep_link_route")
                // navigate throws for a route the graph does not know, and runCatching drops that
                // error, so a bad link leaves the screen as it is.
                runCatching { navController.navigate(route) { launchSingleTop = true } }
            }
        }
    }

    // The tutorial needs a signed-in, complete profile whose stored flag is false. While signed
    // out or until the stored flag is read, tutorialCompleted stays at its initial true.
    LaunchedEffect(profileState.isAuthenticated, profileId, tutorialCompleted, profileComplete) {
        // The step is reset before showing, so the tutorial always starts from its first page,
        // whatever step was saved earlier.
        if (profileState.isAuthenticated && profileId != null && profileComplete && !tutorialCompleted) {
            tutorialStep = 0
            showTutorial = true
        }
    }

    // See profileInitials: two letters from name and surname, with a fixed fallback when both are
    // blank.
    val initials = profileInitials(profileState.profile)
    val onOpenProfile: () -> Unit = { navController.navigate("profile") }
    // Orders are loaded before navigating, so the list screen opens while the fetch is already
    // running.
    val onOpenOrderHistory: () -> Unit = {
        orderHistoryViewModel.loadOrders()
        navController.navigate("orders")
    }
    val onNotificationSelected: (Long, String?) -> Unit = { notificationId, link ->
        orderHistoryViewModel.markNotificationRead(notificationId)
        val orderId = parseFuelOrderId(link)
        if (orderId != null) {
            navController.navigate("fuel-orders/$orderId")
        }
    }
    val onOpenNotifications: () -> Unit = { navController.navigate("notifications") }
    // The Boolean returned by popBackStack is ignored, so Back on the last entry does nothing
    // here.
    val onBack: () -> Unit = { navController.popBackStack() }
    val onOpenServices: () -> Unit = {
        providerServicesViewModel.refresh()
        navController.navigate("discover")
    }
    val onViewCart: () -> Unit = { navController.navigate("cart") }
    // Clears the stack to login right away. The auth effect above would also redirect, but its
    // route check skips a second navigation once login is current.
    val onSignOut: () -> Unit = {
        registrationViewModel.signOut()
        navController.navigate("login") {
            popUpTo(navController.graph.id) { inclusive = true }
        }
    }
    val onCheckout: () -> Unit = {
        // The cart checks out the order the driver picks there, with its arrival time.
        navController.navigate("cart")
    }
    val onOpenSettings: () -> Unit = { navController.navigate("settings") }
    // The deletion screen is popped first, then the normal sign-out clears everything else.
    val onAccountDeleted: () -> Unit = {
        navController.popBackStack()
        onSignOut()
    }
    // The new trip and the new order are started before navigating, so their screens open on fresh
    // state.
    val onStartTrip: () -> Unit = {
        tripViewModel.startNewTrip()
        navController.navigate("trips/create")
    }
    val onNewFuelOrder: () -> Unit = {
        melvoLinController.startNewOrder()
        navController.navigate("fuel-orders")
    }
    val onOpenWallet: () -> Unit = { navController.navigate("fuel-provider-wallets") }
    val onOpenFuelNetwork: () -> Unit = { navController.navigate("fuel-networks") }
    val onOpenRewards: () -> Unit = {
        driverViewModel.refresh()
        navController.navigate("rewards")
    }
    val onRefreshProfile: () -> Unit = { registrationViewModel.refreshProfile() }
    // The avatar menu's entries: Account, Wallets, Fuel Orders, Fuel Networks, My Rewards, Change
    // Password, Emergency Contacts (the settings route) and Incident Report.
    val driverMenu: List<() -> Unit> = listOf<() -> Any?>(
        ProfileNavigationAction(registrationViewModel, navController, 0),
        NotificationsAction(navController, 16),
        onNewFuelOrder,
        NotificationsAction(navController, 6),
        RewardsAction(driverViewModel, navController, 0),
        ProfileNavigationAction(registrationViewModel, navController, 1),
        onOpenSettings,
        RouteNavigationAction3(orderHistoryViewModel, navController, 3)
    ).map { action -> { action() } }

    // Counts units, not lines: two cart lines with quantities 2 and 3 give 5.
    val cartCount = cartState.cartItems.sumOf { it.quantity }
    // A null isRead counts as unread: isRead values null, 0 and 1 give a count of 2.
    val unreadCount = cartState.notifications.count { (it.isRead ?: 0) == 0 }

    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on the message as well as the flag, so a new prompt text reopens the dialog even while
    // the flag stays true. The view model is told the prompt was shown.
    LaunchedEffect(cartState.exitPromptRequested, cartState.exitPromptMessage) {
        if (cartState.exitPromptRequested) {
            showExitDialog = true
            orderHistoryViewModel.onExitPromptShown()
        }
    }
    LaunchedEffect(cartState.signOutPromptRequested, cartState.signOutPromptMessage) {
        if (cartState.signOutPromptRequested) {
            showSignOutDialog = true
            orderHistoryViewModel.onSignOutPromptShown()
        }
    }
    // The header's SOS button sends an alert from the last known fix, or cancels the active one.
    val sosPending = remember { mutableStateOf(false) }
    // sosPending is set before the request. With no location service or no fix, submitSos gets
    // null instead of a location.
    val onSos: () -> Unit = {
        sosPending.value = true
        if (cartState.sosActive) ViewModelAction(orderHistoryViewModel, 5).invoke()
        else orderHistoryViewModel.submitSos(context.getSystemService(LocationManager::class.java)?.let(::findLastKnownLocation))
    }
    // Each effect is keyed on its success flag, so it reruns whenever that flag changes in either
    // direction. The first number passed differs between the send and cancel results.
    LaunchedEffect(cartState.sosSuccess) { SosAlertSnackbar(0, snackbarHostState, orderHistoryViewModel, cartStateHolder, sosPending)() }
    LaunchedEffect(cartState.sosCancelSuccess) { SosAlertSnackbar(1, snackbarHostState, orderHistoryViewModel, cartStateHolder, sosPending)() }

    // A counter rather than a flag, so adding the same item twice still changes the key and shows
    // the snackbar again.
    var addedToCartCount by remember { mutableStateOf(0) }
    var snackbarMessage by remember { mutableStateOf<String?>(null) }
    var seenNotificationIds by remember { mutableStateOf(emptySet<Long>()) }
    val onAddToCart: (CartItem) -> Unit = { item ->
        orderHistoryViewModel.addToCart(item)
        addedToCartCount++
    }
    // The dialog closes at once while the completion flag is written in the composition's scope.
    // Skipping passes false and stays put, finishing passes true and opens the profile.
    val finishTutorial: (Boolean) -> Unit = { openProfile ->
        showTutorial = false
        tutorialStep = 0
        if (profileId != null) {
            coroutineScope.launch { dependencies.setTutorialCompleted(profileId) }
        }
        if (openProfile) {
            navController.navigate("profile")
        }
    }

    // First non-blank message of all screens, in this order of priority.
    val pendingMessage = listOf(
        cartState.errorMessage,
        walletStatusState.errorMessage,
        profileState.message,
        tripUiState.error,
        tripUiState.message,
        orderState.error
    ).firstOrNull { !it.isNullOrBlank() }?.trim()

    // Clears what was last shown and which notifications were seen, so after the next sign-in the
    // same message or notification can appear again.
    LaunchedEffect(profileState.isAuthenticated) {
        if (!profileState.isAuthenticated) {
            snackbarMessage = null
            seenNotificationIds = emptySet()
        }
    }
    // Skipping a text equal to the last one shown stops a message that stays in state from
    // reappearing on each recomposition. A new key cancels the running effect, and cancelling
    // showSnackbar removes the snackbar it was showing.
    LaunchedEffect(pendingMessage) {
        if (pendingMessage != null && pendingMessage != snackbarMessage) {
            snackbarMessage = pendingMessage
            snackbarHostState.showSnackbar(pendingMessage)
        }
    }
    LaunchedEffect(addedToCartCount) {
        // Skips the initial 0. showSnackbar suspends until the snackbar goes away and reports
        // ActionPerformed only when "View cart" is tapped.
        if (addedToCartCount > 0) {
            val result = snackbarHostState.showSnackbar(message = "Added to cart", actionLabel = "View cart")
            if (result == SnackbarResult.ActionPerformed) {
                onViewCart()
            }
        }
    }
    LaunchedEffect(profileState.isAuthenticated, cartState.notifications) {
        if (!profileState.isAuthenticated) return@LaunchedEffect
        // Ids are recorded before the snackbar is shown, so a notification list that arrives again
        // does not repeat it. Only the first unseen title is shown, and it is skipped when it
        // matches the last message shown.
        val unseen = cartState.notifications.filter { (it.isRead ?: 0) == 0 && it.id !in seenNotificationIds }
        if (unseen.isNotEmpty()) {
            seenNotificationIds = seenNotificationIds + unseen.mapNotNull { it.id }
            val latest = unseen.first().title
            if (!latest.isNullOrBlank() && latest != snackbarMessage) {
                snackbarMessage = latest
                snackbarHostState.showSnackbar(latest)
            }
        }
    }

    // Read as state, so this function recomposes on every back stack change and the effect below
    // sees each arrival at a route.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    // Holds the pending notice, with null meaning hidden. It is saveable per profile, so an open
    // dialog survives recreation.
    var showCallDialog by rememberSaveable(profileId) { mutableStateOf<String?>(null) }
    // The stored notice is checked on each arrival at home, so a notice not yet marked seen comes
    // back on the next visit.
    LaunchedEffect(profileState.isAuthenticated, profileId, currentRoute) {
        if (profileState.isAuthenticated && profileId != null && currentRoute == "home") {
            showCallDialog = dependencies.pendingNotice(profileId)
        }
    }

    // Order progress is not blocking on the routes screen.
    val showOrderOverlay = currentRoute?.startsWith("routes") != true &&
        cartState.placingOrder
    val showOverlay = profileState.loading ||
        walletStatusState.loading || showOrderOverlay ||
        cartState.cancellingOrder || cartState.incidentSubmitting

    Box(
        modifier = Modifier
            .fillMaxSize()
            .safeDrawingPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // NavHost uses this only when it first sets up the graph. Later auth changes reach the
        // login screen through the redirect effect and sign-out.
        val startDestination = if (profileState.isAuthenticated) "home" else "login"
        // The menu actions are provided to every destination in the graph through the composition
        // local.
        CompositionLocalProvider(LocalDriverMenu provides driverMenu) { NavHost(navController = navController, startDestination = startDestination) {
            appNavGraph(
                registrationViewModel = registrationViewModel,
                onGoogleSignIn = onGoogleSignIn,
                navController = navController,
                profileState = profileStateHolder,
                selectedTripId = selectedTripId,
                selectedOrderId = selectedOrderId,
                onOpenNotifications = onOpenNotifications,
                onOpenOrderHistory = onOpenOrderHistory,
                onNotificationSelected = onNotificationSelected,
                onOpenServices = onOpenServices,
                onStartTrip = onStartTrip,
                onNewFuelOrder = onNewFuelOrder,
                onOpenWallet = onOpenWallet,
                onOpenFuelNetwork = onOpenFuelNetwork,
                onOpenRewards = onOpenRewards,
                onViewCart = onViewCart,
                cartCount = cartCount,
                unreadCount = unreadCount,
                onAccountDeleted = onAccountDeleted,
                onSignOut = onSignOut,
                onRefreshProfile = onRefreshProfile,
                onRequestExit = onRequestExit,
                onCheckout = onCheckout,
                onOpenSettings = onOpenSettings,
                onSos = onSos,
                walletStatusState = walletStatusStateHolder,
                cartState = cartStateHolder,
                initials = initials,
                onOpenProfile = onOpenProfile,
                onBack = onBack,
                providerServicesViewModel = providerServicesViewModel,
                onAddToCart = onAddToCart,
                orderHistoryViewModel = orderHistoryViewModel,
                tripViewModel = tripViewModel,
                context = context,
                operationsRepository = operationsRepository,
                tripUiState = tripUiStateHolder,
                driverViewModel = driverViewModel,
                driverState = driverStateHolder,
                melvoLinController = melvoLinController,
                orderState = orderStateHolder,
                profileId = profileId,
                obsaToViewModel = obsaToViewModel,
                fuelNetworkWalletViewModel = fuelNetworkWalletViewModel,
                walletState = walletStateHolder,
                fuelNetworkWalletState = fuelNetworkWalletStateHolder
            )
        } }
        // Children of a Box are drawn in order, so the overlay, the snackbar and the dialogs below
        // are all drawn above the nav host.
        if (showOverlay) {
            AppLoadingOverlay()
        }
        // 16dp horizontal and 150dp vertical padding lift the snackbar well above the bottom edge.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp, 150.dp),
            snackbar = { data -> Snackbar(snackbarData = data) }
        )
        // onNext only increments the step; this function sets no upper limit on it.
        if (showTutorial) {
            DriverTutorialDialog(
                step = tutorialStep,
                onNext = { tutorialStep++ },
                onSkip = { finishTutorial(false) },
                onFinish = { finishTutorial(true) }
            )
        }
        if (showExitDialog) {
            // Both values are read when the dialog composes, and the same exitBlocked value is
            // passed to dismiss and confirm.
            val exitBlocked = cartState.exitBlocked
            val exitPromptMessage = cartState.exitPromptMessage
            AlertDialog(
                onDismissRequest = {
                    orderHistoryViewModel.dismissExitPrompt(exitBlocked)
                    showExitDialog = false
                },
                confirmButton = {
                    TextButton(onClick = { orderHistoryViewModel.confirmExit(context, exitBlocked) }) {
                        Text("Continue")
                    }
                },
                dismissButton = {
                    TextButton(onClick = {
                        orderHistoryViewModel.dismissExitPrompt(exitBlocked)
                        showExitDialog = false
                    }) {
                        Text("Cancel")
                    }
                },
                title = { Text("Leave the app?") },
                text = { Text(exitPromptMessage.orEmpty()) }
            )
        }
        if (showSignOutDialog) {
            // Confirming also closes the dialog, and either dismiss path passes the pending flag
            // read at composition.
            val signOutPending = cartState.signOutPending
            val signOutPromptMessage = cartState.signOutPromptMessage
            AlertDialog(
                onDismissRequest = {
                    orderHistoryViewModel.dismissSignOutPrompt(signOutPending)
                    showSignOutDialog = false
                },
                confirmButton = {
                    TextButton(onClick = { orderHistoryViewModel.confirmSignOut(signOutPending); showSignOutDialog = false }) {
                        Text("Sign out")
                    }
                },
                dismissButton = {
                    TextButton(onClick = {
                        orderHistoryViewModel.dismissSignOutPrompt(signOutPending)
                        showSignOutDialog = false
                    }) {
                        Text("Cancel")
                    }
                },
                title = { Text("Sign out?") },
                text = { Text(signOutPromptMessage.orEmpty()) }
            )
        }
        // onDismissRequest is empty, so only OK closes this dialog. It clears the state first,
        // then stores the notice as seen for this profile.
        if (showCallDialog != null) {
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TextButton(onClick = {
                        val notice = showCallDialog
                        showCallDialog = null
                        if (profileId != null && notice != null) {
                            coroutineScope.launch { dependencies.markNoticeSeen(profileId, notice) }
                        }
                    }) {
                        Text("OK")
                    }
                },
                title = { Text("What's new") },
                text = { Text("The app has been updated.") }
            )
        }
    }
}

/**
 * Returns null for a null or blank link, and for any link without a match.
 */
fun parseFuelOrderId(deepLink: String?): Long? {
    if (deepLink.isNullOrBlank()) return null
    // Matches "fuel-order" or "fuel-orders" in any case, then ":" or "/", an optional "view/" and
    // digits, anywhere in the text. For example, "FUEL-ORDER:view/7" gives 7 and
    // "x/fuel-orders/42?y=1" gives 42.
    val match = Regex("fuel-orders?[:/](?:view/)?(\\d+)", RegexOption.IGNORE_CASE).find(deepLink)
    // toLongOrNull gives null when the digits overflow a Long, so such a link opens nothing.
    return match?.groupValues?.getOrNull(1)?.toLongOrNull()
}

/**
 * The GPS fix is preferred, then the network one. getLastKnownLocation throws SecurityException
 * without location permission, and runCatching turns that into null.
 */
fun findLastKnownLocation(manager: LocationManager): Location? =
    runCatching {
        manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
    }.getOrNull()

/**
 * Takes the first letter of the trimmed name and surname, upper-cased. For example, " ana" and
 * "lopez" give "AL", a name alone gives one letter, and neither gives the fallback.
 */
fun profileInitials(profile: DriverProfile?): String {
    val first = profile?.name?.trim().orEmpty().firstOrNull()?.uppercaseChar()?.toString().orEmpty()
    val last = profile?.surname?.trim().orEmpty().firstOrNull()?.uppercaseChar()?.toString().orEmpty()
    return (first + last).ifBlank { "GA" }
}

/**
 * False for a null profile. Otherwise all five fields must be non-null and non-blank, and a single
 * missing field makes the profile incomplete, which keeps the tutorial from starting.
 */
fun isProfileComplete(profile: DriverProfile?): Boolean {
    if (profile == null) return false
    val requiredFields = listOf(
        profile.contactNumber,
        profile.countryOfResidence,
        profile.vehicleType,
        profile.vehicleRegistration,
        profile.licenseNumber
    )
    return requiredFields.all { !it.isNullOrBlank() }
}
