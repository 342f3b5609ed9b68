/*
 * Composes five navigation destinations from one class. invoke reads the back stack entry's string
 * arguments and, by kind, picks a route key, the selected bottom item and a content lambda. It may
 * launch a load effect keyed on a parsed id, then draws DriverScaffold around that content. Nested
 * function classes carry the per-kind screen bodies, and Content reads the discovery state each
 * time it is composed. String arguments are parsed into Long or Double values, and unparseable
 * text becomes null rather than an error.
 */
package app.ui.nav;

import app.driver.ui.DriverChromeKt;
import app.driver.ui.ScreenRoute;
import app.ui.ops.OperationsUiState;
import app.ui.ops.OrderHistoryViewModel;
import app.ui.screens.AuthUiState;
import app.ui.trips.ScreenContent;
import com.ralvevio.driverapp.domain.model.BusinessLocation;
import com.ralvevio.driverapp.domain.model.DriverProfile;
import com.ralvevio.driverapp.domain.model.MerchantDetails;
import com.ralvevio.driverapp.domain.model.ServiceListing;
import ui.discovery.DiscoveryScreenKt;
import ui.discovery.DiscoveryUiState;
import ui.discovery.MerchantDetailScreenKt;
import ui.discovery.ServicesViewModel;

import android.os.Bundle;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

/**
 * Content of the discover, listing, location, merchant and routes destinations: the driver
 * scaffold around the screen the kind picks (0 discovery, 1 listing detail, 2 location, 3 merchant
 * detail, 4 routes). The seventeen actions fill the scaffold's slots in its order; the profile
 * state gives the avatar, the operations state the SOS flag.
 */
public final class ListingContent implements Function4<Object, Object, Object, Object, Object> {
    public final int kind;
    public final String title;
    public final Function0 onHome;
    public final Function0 onRoutes;
    public final Function0 onServices;
    public final Function0 onMerchants;
    public final Function0 onOrders;
    public final Function0 onTrips;
    public final Function0 onSettings;
    public final Function0 onEdit;
    public final Function0 onSync;
    public final Function0 onAbout;
    public final Function0 onProfile;
    public final Function0 onCart;
    public final int cartCount;
    public final int notificationCount;
    public final Function0 onSwitchRole;
    public final Function0 onPrivacy;
    public final Function0 onSos;
    public final Function0 onSupport;
    public final Function0 onLogout;
    public final State profileState;
    public final State operationsState;
    public final State discoveryState;
    public final ServicesViewModel viewModel;
    public final NavHostController navController;
    // Takes the CartItem built from a tapped listing; null on the routes destination.
    public final Function1 onAddToCart;
    // Only the routes destination has one.
    public final OrderHistoryViewModel orderHistoryViewModel;

    /**
     * Every public constructor funnels here with its kind. The routes constructor leaves
     * onAddToCart null, and the others leave orderHistoryViewModel null.
     */
    private ListingContent(int kind, String title, Function0 onHome, Function0 onRoutes, Function0 onServices, Function0 onMerchants, Function0 onOrders, Function0 onTrips, Function0 onSettings, Function0 onEdit, Function0 onSync, Function0 onAbout, Function0 onProfile, Function0 onCart, int cartCount, int notificationCount, Function0 onSwitchRole, Function0 onPrivacy, Function0 onSos, Function0 onSupport, Function0 onLogout, State profileState, State operationsState, State discoveryState, ServicesViewModel viewModel, NavHostController navController, Function1 onAddToCart, OrderHistoryViewModel orderHistoryViewModel) {
        this.kind = kind;
        this.title = title;
        this.onHome = onHome;
        this.onRoutes = onRoutes;
        this.onServices = onServices;
        this.onMerchants = onMerchants;
        this.onOrders = onOrders;
        this.onTrips = onTrips;
        this.onSettings = onSettings;
        this.onEdit = onEdit;
        this.onSync = onSync;
        this.onAbout = onAbout;
        this.onProfile = onProfile;
        this.onCart = onCart;
        this.cartCount = cartCount;
        this.notificationCount = notificationCount;
        this.onSwitchRole = onSwitchRole;
        this.onPrivacy = onPrivacy;
        this.onSos = onSos;
        this.onSupport = onSupport;
        this.onLogout = onLogout;
        this.profileState = profileState;
        this.operationsState = operationsState;
        this.discoveryState = discoveryState;
        this.viewModel = viewModel;
        this.navController = navController;
        this.onAddToCart = onAddToCart;
        this.orderHistoryViewModel = orderHistoryViewModel;
    }

