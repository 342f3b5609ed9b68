/*
 * Composable destination body that wraps DriverScaffold for one of two routes, chosen by the
 * variant passed last to the constructor. Variant 0 parses the tripId route argument. A missing or
 * unparsable id shows an error text; otherwise it builds the Trips scaffold, whose content gets
 * the selected trip's funds and expense summaries. The other variant builds the Home scaffold
 * without reading any argument. Both remember one click action per NavHostController, pass the
 * stored title and callbacks through unchanged, and bracket their work with trace start and end
 * calls while tracing is on.
 */
package app.ui.nav;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;

import com.ralvevio.driverapp.domain.model.DriverProfile;
import com.ralvevio.driverapp.domain.model.ExpenseCurrencyRow;
import com.ralvevio.driverapp.domain.model.TripDetailPayload;

import java.util.List;

import app.ui.trips.ScreenContent;
import app.ui.trips.TripUiState;
import app.ui.screens.AuthUiState;
import app.ui.ops.OperationsUiState;
import app.driver.ui.DriverChromeKt;
import app.driver.ui.ScreenRoute;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Navigation destination content for the driver scaffold. Variant 0 expects tripState,
 * profileState and settingsState to hold TripUiState, AuthUiState and OperationsUiState. The other
 * variant casts tripState to AuthUiState and profileState to OperationsUiState, so a mismatched
 * state throws ClassCastException.
 */
public final class TripDetailContent2 implements Function4 {
    // 0 renders the trips destination, otherwise the home destination
    public final int variant;
    /**
     * Passed as DriverScaffold's first argument in both variants.
     */
    public final String title;
    public final Function0 onBack;
    public final Function0 onMenu;
    public final Function0 onNavigate;
    public final Function0 onRefresh;
    public final Function0 onSearch;
    public final Function0 onFilter;
    public final Function0 onAction;
    public final Function0 onSelect;
    public final Function0 onRetry;
    public final Function0 onSave;
    public final Function0 onEdit;
    /**
     * Used both to build the remembered click action and as an input to the content lambda.
     */
    public final NavHostController navController;
    public final Function0 onTripClick;
    /**
     * These two ints reach DriverScaffold unchanged, just after onTripClick, in both variants.
     */
    public final int paddingStart;
    public final int paddingEnd;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onHelp;
    public final Function0 onClose;
    public final State tripState;
    public final State profileState;
    public final State settingsState;

    /**
     * Arguments are stored one to one. The Function0 callbacks reach DriverScaffold in the order
     * they arrive here, except that the remembered click action takes the slot after onEdit and
     * the SOS flag is inserted after onCancel.
     */
    public TripDetailContent2(String str, Function0 nodeFactory, Function0 nodeFactory2, Function0 nodeFactory3, Function0 nodeFactory4, Function0 nodeFactory5, Function0 nodeFactory6, Function0 nodeFactory7, Function0 nodeFactory8, Function0 nodeFactory9, Function0 nodeFactory10, Function0 nodeFactory11, NavHostController navController, Function0 nodeFactory12, int i, int i2, Function0 nodeFactory13, Function0 nodeFactory14, Function0 nodeFactory15, Function0 nodeFactory16, Function0 nodeFactory17, State state, State state2, State state3, int i3) {
        this.variant = i3;
        this.title = str;
        this.onBack = nodeFactory;
        this.onMenu = nodeFactory2;
        this.onNavigate = nodeFactory3;
        this.onRefresh = nodeFactory4;
        this.onSearch = nodeFactory5;
        this.onFilter = nodeFactory6;
        this.onAction = nodeFactory7;
        this.onSelect = nodeFactory8;
        this.onRetry = nodeFactory9;
        this.onSave = nodeFactory10;
        this.onEdit = nodeFactory11;
        this.navController = navController;
        this.onTripClick = nodeFactory12;
        this.paddingStart = i;
        this.paddingEnd = i2;
        this.onDismiss = nodeFactory13;
        this.onConfirm = nodeFactory14;
        this.onCancel = nodeFactory15;
        this.onHelp = nodeFactory16;
        this.onClose = nodeFactory17;
        this.tripState = state;
        this.profileState = state2;
        this.settingsState = state3;
    }

