/*
 * Provides the composable body for two variants of the driver home destination, chosen by the kind
 * fixed at construction. Navigation calls it with the animation scope, the back stack entry, the
 * composer and change flags. Both variants start a LaunchedEffect on the shared DriverViewModel,
 * derive the profile image and SOS flag from the injected state holders, and render DriverScaffold
 * on the Home route with the constructor-supplied callbacks and a remembered SectionContent body.
 * They differ in what the effect loads and how it is keyed: the plain variant runs a one-time
 * load, while the network variant parses the "networkId" route argument and reloads when it
 * changes.
 */
package app.ui.nav;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.driver.ui.DriverChromeKt;
import app.driver.ui.ScreenRoute;
import app.rewards.DriverViewModel;
import app.ui.ops.OperationsUiState;
import app.ui.screens.AuthUiState;

import com.ralvevio.driverapp.domain.model.DriverProfile;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class RewardsContent implements Function4 {
   public final int kind;
   /**
    * Passed unchanged as DriverScaffold's first argument in both variants; the parsed route
    * argument in networkHomeContent does not replace it.
    */
   public final String networkId;
   public final NavHostController navController;
   public final int widthPx;
   public final int heightPx;
   public final DriverViewModel viewModel;
   /**
    * None of the callbacks from here on is invoked in this class; each is forwarded to
    * DriverScaffold in the same position in both variants.
    */
   public final Function0 onLogout;
   public final Function0 onRetry;
   public final Function0 onRefresh;
   public final Function0 onSearch;
   public final Function0 onNavigateBack;
   public final Function0 onNavigateToProfile;
   public final Function0 onNavigateToOrders;
   public final Function0 onNavigateToDocuments;
   public final Function0 onNavigateToSettings;
   public final Function0 onNavigateToHelp;
   public final Function0 onNavigateToWallet;
   public final Function0 onNavigateToTrips;
   public final Function0 onNavigateToPod;
   public final Function0 onNavigateToNotifications;
   public final Function0 onNavigateToSupport;
   public final Function0 onFilter;
   public final Function0 onDismiss;
   /**
    * Read on each composition: profileState as AuthUiState for the profile image and settingsState
    * as OperationsUiState for the SOS flag, while sessionState is only handed to SectionContent.
    */
   public final State profileState;
   public final State settingsState;
   public final State sessionState;

   public RewardsContent(DriverViewModel viewModel, String networkId, Function0 onNavigateBack, Function0 onNavigateToProfile, Function0 onNavigateToOrders, Function0 onNavigateToDocuments, Function0 onNavigateToSettings, Function0 onNavigateToHelp, Function0 onNavigateToWallet, Function0 onNavigateToTrips, Function0 onNavigateToPod, Function0 onNavigateToNotifications, Function0 onNavigateToSupport, NavHostController navController, Function0 onLogout, int widthPx, int heightPx, Function0 onRetry, Function0 onRefresh, Function0 onSearch, Function0 onFilter, Function0 onDismiss, State profileState, State settingsState, State sessionState, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.networkId = networkId;
      this.onNavigateBack = onNavigateBack;
      this.onNavigateToProfile = onNavigateToProfile;
      this.onNavigateToOrders = onNavigateToOrders;
      this.onNavigateToDocuments = onNavigateToDocuments;
      this.onNavigateToSettings = onNavigateToSettings;
      this.onNavigateToHelp = onNavigateToHelp;
      this.onNavigateToWallet = onNavigateToWallet;
      this.onNavigateToTrips = onNavigateToTrips;
      this.onNavigateToPod = onNavigateToPod;
      this.onNavigateToNotifications = onNavigateToNotifications;
      this.onNavigateToSupport = onNavigateToSupport;
      this.navController = navController;
      this.onLogout = onLogout;
      this.widthPx = widthPx;
      this.heightPx = heightPx;
      this.onRetry = onRetry;
      this.onRefresh = onRefresh;
      this.onSearch = onSearch;
      this.onFilter = onFilter;
      this.onDismiss = onDismiss;
      this.profileState = profileState;
      this.settingsState = settingsState;
      this.sessionState = sessionState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
      // kind 0 is the plain home route, any other kind reads the "networkId" argument first
      switch(this.kind) {
      case 0:
         return this.homeContent((AnimatedContentScope)scopeArg, (NavBackStackEntry)entryArg, (Composer)composerArg, ((Integer)changedArg).intValue());
      default:
         return this.networkHomeContent((AnimatedContentScope)scopeArg, (NavBackStackEntry)entryArg, (Composer)composerArg, ((Integer)changedArg).intValue());
      }
   }

   private Unit homeContent(AnimatedContentScope scope, NavBackStackEntry entry, Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(183265401, $changed, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2126)");
      }

      DriverViewModel viewModel = this.viewModel;
      // The load lambda is cached per view model instance, so recomposition does not allocate a
      // new one.
      boolean invalid = $composer.changedInstance(viewModel);
      Object it = $composer.rememberedValue();
      if (invalid || it == Composer.Companion.getEmpty()) {
         it = new SuspendActionLambda(viewModel, null, 1);
         $composer.updateRememberedValue(it);
      }

      Function2 loadEffect = (Function2)it;
      Unit unit = Unit.INSTANCE;
      // Keyed on the constant Unit, the effect starts once when this entry enters composition and
      // is not restarted by recomposition, even if a new lambda was remembered above.
      EffectsKt.LaunchedEffect(unit, loadEffect, $composer, 6);
      DriverProfile profile = ((AuthUiState)this.profileState.getValue()).getProfile();
      // A missing profile leaves the image URL null rather than failing.
      String profileImageUrl = profile != null ? profile.getProfileImageUrl() : null;
      NavHostController navController = this.navController;
      boolean navInvalid = $composer.changedInstance(navController);
      it = $composer.rememberedValue();
      if (navInvalid || it == Composer.Companion.getEmpty()) {
         // The notification handler, variant 25, is rebuilt only when the navigation controller
         // instance changes.
         it = new NotificationsAction(navController, 25);
         $composer.updateRememberedValue(it);
      }

      Function0 onNotifications = (Function0)it;
      boolean sosActive = ((OperationsUiState)this.settingsState.getValue()).getSosActive();
      // rememberComposableLambda keeps one lambda instance across recompositions and updates its
      // captured SectionContent, so the scaffold receives a stable content slot; the two branches
      // use different keys and SectionContent variants.
      ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1004046667, true, new SectionContent(viewModel, navController, this.sessionState, 1), $composer, 54);
      DriverChromeKt.DriverScaffold(this.networkId, profileImageUrl, ScreenRoute.Home, this.onNavigateBack, this.onNavigateToProfile, this.onNavigateToOrders, this.onNavigateToDocuments, this.onNavigateToSettings, this.onNavigateToHelp, this.onNavigateToWallet, this.onNavigateToTrips, this.onNavigateToPod, this.onNavigateToNotifications, this.onNavigateToSupport, onNotifications, this.onLogout, this.widthPx, this.heightPx, this.onRetry, this.onRefresh, this.onSearch, sosActive, this.onFilter, this.onDismiss, (Function3) content, $composer, 384, 0, 24576, 0);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return unit;
   }

   /**
    * Reads the "networkId" route argument. A missing bundle, a missing argument, or a null from
    * StringsKt.toLongOrNull all fall back to 0.
    */
   private Unit networkHomeContent(AnimatedContentScope scope, NavBackStackEntry entry, Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-889535742, $changed, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2204)");
      }

      BaseBundle bundle = entry.getArguments();
      String rawNetworkId;
      Long parsedNetworkId;
      long networkIdValue;
      // For example, an argument "42" gives 42, while "abc" or an absent argument gives 0, so the
      // effect below still runs with id 0.
      if (bundle != null && (rawNetworkId = bundle.getString("networkId")) != null
            && (parsedNetworkId = StringsKt.toLongOrNull(rawNetworkId)) != null) {
         networkIdValue = parsedNetworkId;
      } else {
         networkIdValue = 0L;
      }

      Long networkIdKey = networkIdValue;
      // The refresh coroutine is rebuilt when the parsed id or the view model instance changes, so
      // the remembered lambda always captures the current id.
      boolean invalid = $composer.changed(networkIdValue);
      DriverViewModel viewModel = this.viewModel;
      invalid |= $composer.changedInstance(viewModel);
      Object it = $composer.rememberedValue();
      if (invalid || it == Composer.Companion.getEmpty()) {
         it = new TripRefreshCoroutine(networkIdValue, viewModel, null);
         $composer.updateRememberedValue(it);
      }

      // Keyed on the parsed id: moving from id 42 to 43 cancels the running TripRefreshCoroutine
      // and starts one for 43, while recomposition with the same id leaves it running.
      EffectsKt.LaunchedEffect(networkIdKey, (Function2)it, $composer, 0);
      DriverProfile profile = ((AuthUiState)this.profileState.getValue()).getProfile();
      String profileImageUrl = profile != null ? profile.getProfileImageUrl() : null;
      NavHostController navController = this.navController;
      boolean navInvalid = $composer.changedInstance(navController);
      it = $composer.rememberedValue();
      if (navInvalid || it == Composer.Companion.getEmpty()) {
         it = new NotificationsAction(navController, 19);
         $composer.updateRememberedValue(it);
      }

      Function0 onNotifications = (Function0)it;
      boolean sosActive = ((OperationsUiState)this.settingsState.getValue()).getSosActive();
      // Same scaffold as the home variant, but with a different composable key, SectionContent
      // variant 0 and notification variant 19.
      ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-2076847810, true, new SectionContent(viewModel, navController, this.sessionState, 0), $composer, 54);
      DriverChromeKt.DriverScaffold(this.networkId, profileImageUrl, ScreenRoute.Home, this.onNavigateBack, this.onNavigateToProfile, this.onNavigateToOrders, this.onNavigateToDocuments, this.onNavigateToSettings, this.onNavigateToHelp, this.onNavigateToWallet, this.onNavigateToTrips, this.onNavigateToPod, this.onNavigateToNotifications, this.onNavigateToSupport, onNotifications, this.onLogout, this.widthPx, this.heightPx, this.onRetry, this.onRefresh, this.onSearch, sosActive, this.onFilter, this.onDismiss, (Function3) content, $composer, 384, 0, 24576, 0);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return Unit.INSTANCE;
   }
}