    /** The discover destination. */
    public ListingContent(String title, Function0 onHome, Function0 onRoutes, Function0 onServices, Function0 onMerchants, Function0 onOrders, Function0 onTrips, Function0 onSettings, Function0 onEdit, Function0 onSync, Function0 onAbout, Function0 onProfile, Function0 onCart, int cartCount, int notificationCount, Function0 onSwitchRole, Function0 onPrivacy, Function0 onSos, Function0 onSupport, Function0 onLogout, State profileState, State operationsState, ServicesViewModel viewModel, NavHostController navController, Function1 onAddToCart, State discoveryState) {
        this(0, title, onHome, onRoutes, onServices, onMerchants, onOrders, onTrips, onSettings, onEdit, onSync, onAbout, onProfile, onCart, cartCount, notificationCount, onSwitchRole, onPrivacy, onSos, onSupport, onLogout, profileState, operationsState, discoveryState, viewModel, navController, onAddToCart, null);
    }

    /** The listing (kind 1) and merchant (kind 3) destinations. */
    public ListingContent(ServicesViewModel viewModel, String title, Function0 onHome, Function0 onRoutes, Function0 onServices, Function0 onMerchants, Function0 onOrders, Function0 onTrips, Function0 onSettings, Function0 onEdit, Function0 onSync, Function0 onAbout, Function0 onProfile, NavHostController navController, Function0 onCart, int cartCount, int notificationCount, Function0 onSwitchRole, Function0 onPrivacy, Function0 onSos, Function0 onSupport, Function0 onLogout, State profileState, State operationsState, Function1 onAddToCart, State discoveryState, int kind) {
        // kind is taken from the caller, and any value outside 0 to 3 lands in the default branch
        // of invoke, which draws the routes destination.
        this(kind, title, onHome, onRoutes, onServices, onMerchants, onOrders, onTrips, onSettings, onEdit, onSync, onAbout, onProfile, onCart, cartCount, notificationCount, onSwitchRole, onPrivacy, onSos, onSupport, onLogout, profileState, operationsState, discoveryState, viewModel, navController, onAddToCart, null);
    }

    /** The location destination. */
    public ListingContent(ServicesViewModel viewModel, String title, Function0 onHome, Function0 onRoutes, Function0 onServices, Function0 onMerchants, Function0 onOrders, Function0 onTrips, Function0 onSettings, Function0 onEdit, Function0 onSync, Function0 onAbout, Function0 onProfile, NavHostController navController, Function0 onCart, int cartCount, int notificationCount, Function0 onSwitchRole, Function0 onPrivacy, Function0 onSos, Function0 onSupport, Function0 onLogout, State discoveryState, State profileState, State operationsState, Function1 onAddToCart) {
        this(2, title, onHome, onRoutes, onServices, onMerchants, onOrders, onTrips, onSettings, onEdit, onSync, onAbout, onProfile, onCart, cartCount, notificationCount, onSwitchRole, onPrivacy, onSos, onSupport, onLogout, profileState, operationsState, discoveryState, viewModel, navController, onAddToCart, null);
    }

