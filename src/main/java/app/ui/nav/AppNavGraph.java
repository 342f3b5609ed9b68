/*
 * Registers the app's screens with a Jetpack Navigation Compose graph, mapping each route pattern
 * to the composable content shown for it. An AppNavGraph is built once with every view model,
 * state holder, callback and screen size those screens need, and it keeps them in final fields. It
 * is then used as a one-argument function: invoking it with a NavGraphBuilder registers a fixed
 * list of route patterns, in order, each with a content object built from a subset of those
 * fields. Every registration goes through the private composable helper, which fills in the
 * library parameters this graph leaves at their defaults.
 */
package app.ui.nav;

import ui.fuelnetwork.WalletViewModel;
import melvolin.MelvoLinController;
import app.obsato.ProviderWalletViewModel;
import app.network.call.DriverApiClient;
import app.rewards.DriverViewModel;
import ui.discovery.ServicesViewModel;
import app.ui.ops.OrderHistoryViewModel;
import app.ui.screens.RegistrationViewModel;
import app.ui.trips.TripViewModel;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Builds the navigation graph: registers each route with the composable screen shown for it.
 */
public final class AppNavGraph implements Function1 {
    /**
     * Takes every dependency the registered screens use and stores each one unchanged in the field
     * of the same name. There is no null check or validation, so a null reaches the content
     * objects of the routes that use that field. Many parameters share a type (Function0, State),
     * so the compiler cannot catch two of them passed in swapped positions.
     */
    public AppNavGraph(RegistrationViewModel session, Function0 loginAction, NavHostController navController, State userState, MutableState pendingRoute, MutableState pendingArgs, Function0 homeAction, Function0 discoverAction, Function3 listingAction, Function0 notificationsAction, Function0 locationAction, Function0 merchantAction, Function0 routesAction, Function0 routeAction, Function0 ordersAction, Function0 orderReceiptAction, int screenWidth, int screenHeight, Function0 cartAction, Function0 profileAction, Function0 changePasswordAction, Function0 incidentReportAction, Function0 tripsAction, Function0 tripDetailAction, State darkModeState, State localeState, String startDestination, Function0 forgotPasswordAction, Function0 registerAction, ServicesViewModel settingsRepository, Function1 navigationHandler, OrderHistoryViewModel walletRepository, TripViewModel authClient, Context appContext, DriverApiClient preferences, State tripState, DriverViewModel driverViewModel, State rewardsState, MelvoLinController fuelRepository, State fuelState, Long tripId, ProviderWalletViewModel documentStore, WalletViewModel fuelWallets, State fuelNetworkState, State networkState) {
        // The fields are final and set only here, so every later invoke call reads the same
        // references. Any change a screen sees over time has to come from inside the State holders
        // or view models themselves.
        this.session = session;
        this.loginAction = loginAction;
        this.navController = navController;
        this.userState = userState;
        this.pendingRoute = pendingRoute;
        this.pendingArgs = pendingArgs;
        this.homeAction = homeAction;
        this.discoverAction = discoverAction;
        this.listingAction = listingAction;
        this.notificationsAction = notificationsAction;
        this.locationAction = locationAction;
        this.merchantAction = merchantAction;
        this.routesAction = routesAction;
        this.routeAction = routeAction;
        this.ordersAction = ordersAction;
        this.orderReceiptAction = orderReceiptAction;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.cartAction = cartAction;
        this.profileAction = profileAction;
        this.changePasswordAction = changePasswordAction;
        this.incidentReportAction = incidentReportAction;
        this.tripsAction = tripsAction;
        this.tripDetailAction = tripDetailAction;
        this.darkModeState = darkModeState;
        this.localeState = localeState;
        this.startDestination = startDestination;
        this.forgotPasswordAction = forgotPasswordAction;
        this.registerAction = registerAction;
        this.settingsRepository = settingsRepository;
        this.navigationHandler = navigationHandler;
        this.walletRepository = walletRepository;
        this.authClient = authClient;
        this.appContext = appContext;
        this.preferences = preferences;
        this.tripState = tripState;
        this.driverViewModel = driverViewModel;
        this.rewardsState = rewardsState;
        this.fuelRepository = fuelRepository;
        this.fuelState = fuelState;
        this.tripId = tripId;
        this.documentStore = documentStore;
        this.fuelWallets = fuelWallets;
        this.fuelNetworkState = fuelNetworkState;
        this.networkState = networkState;
    }

