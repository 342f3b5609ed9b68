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

/**
 * Both kinds wrap the same driverScaffold with ScreenRoute.Home. They differ only in the load
 * effect and in reading the route argument.
 */
public final class HomeRouteContent implements z7.h_2 {
   public final int kind;
   public final String networkId;
   public final o1.b0_2 navController;
   public final int widthPx;
   public final int heightPx;
   public final DriverViewModel viewModel;
   public final z7.a_2 onLogout;
   public final z7.a_2 onRetry;
   public final z7.a_2 onRefresh;
   public final z7.a_2 onSearch;
   public final z7.a_2 onNavigateBack;
   public final z7.a_2 onNavigateToProfile;
   public final z7.a_2 onNavigateToOrders;
   public final z7.a_2 onNavigateToDocuments;
   public final z7.a_2 onNavigateToSettings;
   public final z7.a_2 onNavigateToHelp;
   public final z7.a_2 onNavigateToWallet;
   public final z7.a_2 onNavigateToTrips;
   public final z7.a_2 onNavigateToPod;
   public final z7.a_2 onNavigateToNotifications;
   public final z7.a_2 onNavigateToSupport;
   public final z7.a_2 onFilter;
   public final z7.a_2 onDismiss;
   public final State profileState;
   public final State settingsState;
   public final State sessionState;