    /** The routes destination. */
    public ListingContent(OrderHistoryViewModel orderHistoryViewModel, ServicesViewModel viewModel, String title, Function0 onHome, Function0 onRoutes, Function0 onServices, Function0 onMerchants, Function0 onOrders, Function0 onTrips, Function0 onSettings, Function0 onEdit, Function0 onSync, Function0 onAbout, Function0 onProfile, NavHostController navController, Function0 onCart, int cartCount, int notificationCount, Function0 onSwitchRole, Function0 onPrivacy, Function0 onSos, Function0 onSupport, Function0 onLogout, State profileState, State operationsState, State discoveryState) {
        this(4, title, onHome, onRoutes, onServices, onMerchants, onOrders, onTrips, onSettings, onEdit, onSync, onAbout, onProfile, onCart, cartCount, notificationCount, onSwitchRole, onPrivacy, onSos, onSupport, onLogout, profileState, operationsState, discoveryState, viewModel, navController, null, orderHistoryViewModel);
    }

    /**
     * Runs on each composition of the destination. The switch fixes key, selected and content,
     * then the profile and operations states are read and the scaffold is drawn. The changed
     * argument is not read, so this method never skips itself.
     */
    @Override
    public final Object invoke(Object scope, Object backStackEntry, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The bundle may be null, and every read below checks for that and yields null.
        Bundle arguments = ((NavBackStackEntry) backStackEntry).getArguments();
        // The route's own key (AppNavGraph); its scaffold content is keyed one above it.
        int key;
        ScreenRoute selected;
        Object content;
        switch (this.kind) {
            case 0:
                key = 1775087922;
                selected = ScreenRoute.Services;
                // Discovery takes no argument, so no load effect is launched.
                content = new Content(this, null, 0);
                break;
            case 1: {
                key = 1354968977;
                selected = ScreenRoute.Services;
                // A missing or non-numeric id loads nothing and the screen shows its empty state.
                Long listingId = longArgument(arguments, "listingId");
                // The id is the effect key, so moving to another listing cancels the running load
                // and starts a new one, while the same id on recomposition keeps it. Example: "42"
                // gives 42L and a load, "abc" gives null and NoLoad.
                EffectsKt.LaunchedEffect(listingId, listingId == null ? new NoLoad() : new ViewModelLoadEffect(this.viewModel, listingId, null, 1), composer, 0);
                // No id reaches this content; it gets only the nav controller, the add-to-cart
                // action and the discovery state.
                content = new ScreenContent(this.navController, this.onAddToCart, this.discoveryState, 6);
                break;
            }
            case 2: {
                key = 514731087;
                selected = ScreenRoute.Merchants;
                // The location is looked up in the discovery state on each composition, so it
                // appears once the merchant or dashboard lists contain it; until then it is null.
                BusinessLocation location = findLocation((DiscoveryUiState) this.discoveryState.getValue(), longArgument(arguments, "locationId"));
                // The branch's services come with its merchant's details.
                Long merchantId = location != null ? location.getMerchantId() : null;
                // With no location found the merchant id is null and NoLoad runs. Once the
                // location appears the key changes and the merchant load starts.
                EffectsKt.LaunchedEffect(merchantId, merchantId == null ? new NoLoad() : new ViewModelLoadEffect(this.viewModel, merchantId, null, 0), composer, 0);
                // The found location, possibly null, travels to Content, which shows a loading row
                // for null.
                content = new Content(this, location, 2);
                break;
            }
            case 3: {
                key = 94612142;
                selected = ScreenRoute.Merchants;
                // The merchant id drives the load, while the optional locationId is passed
                // unresolved; Content looks it up each time it composes.
                Long merchantId = longArgument(arguments, "merchantId");
                EffectsKt.LaunchedEffect(merchantId, merchantId == null ? new NoLoad() : new ViewModelLoadEffect(this.viewModel, merchantId, null, 0), composer, 0);
                content = new Content(this, longArgument(arguments, "locationId"), 3);
                break;
            }
            default: {
                key = -191845983;
                selected = ScreenRoute.Routes;
                // The destination string is passed as it is. lat and lng become Double or null, so
                // "12.5" gives 12.5 and "north" gives null.
                String destination = arguments != null ? arguments.getString("destination") : null;
                String lat = arguments != null ? arguments.getString("lat") : null;
                String lng = arguments != null ? arguments.getString("lng") : null;
                content = new RouteScreenLambda(destination, lat != null ? StringsKt.toDoubleOrNull(lat) : null, lng != null ? StringsKt.toDoubleOrNull(lng) : null, this.orderHistoryViewModel, this.navController, this.operationsState, this.discoveryState, 0);
                break;
            }
        }
        // Reading both states here subscribes this destination to profile and operations changes.
        // A missing profile gives a null image URL.
        DriverProfile profile = ((AuthUiState) this.profileState.getValue()).getProfile();
        String profileImageUrl = profile != null ? profile.getProfileImageUrl() : null;
        boolean sosActive = ((OperationsUiState) this.operationsState.getValue()).getSosActive();
        // The notifications action is built anew on each call. The content lambda is remembered
        // under key + 1, and every content except ScreenContent (the listing detail) is wrapped in
        // Padded so that it receives a Modifier instead of padding values.
        DriverChromeKt.DriverScaffold(this.title, profileImageUrl, selected, this.onHome, this.onRoutes, this.onServices, this.onMerchants, this.onOrders, this.onTrips, this.onSettings, this.onEdit, this.onSync, this.onAbout, this.onProfile, new NotificationsAction(this.navController, 4), this.onCart, this.cartCount, this.notificationCount, this.onSwitchRole, this.onPrivacy, this.onSos, sosActive, this.onSupport, this.onLogout, (Function3) ComposableLambdaKt.rememberComposableLambda(key + 1, true, content instanceof ScreenContent ? content : new Padded(content), composer, 54), composer, 0, 0, 0, 0);
        return Unit.INSTANCE;
    }