    /**
     * Passed only to the login, register, home, profile and change-password content objects.
     */
    public final RegistrationViewModel session;
    /**
     * Used only by the login and register routes, which share one content class.
     */
    public final Function0 loginAction;
    /**
     * Every registered route receives this controller. Settings gets it through the local navCtrl
     * copy; all other routes read the field directly.
     */
    public final NavHostController navController;
    /**
     * Passed to most screens, but not to forgot-password or settings.
     */
    public final State userState;
    /**
     * Together with pendingArgs, given only to the forgot-password content. Being MutableState, it
     * can be written by that screen, not just read.
     */
    public final MutableState pendingRoute;
    public final MutableState pendingArgs;
    public final Function0 homeAction;
    public final Function0 discoverAction;
    /**
     * The one callback typed Function3 rather than Function0, so it takes three arguments. Only
     * the home route receives it.
     */
    public final Function3 listingAction;
    public final Function0 notificationsAction;
    public final Function0 locationAction;
    public final Function0 merchantAction;
    public final Function0 routesAction;
    public final Function0 routeAction;
    public final Function0 ordersAction;
    public final Function0 orderReceiptAction;
    /**
     * Passed as a plain int, together with screenHeight, to every screen that gets the shared
     * action set, which is every route except login, register, forgot-password and settings. Since
     * it is a field, the value stays fixed for this instance's lifetime.
     */
    public final int screenWidth;
    public final int screenHeight;
    public final Function0 cartAction;
    public final Function0 profileAction;
    public final Function0 changePasswordAction;
    public final Function0 incidentReportAction;
    public final Function0 tripsAction;
    public final Function0 tripDetailAction;
    /**
     * Reaches only the home, discover, listing, location, merchant, merchants and routes screens.
     * No screen in the trips, orders, rewards or fuel groups receives it.
     */
    public final State darkModeState;
    public final State localeState;
    /**
     * Passed as a String to most screens, not used as the graph's start destination here. Login,
     * register, forgot-password, home and settings do not receive it.
     */
    public final String startDestination;
    public final Function0 forgotPasswordAction;
    public final Function0 registerAction;
    /**
     * Despite its name, this holds a ServicesViewModel. It goes to the discover, listing,
     * location, merchant, merchants and routes screens.
     */
    public final ServicesViewModel settingsRepository;
    /**
     * Given only to the discover, listing, location and merchant screens.
     */
    public final Function1 navigationHandler;
    /**
     * Holds an OrderHistoryViewModel. Used by notifications, routes, route, all three orders
     * routes, cart and incident-report.
     */
    public final OrderHistoryViewModel walletRepository;
    /**
     * Holds a TripViewModel. Used by notifications and every trips route except
     * trips/{tripId}/funds.
     */
    public final TripViewModel authClient;
    public final Context appContext;
    /**
     * Holds a DriverApiClient, and only the settings route uses it.
     */
    public final DriverApiClient preferences;
    public final State tripState;
    public final DriverViewModel driverViewModel;
    public final State rewardsState;
    public final MelvoLinController fuelRepository;
    public final State fuelState;
    /**
     * A boxed Long, so it may be null. Its only reader is the fuel-provider-wallets content.
     */
    public final Long tripId;
    public final ProviderWalletViewModel documentStore;
    public final WalletViewModel fuelWallets;
    public final State fuelNetworkState;
    public final State networkState;