   public HomeRouteContent(DriverViewModel viewModel, String networkId, z7.a_2 onNavigateBack, z7.a_2 onNavigateToProfile, z7.a_2 onNavigateToOrders, z7.a_2 onNavigateToDocuments, z7.a_2 onNavigateToSettings, z7.a_2 onNavigateToHelp, z7.a_2 onNavigateToWallet, z7.a_2 onNavigateToTrips, z7.a_2 onNavigateToPod, z7.a_2 onNavigateToNotifications, z7.a_2 onNavigateToSupport, o1.b0_2 navController, z7.a_2 onLogout, int widthPx, int heightPx, z7.a_2 onRetry, z7.a_2 onRefresh, z7.a_2 onSearch, z7.a_2 onFilter, z7.a_2 onDismiss, State profileState, State settingsState, State sessionState, int kind) {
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
         return this.homeContent((AnimatedContentScope)scopeArg, (o1.j)entryArg, (Composer)composerArg, ((Integer)changedArg).intValue());
      default:
         return this.networkHomeContent((AnimatedContentScope)scopeArg, (o1.j)entryArg, (Composer)composerArg, ((Integer)changedArg).intValue());
      }
   }

   /**
    * The remembered slot order is fixed: load effect, then notifications action, then content
    * lambda.
    */
   private l7.p_2 homeContent(AnimatedContentScope scope, o1.j entry, Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(183265401, $changed, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2126)");
      }

      DriverViewModel viewModel = this.viewModel;
      boolean invalid = $composer.changedInstance(viewModel);
      Object it = $composer.rememberedValue();
      if (invalid || it == Composer.Companion.getEmpty()) {
         it = new SuspendActionLambda(viewModel, null, 1);
         $composer.updateRememberedValue(it);
      }

      z7.f_2 loadEffect = (z7.f_2)it;
      l7.p_2 unit = l7.p_2.a;
      // The effect is keyed on Unit, so it starts once when this destination enters composition. A
      // loadEffect rebuilt after a view model change does not relaunch it.
      EffectsKt.LaunchedEffect(unit, loadEffect, $composer, 6);
      DriverProfile profile = ((AuthUiState)this.profileState.getValue()).profile;
      // profileImageUrl stays null until a profile is present in the auth state.
      String profileImageUrl = profile != null ? profile.getProfileImageUrl() : null;
      o1.b0_2 navController = this.navController;
      boolean navInvalid = $composer.changedInstance(navController);
      it = $composer.rememberedValue();
      if (navInvalid || it == Composer.Companion.getEmpty()) {
         it = new NotificationsAction(navController, 25);
         $composer.updateRememberedValue(it);
      }

      z7.a_2 onNotifications = (z7.a_2)it;
      boolean sosActive = ((OperationsUiState)this.settingsState.getValue()).sosActive;
      // Because the key is fixed, one lambda instance is kept across recompositions, and the
      // values it captures are updated in place.
      ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1004046667, true, new SectionContent(viewModel, navController, this.sessionState, 1), $composer, 54);
      // The scaffold receives this.networkId, the constructor string, not any value read from the
      // route.
      DriverChromeKt.DriverScaffold(this.networkId, profileImageUrl, ScreenRoute.Home, this.onNavigateBack, this.onNavigateToProfile, this.onNavigateToOrders, this.onNavigateToDocuments, this.onNavigateToSettings, this.onNavigateToHelp, this.onNavigateToWallet, this.onNavigateToTrips, this.onNavigateToPod, this.onNavigateToNotifications, this.onNavigateToSupport, onNotifications, this.onLogout, this.widthPx, this.heightPx, this.onRetry, this.onRefresh, this.onSearch, sosActive, this.onFilter, this.onDismiss, content, $composer, 384, 0, 24576, 0);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return unit;
   }

   /**
    * Reads the "networkId" route argument. A missing bundle, a missing argument, or a null from
    * i8.q_2.S all fall back to 0.
    */
   private l7.p_2 networkHomeContent(AnimatedContentScope scope, o1.j entry, Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-889535742, $changed, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:2204)");
      }

      BaseBundle bundle = entry.a();
      String rawNetworkId;
      Long parsedNetworkId;
      long networkIdValue;
      if (bundle != null && (rawNetworkId = bundle.getString("networkId")) != null
            && (parsedNetworkId = i8.q_2.S(rawNetworkId)) != null) {
         networkIdValue = parsedNetworkId;
      } else {
         networkIdValue = 0L;
      }

      // LaunchedEffect restarts the refresh whenever this key differs from the previous
      // composition. The 0 fallback counts as a distinct id, so a change to or from 0 also
      // restarts it.
      Long networkIdKey = networkIdValue;
      boolean invalid = $composer.changed(networkIdValue);
      DriverViewModel viewModel = this.viewModel;
      invalid |= $composer.changedInstance(viewModel);
      Object it = $composer.rememberedValue();
      // The coroutine is rebuilt when the id or the view model changes. A view model change alone
      // does not restart the effect, because only the id is its key.
      if (invalid || it == Composer.Companion.getEmpty()) {
         it = new TripRefreshCoroutine(networkIdValue, viewModel, null);
         $composer.updateRememberedValue(it);
      }

      EffectsKt.LaunchedEffect(networkIdKey, (z7.f_2)it, $composer, 0);
      DriverProfile profile = ((AuthUiState)this.profileState.getValue()).profile;
      String profileImageUrl = profile != null ? profile.getProfileImageUrl() : null;
      o1.b0_2 navController = this.navController;
      boolean navInvalid = $composer.changedInstance(navController);
      it = $composer.rememberedValue();
      if (navInvalid || it == Composer.Companion.getEmpty()) {
         it = new NotificationsAction(navController, 19);
         $composer.updateRememberedValue(it);
      }

      z7.a_2 onNotifications = (z7.a_2)it;
      boolean sosActive = ((OperationsUiState)this.settingsState.getValue()).sosActive;
      ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-2076847810, true, new SectionContent(viewModel, navController, this.sessionState, 0), $composer, 54);
      // As in the plain route, the scaffold gets the constructor string, not the parsed id.
      DriverChromeKt.DriverScaffold(this.networkId, profileImageUrl, ScreenRoute.Home, this.onNavigateBack, this.onNavigateToProfile, this.onNavigateToOrders, this.onNavigateToDocuments, this.onNavigateToSettings, this.onNavigateToHelp, this.onNavigateToWallet, this.onNavigateToTrips, this.onNavigateToPod, this.onNavigateToNotifications, this.onNavigateToSupport, onNotifications, this.onLogout, this.widthPx, this.heightPx, this.onRetry, this.onRefresh, this.onSearch, sosActive, this.onFilter, this.onDismiss, content, $composer, 384, 0, 24576, 0);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return l7.p_2.a;
   }
}