    /**
     * Reads a string argument and parses it as a Long. A missing bundle, a missing key or
     * non-numeric text such as "12a" all give null.
     */
    private static Long longArgument(Bundle arguments, String name) {
        String value = arguments != null ? arguments.getString(name) : null;
        return value != null ? StringsKt.toLongOrNull(value) : null;
    }

    /** The branch with this id among the merchants list and the dashboard's locations, or null. */
    private static BusinessLocation findLocation(DiscoveryUiState state, Long id) {
        // A null id returns before either list is read.
        if (id == null) {
            return null;
        }
        // Merchant locations come first, so when both lists hold the same id the merchant list's
        // entry wins.
        List<BusinessLocation> all = new ArrayList<>(state.getMerchantLocations());
        all.addAll(state.getDashboardLocations());
        for (BusinessLocation location : all) {
            if (location.getId() == id) {
                return location;
            }
        }
        // No match, including when both lists are empty, gives null.
        return null;
    }

    /** Hands the content a Modifier padded by the header and bottom bar (ScreenContent takes the padding itself). */
    private static final class Padded implements Function3<Object, Object, Object, Object> {
        private final Object content;

        Padded(Object content) {
            this.content = content;
        }

        @Override
        public Object invoke(Object padding, Object composer, Object changed) {
            Modifier modifier = PaddingKt.padding(Modifier.Companion, (PaddingValues) padding);
            // The caller's changed flags are not forwarded, and the wrapped content receives 0.
            return ((Function3) this.content).invoke(modifier, composer, 0);
        }
    }