    /**
     * This is the Function1 entry point, with a raw Object parameter and result because the
     * interface is implemented without type arguments. Each call registers the whole route list
     * again on the given builder.
     */
    @Override
    public final Object invoke(Object scope) {
        // The scope must be an NavGraphBuilder; any other argument throws ClassCastException before any
        // route is registered.
        NavGraphBuilder builder = (NavGraphBuilder) scope;
        // Local copies of final fields hold the same references as the fields. The userState and
        // session locals shadow the fields for the rest of the method.
        NavHostController navCtrl = navController;
        State userState = this.userState;
        RegistrationViewModel session = this.session;
        // Login and register build AppNavContent with identical arguments except the trailing int,
        // 0 here and 1 for register. That int is the only thing telling the two content objects
        // apart.
        composable(builder, "login", null,
                ComposableLambdaKt.composableLambdaInstance(995072236, true,
                new AppNavContent(session, loginAction, navController, userState, 0)), 254);

        // Defaults 254 has bit value 2 set, since 254 & 2 = 2. So the helper swaps the null
        // argument list for an empty one, as it does for every route passed null here.
        composable(builder, "register", null,
                ComposableLambdaKt.composableLambdaInstance(-1259522539, true,
                new AppNavContent(session, loginAction, navController, userState, 1)), 254);

        // The only route given pendingRoute and pendingArgs. It receives none of the shared action
        // callbacks or screen sizes.
        composable(builder, "forgot-password", null,
                ComposableLambdaKt.composableLambdaInstance(-1679641484, true,
                new CartItemLambda(navController, pendingRoute, pendingArgs, 1)), 254);

        // The only route given listingAction, a Function3 rather than a Function0. It also receives
        // darkModeState and session alongside the shared actions.
        composable(builder, "home", null,
                ComposableLambdaKt.composableLambdaInstance(-2099760429, true,
                new TripsScreenRoute(session, homeAction, navController, discoverAction, listingAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, orderReceiptAction, screenWidth, screenHeight, cartAction, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, darkModeState, localeState)), 254);

        // Discover uses a ListingContent constructor with no trailing int, which starts with
        // startDestination rather than settingsRepository.
        composable(builder, "discover", null,
                ComposableLambdaKt.composableLambdaInstance(1775087922, true,
                new ListingContent(startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, settingsRepository, navController, navigationHandler, darkModeState)), 254);

        // The {listingId} placeholder is a path segment, so a bare "listing" does not match this
        // route. No argument list is declared for it, so the library applies its default handling
        // to the placeholder.
        composable(builder, "listing/{listingId}", null,
                ComposableLambdaKt.composableLambdaInstance(1354968977, true,
                new ListingContent(settingsRepository, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, navigationHandler, darkModeState, 1)), 254);

        // Notifications gets both walletRepository and authClient, the only route given an
        // OrderHistoryViewModel and a TripViewModel together.
        composable(builder, "notifications", null,
                ComposableLambdaKt.composableLambdaInstance(934850032, true,
                new AppNavHostContent(walletRepository, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, authClient, navController)), 254);

        // Same content class as listing, but a constructor with no trailing int. It passes
        // darkModeState before userState and localeState.
        composable(builder, "location/{locationId}", null,
                ComposableLambdaKt.composableLambdaInstance(514731087, true,
                new ListingContent(settingsRepository, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, darkModeState, userState, localeState, navigationHandler)), 254);

        // The only route mixing a path placeholder with a query parameter. Defaults 252 clears bit
        // value 2 (252 & 2 = 0), so the helper keeps this one-element list declaring locationId.
        // The declared merchantId segment stays required in the path, while the locationId query
        // part is configured by the NavOptionsAction given here.
        composable(builder, "merchant/{merchantId}?locationId={locationId}", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("locationId", new NavOptionsAction(17))), ComposableLambdaKt.composableLambdaInstance(94612142, true,
                new ListingContent(settingsRepository, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, navigationHandler, darkModeState, 3)), 252);