    /**
     * The four arguments arrive as the navigation composable's animated scope, back stack entry,
     * composer and change flags, and each branch casts them to those types.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                // Unboxing the flags throws NullPointerException if a null is passed.
                int intValue = (Integer) obj4;
                // These calls only throw NullPointerException on a null scope or entry; the
                // default branch makes no such check.
                animatedContentScope.getClass();
                navBackStackEntry.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(603384346, intValue, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2081)");
                }
                // A missing arguments bundle, a missing tripId key or a null result from
                // StringsKt.toLongOrNull all lead to the "Invalid trip" text.
                Bundle arguments = navBackStackEntry.getArguments();
                String tripIdArg;
                // For example, a tripId of 42 parses to 42L, while 4x or an empty string gives
                // null and leads to the error branch.
                Long parseLongOrNull = (arguments != null && (tripIdArg = arguments.getString("tripId")) != null) ? StringsKt.toLongOrNull(tripIdArg) : null;
                if (parseLongOrNull == null) {
                    // The two branches use different replace-group keys so each keeps its own
                    // slots when the argument changes between compositions.
                    composer.startReplaceGroup(985058482);
                    // The error text is the whole output in this case: no scaffold, click action
                    // or state reads happen.
                    InvalidRouteTextKt.InvalidRouteText("Invalid trip", composer, 6);
                    composer.endReplaceGroup();
                    // Each branch ends the trace it started, so the start and end calls stay
                    // paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // The valid branch's group is opened and closed at once, so it holds no slots;
                    // the scaffold after it is emitted outside any replace group.
                    composer.startReplaceGroup(889283176);
                    composer.endReplaceGroup();
                    // The selected detail is read from the trip state twice, once per summary, and
                    // each read has its own null check.
                    TripDetailPayload selectedTripDetail = ((TripUiState) this.tripState.getValue()).getSelectedTripDetail();
                    List fundsSummary = selectedTripDetail != null ? selectedTripDetail.getFundsSummary() : null;
                    // When the trip detail or either summary is absent, that list falls back to
                    // CollectionsKt.emptyList(). Both lists may then be the same object.
                    List emptyList = CollectionsKt.emptyList();
                    if (fundsSummary == null) {
                        fundsSummary = emptyList;
                    }
                    TripDetailPayload selectedTripDetail2 = ((TripUiState) this.tripState.getValue()).getSelectedTripDetail();
                    List<ExpenseCurrencyRow> expenseSummary = selectedTripDetail2 != null ? selectedTripDetail2.getExpenseSummary() : null;
                    if (expenseSummary != null) {
                        emptyList = expenseSummary;
                    }
                    // A missing profile leaves the image URL null, and DriverScaffold receives it
                    // as is.
                    DriverProfile profile = ((AuthUiState) this.profileState.getValue()).getProfile();
                    String profileImageUrl = profile != null ? profile.getProfileImageUrl() : null;
                    NavHostController navController = this.navController;
                    boolean changedInstance = composer.changedInstance(navController);
                    Object rememberedValue = composer.rememberedValue();
                    // The notifications action is rebuilt only when the nav controller instance
                    // changes.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        // NotificationsAction is built with kind 10 and fills the scaffold slot
                        // just after onEdit.
                        rememberedValue = new NotificationsAction(navController, 10);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The content lambda is remembered under a fixed key, so one instance is kept
                    // and the lists and controller it captures are updated on recomposition.
                    NavHostController navController2 = this.navController;
                    // In this variant the SOS flag comes from settingsState, and the content
                    // lambda receives both summary lists and the nav controller.
                    DriverChromeKt.DriverScaffold(this.title, profileImageUrl, ScreenRoute.Trips, this.onBack, this.onMenu, this.onNavigate, this.onRefresh, this.onSearch, this.onFilter, this.onAction, this.onSelect, this.onRetry, this.onSave, this.onEdit, (Function0) rememberedValue, this.onTripClick, this.paddingStart, this.paddingEnd, this.onDismiss, this.onConfirm, this.onCancel, ((OperationsUiState) this.settingsState.getValue()).getSosActive(), this.onHelp, this.onClose, (Function3) ComposableLambdaKt.rememberComposableLambda(-583927722, true, new ScreenContent(fundsSummary, emptyList, navController2, 5), composer, 54), composer, 384, 0, 24576, 0);
                    // This trace end pairs with the start at the top of the branch for the
                    // valid-id case.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Both the error branch and the scaffold branch return Unit, so the caller sees no
                // difference in result.
                return Unit.INSTANCE;
            default:
                AnimatedContentScope animatedContentScope2 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                // No null checks are made on the scope or entry here, and the entry's arguments
                // are never read.
                int flags = (Integer) obj4;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-469416797, flags, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2169)");
                }
                // In this variant tripState holds the auth state used for the profile image.
                DriverProfile profile2 = ((AuthUiState) this.tripState.getValue()).getProfile();
                String profileImageUrl2 = profile2 != null ? profile2.getProfileImageUrl() : null;
                // The click action here is a RouteNavigationAction of kind 0. It is remembered per
                // nav controller like the one in variant 0 and takes the same scaffold slot.
                NavHostController navController3 = this.navController;
                boolean changedInstance2 = composer2.changedInstance(navController3);
                Object rememberedValue2 = composer2.rememberedValue();
                if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new RouteNavigationAction(navController3, 0);
                    composer2.updateRememberedValue(rememberedValue2);
                }
                // NavHostContentLambda kind 1 receives the controller and settingsState as the
                // scaffold content.
                NavHostController navController4 = this.navController;
                // In this variant the SOS flag comes from profileState, and settingsState is
                // passed to the content lambda.
                DriverChromeKt.DriverScaffold(this.title, profileImageUrl2, ScreenRoute.Home, this.onBack, this.onMenu, this.onNavigate, this.onRefresh, this.onSearch, this.onFilter, this.onAction, this.onSelect, this.onRetry, this.onSave, this.onEdit, (Function0) rememberedValue2, this.onTripClick, this.paddingStart, this.paddingEnd, this.onDismiss, this.onConfirm, this.onCancel, ((OperationsUiState) this.profileState.getValue()).getSosActive(), this.onHelp, this.onClose, (Function3) ComposableLambdaKt.rememberComposableLambda(-1656728865, true, new NavHostContentLambda(navController4, this.settingsState, 1), composer2, 54), composer2, 384, 0, 24576, 0);
                // Closes the trace opened at the start of this branch before returning.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