    /** The effect of a destination whose id argument is missing. */
    private static final class NoLoad implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        @Override
        public Object invoke(Object scope, Object continuation) {
            // Completes at once, so a destination without an id still has a keyed effect but loads
            // nothing.
            return Unit.INSTANCE;
        }
    }

    /** The discovery (kind 0), location (2) and merchant (3) screens; arg is the location or location id. */
    private static final class Content implements Function3<Object, Object, Object, Object> {
        /**
         * The owner's states, view model, nav controller and add-to-cart action are read through
         * this reference at composition time.
         */
        private final ListingContent owner;
        private final Object arg;
        private final int kind;

        Content(ListingContent owner, Object arg, int kind) {
            this.owner = owner;
            this.arg = arg;
            this.kind = kind;
        }

        @Override
        public Object invoke(Object modifierArg, Object composerArg, Object changed) {
            Modifier modifier = (Modifier) modifierArg;
            Composer composer = (Composer) composerArg;
            // Read on each composition of the body, so discovery updates recompose whichever
            // screen the kind chose.
            DiscoveryUiState state = (DiscoveryUiState) owner.discoveryState.getValue();
            ServicesViewModel viewModel = owner.viewModel;
            NavHostController navController = owner.navController;
            switch (this.kind) {
                case 0:
                    // Every callback here is a new object on each composition. Each is built from
                    // the view model, the nav controller or the add-to-cart action, plus a kind
                    // number.
                    DiscoveryScreenKt.DiscoveryScreen(state.getLoading(), state.getLoadingMoreListings(), state.getHasMoreListings(), state.getCategoriesLoading(), state.getCategories(), state.getListings(), state.getSelectedCategoryId(), state.getQuery(), state.getErrorMessage(), (Function1) new StateUpdater(viewModel, 0), (Function0) new ViewModelActions(viewModel, 0), (Function1) new StateUpdater(viewModel, 1), (Function0) new ViewModelActions(viewModel, 1), (Function0) new ViewModelActions(viewModel, 2), new RouteNavigationAction2(navController, 2), new CartItemMapper(owner.onAddToCart, 0), modifier, composer, 0, 0);
                    break;
                case 2: {
                    BusinessLocation location = (BusinessLocation) this.arg;
                    if (location == null) {
                        // The branch is not among the loaded locations (yet).
                        DiscoveryScreenKt.LoadingRow(composer, 0);
                        break;
                    }
                    // Services come from the merchant currently held in the state; until one is
                    // loaded the list stays empty.
                    MerchantDetails merchant = state.getCurrentMerchant();
                    List<ServiceListing> services = new ArrayList<>();
                    if (merchant != null) {
                        for (ServiceListing listing : merchant.getListings()) {
                            Long locationId = listing.getLocationId();
                            // Only listings tied to this branch are kept. With location id 7,
                            // listings at 7, at 8 and with no location leave just the first.
                            if (locationId != null && locationId == location.getId()) {
                                services.add(listing);
                            }
                        }
                    }
                    // Called in place with the branch, its filtered services, the nav controller,
                    // the add-to-cart action and the discovery state, reusing this body's
                    // composer.
                    new ScreenContentLambda(location, services, navController, owner.onAddToCart, owner.discoveryState).invoke(modifier, null, null, composer, 0);
                    break;
                }
                default: {
                    Long locationId = (Long) this.arg;
                    // The location id may be null or not found, and in either case the merchant
                    // screen gets a null location.
                    BusinessLocation location = findLocation(state, locationId);
                    RouteNavigationAction2 openListing = new RouteNavigationAction2(navController, 10);
                    // A tapped service goes through OpenListing, which hands only its id to the
                    // navigation action.
                    MerchantDetailScreenKt.MerchantDetailScreen(state.getMerchantLoading(), state.getCurrentMerchant(), location, state.getErrorMessage(), new OpenListing(openListing), new CartItemMapper(owner.onAddToCart, 0), modifier, composer, 0);
                    break;
                }
            }
            return Unit.INSTANCE;
        }
    }

    /** Opens a tapped service by its id. */
    private static final class OpenListing implements Function1<ServiceListing, Unit> {
        private final Function1 open;

        OpenListing(Function1 open) {
            this.open = open;
        }

        @Override
        public Unit invoke(ServiceListing listing) {
            // Only the listing's id is forwarded, never the ServiceListing itself.
            this.open.invoke(listing.getId());
            return Unit.INSTANCE;
        }
    }
}