        // Merchants and incident-report both build AppNavHostContent, with trailing ints 0 and 1.
        // However, their leading arguments differ: a ServicesViewModel here, a Context there.
        composable(builder, "merchants", null,
                ComposableLambdaKt.composableLambdaInstance(-325506803, true,
                new AppNavHostContent(settingsRepository, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, darkModeState, 0)), 254);

        // Three query placeholders, each declared through its own navArgument and NavOptionsAction
        // (14, 15 and 16). Defaults 252 keeps this list rather than replacing it with an empty
        // one. The content receives both walletRepository and settingsRepository.
        composable(builder, "routes?destination={destination}&lat={lat}&lng={lng}", CollectionsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("destination", new NavOptionsAction(14)), NamedNavArgumentKt.navArgument("lat", new NavOptionsAction(15)), NamedNavArgumentKt.navArgument("lng", new NavOptionsAction(16))}), ComposableLambdaKt.composableLambdaInstance(-191845983, true,
                new ListingContent(walletRepository, settingsRepository, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, darkModeState)), 252);

        // A different pattern from "routes?...", since this one needs a {routeId} path segment. It
        // shares AppNavHostContent2 with the three orders routes, which use trailing ints 1 to 3.
        composable(builder, "route/{routeId}", null,
                ComposableLambdaKt.composableLambdaInstance(-611964928, true,
                new AppNavHostContent2(walletRepository, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, 0)), 254);

        // Uses the same argument shape as route/{routeId}, but localeState and userState fill the
        // last two State slots in the reverse order.
        composable(builder, "orders", null,
                ComposableLambdaKt.composableLambdaInstance(-1032083873, true,
                new AppNavHostContent2(walletRepository, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, localeState, userState, 1)), 254);

        // Receipt and details pass identical arguments except the trailing int, 2 versus 3. Route
        // patterns are matched as a whole, so the plain "orders" route does not match these longer
        // paths.
        composable(builder, "orders/receipt/{checkoutSessionId}", null,
                ComposableLambdaKt.composableLambdaInstance(-1452202818, true,
                new AppNavHostContent2(localeState, walletRepository, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, 2)), 254);

        composable(builder, "orders/details/{orderId}", null,
                ComposableLambdaKt.composableLambdaInstance(-1872321763, true,
                new AppNavHostContent2(localeState, walletRepository, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, 3)), 254);

        // Cart uses an AppNavHostContent2 constructor without a trailing int, with
        // walletRepository as its last argument.
        composable(builder, "cart", null,
                ComposableLambdaKt.composableLambdaInstance(2002526588, true,
                new AppNavHostContent2(startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, walletRepository)), 254);

        // Profile and change-password share TripsScreenContent with identical arguments except the
        // trailing int, 0 here and 1 there. Each receives session as well as the shared action
        // set.
        composable(builder, "profile", null,
                ComposableLambdaKt.composableLambdaInstance(1582407643, true,
                new TripsScreenContent(startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, session, 0)), 254);

        // Besides fields.appContext, incident-report is also given walletRepository.
        composable(builder, "incident-report", null,
                ComposableLambdaKt.composableLambdaInstance(1162288698, true,
                new AppNavHostContent(appContext, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, walletRepository, 1)), 254);

        // Differs from profile only in its route string and the trailing int 1.
        composable(builder, "change-password", null,
                ComposableLambdaKt.composableLambdaInstance(742169753, true,
                new TripsScreenContent(startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, session, 1)), 254);

        // The shortest content setup: only preferences, navCtrl and a leading int 2. No user,
        // locale or shared actions are passed.
        composable(builder, "settings", null,
                ComposableLambdaKt.composableLambdaInstance(322050808, true,
                new ScreenLambda(2, this.preferences, navCtrl)), 254);

        // Trips and trips/create both build ProfileScreenContent from the same values, but
        // authClient and tripState come first here and last for create. That places them in
        // different constructor parameters.
        composable(builder, "trips", null,
                ComposableLambdaKt.composableLambdaInstance(-330631390, true,
                new ProfileScreenContent(authClient, tripState, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState)), 254);

        composable(builder, "trips/create", null,
                ComposableLambdaKt.composableLambdaInstance(-750750335, true,
                new ProfileScreenContent(startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, authClient, tripState)), 254);

        // The trips/{tripId} routes below all build TripDetailContent from authClient, tripState
        // and appContext in varying positions. Some add a trailing int (1, 3, 5) and some do not,
        // so the argument order decides which constructor runs.
        composable(builder, "trips/{tripId}", null,
                ComposableLambdaKt.composableLambdaInstance(-1170869280, true,
                new TripDetailContent(authClient, tripState, appContext, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState)), 254);

        // Update-status uses trailing int 1, with appContext, tripState and authClient leading.
        composable(builder, "trips/{tripId}/update-status", null,
                ComposableLambdaKt.composableLambdaInstance(-1590988225, true,
                new TripDetailContent(appContext, tripState, authClient, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, 1)), 
                254);

        // Upload-doc passes no trailing int, and appContext moves to the last position.
        composable(builder, "trips/{tripId}/upload-doc", null,
                ComposableLambdaKt.composableLambdaInstance(-2011107170, true,
                new TripDetailContent(tripState, authClient, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, appContext)), 254);

        // Upload-pod has the same argument order as update-status and add-expense, and only the
        // trailing int, 3, differs.
        composable(builder, "trips/{tripId}/upload-pod", null,
                ComposableLambdaKt.composableLambdaInstance(1863741181, true,
                new TripDetailContent(appContext, tripState, authClient, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, 3)), 254);

        // Signature leads with appContext alone and ends with authClient and tripState, with no
        // trailing int.
        composable(builder, "trips/{tripId}/signature", null,
                ComposableLambdaKt.composableLambdaInstance(1443622236, true,
                new TripDetailContent(appContext, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, authClient, tripState)), 254);

        // Add-expense differs from update-status and upload-pod only by its trailing int, 5.
        composable(builder, "trips/{tripId}/add-expense", null,
                ComposableLambdaKt.composableLambdaInstance(1023503291, true,
                new TripDetailContent(appContext, tripState, authClient, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, 5)), 254);

        // Funds receives tripState but not authClient or appContext. It shares TripDetailContent2
        // with rewards/terms (int 1), where the three State slots hold userState, localeState and
        // rewardsState instead of tripState, userState and localeState.
        composable(builder, "trips/{tripId}/funds", null,
                ComposableLambdaKt.composableLambdaInstance(603384346, true,
                new TripDetailContent2(startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, tripState, userState, localeState, 0)), 254);

        // Rewards and rewards/networks/{networkId} pass identical RewardsContent arguments except
        // the trailing int, 0 and 1.
        composable(builder, "rewards", null,
                ComposableLambdaKt.composableLambdaInstance(183265401, true,
                new RewardsContent(driverViewModel, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, rewardsState, 0)), 254);

        // Terms gets rewardsState but not driverViewModel, unlike the other two rewards routes.
        composable(builder, "rewards/terms", null,
                ComposableLambdaKt.composableLambdaInstance(-469416797, true,
                new TripDetailContent2(startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, rewardsState, 1)), 254);

        // The {networkId} segment is required here. The same placeholder name appears in the
        // fuel-networks routes, but under a different prefix.
        composable(builder, "rewards/networks/{networkId}", null,
                ComposableLambdaKt.composableLambdaInstance(-889535742, true,
                new RewardsContent(driverViewModel, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, rewardsState, 1)), 254);

        // The two fuel-orders routes are the only ones given fuelRepository and fuelState. They
        // differ only in the trailing int, 0 and 1.
        composable(builder, "fuel-orders", null,
                ComposableLambdaKt.composableLambdaInstance(-1309654687, true,
                new MelvoLinContent(fuelRepository, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, fuelState, 0)), 254);

        // The {orderId} placeholder here and the one in orders/details/{orderId} share a name, but
        // the two patterns have different prefixes, so they never collide.
        composable(builder, "fuel-orders/{orderId}", null,
                ComposableLambdaKt.composableLambdaInstance(-1729773632, true,
                new MelvoLinContent(fuelRepository, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, fuelState, 1)), 254);

        // The only route given tripId, documentStore and fuelNetworkState. It also gets
        // fuelWallets, which the fuel-networks routes share.
        composable(builder, "fuel-provider-wallets", null,
                ComposableLambdaKt.composableLambdaInstance(2145074719, true,
                new OrderDetailContent(tripId, documentStore, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, fuelWallets, fuelNetworkState)), 254);

        // The five fuel-networks routes build TripsNavRoute with identical arguments and trailing
        // ints 0 to 4. That int is the only value that differs between them.
        composable(builder, "fuel-networks", null,
                ComposableLambdaKt.composableLambdaInstance(1724955774, true,
                new TripsNavRoute(fuelWallets, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, networkState, 0)), 254);

        // Int 1 for a single network, matched by one extra path segment after the prefix.
        composable(builder, "fuel-networks/{networkId}", null,
                ComposableLambdaKt.composableLambdaInstance(1304836829, true,
                new TripsNavRoute(fuelWallets, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, networkState, 1)), 254);

        // Int 2: the literal "orders" segment after {networkId} sets this pattern apart from the
        // single-network one.
        composable(builder, "fuel-networks/{networkId}/orders", null,
                ComposableLambdaKt.composableLambdaInstance(884717884, true,
                new TripsNavRoute(fuelWallets, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, networkState, 2)), 254);

        // Int 3: the create form for a network's orders, a literal segment one level below the
        // orders list.
        composable(builder, "fuel-networks/{networkId}/orders/create", null,
                ComposableLambdaKt.composableLambdaInstance(464598939, true,
                new TripsNavRoute(fuelWallets, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, networkState, 3)), 254);

        // Int 4: the last registration. Its {orderId} segment sits at the same depth as the
        // literal "create" of the previous route.
        composable(builder, "fuel-networks/{networkId}/orders/{orderId}", null,
                ComposableLambdaKt.composableLambdaInstance(44479994, true,
                new TripsNavRoute(fuelWallets, startDestination, forgotPasswordAction, discoverAction, homeAction, registerAction, notificationsAction, locationAction, merchantAction, routesAction, routeAction, ordersAction, cartAction, navController, orderReceiptAction, screenWidth, screenHeight, profileAction, changePasswordAction, incidentReportAction, tripsAction, tripDetailAction, userState, localeState, networkState, 4)), 254);

        // The registrations are the only effect. The return value is always Unit.INSTANCE, whatever was
        // registered.
        return Unit.INSTANCE;
    }

    /**
     * NavGraphBuilder.composable with Kotlin's default arguments: bit 1 of defaults leaves the
     * argument list empty; the deep links and the transitions always keep their defaults.
     */
    private static void composable(NavGraphBuilder builder, String route, List arguments, ComposableLambda content, int defaults) {
        // With 254, defaults & 2 is nonzero and the list becomes empty; with 252 it is zero and
        // the given list is used. Deep links are always an empty list and the remaining slots
        // always null. The cast works because the Compose runtime's composable lambda takes the
        // four arguments that the navigation content slot expects.
        NavGraphBuilderKt.composable(builder, route, (defaults & 2) != 0 ? CollectionsKt.emptyList() : arguments,
                CollectionsKt.emptyList(), null, null, null, null, null, (Function4) content);
    }
}
