package app.ui.nav;

import app.driver.ui.DriverChromeKt;
import app.driver.ui.ScreenRoute;
import app.ui.ops.OperationsUiState;
import app.ui.screens.AuthUiState;
import app.ui.trips.TripViewModel;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ralvevio.driverapp.domain.model.DriverProfile;

/**
 * Two variants of the trips scaffold, chosen by constructor: the first sets classId 1, the second
 * classId 0. The state fields change role with the variant. For 0, $settingsState holds
 * AuthUiState and $helpState holds OperationsUiState. For 1, $profileState holds AuthUiState and
 * $settingsState holds OperationsUiState.
 */
public final class ProfileScreenContent implements z7.h_2 {
   public final int classId;
   public final String $userId;
   public final z7.a_2 $onBack;
   public final z7.a_2 $onSearch;
   public final z7.a_2 $onFilter;
   public final z7.a_2 $onRefresh;
   public final z7.a_2 $onSelectTrip;
   public final z7.a_2 $onCreateTrip;
   public final z7.a_2 $onOpenProfile;
   public final z7.a_2 $onOpenWallet;
   public final z7.a_2 $onOpenSettings;
   public final z7.a_2 $onOpenHelp;
   public final z7.a_2 $onLogout;
   public final o1.b0_2 $navActions;
   public final z7.a_2 $onPullToRefresh;
   public final int $columnCount;
   public final int $pageSize;
   public final z7.a_2 $onLoadMore;
   public final z7.a_2 $onRetry;
   public final z7.a_2 $onDismiss;
   public final z7.a_2 $onConfirm;
   public final z7.a_2 $onError;
   public final State $profileState;
   public final State $settingsState;
   public final TripViewModel $sheetHolder;
   public final State $helpState;

   /**
    * Parameter order, not names, selects the variant: this order, with sheetHolder near the end,
    * sets classId 1.
    */
   public ProfileScreenContent(String userId, z7.a_2 onBack, z7.a_2 onSearch, z7.a_2 onFilter, z7.a_2 onRefresh, z7.a_2 onSelectTrip, z7.a_2 onCreateTrip, z7.a_2 onOpenProfile, z7.a_2 onOpenWallet, z7.a_2 onOpenSettings, z7.a_2 onOpenHelp, z7.a_2 onLogout, o1.b0_2 navActions, z7.a_2 onPullToRefresh, int columnCount, int pageSize, z7.a_2 onLoadMore, z7.a_2 onRetry, z7.a_2 onDismiss, z7.a_2 onConfirm, z7.a_2 onError, State profileState, State settingsState, TripViewModel sheetHolder, State helpState) {
      this.classId = 1;
      this.$userId = userId;
      this.$onBack = onBack;
      this.$onSearch = onSearch;
      this.$onFilter = onFilter;
      this.$onRefresh = onRefresh;
      this.$onSelectTrip = onSelectTrip;
      this.$onCreateTrip = onCreateTrip;
      this.$onOpenProfile = onOpenProfile;
      this.$onOpenWallet = onOpenWallet;
      this.$onOpenSettings = onOpenSettings;
      this.$onOpenHelp = onOpenHelp;
      this.$onLogout = onLogout;
      this.$navActions = navActions;
      this.$onPullToRefresh = onPullToRefresh;
      this.$columnCount = columnCount;
      this.$pageSize = pageSize;
      this.$onLoadMore = onLoadMore;
      this.$onRetry = onRetry;
      this.$onDismiss = onDismiss;
      this.$onConfirm = onConfirm;
      this.$onError = onError;
      this.$profileState = profileState;
      this.$settingsState = settingsState;
      this.$sheetHolder = sheetHolder;
      this.$helpState = helpState;
   }

   /**
    * This order, with sheetHolder and profileState first, sets classId 0.
    */
   public ProfileScreenContent(TripViewModel sheetHolder, State profileState, String userId, z7.a_2 onBack, z7.a_2 onSearch, z7.a_2 onFilter, z7.a_2 onRefresh, z7.a_2 onSelectTrip, z7.a_2 onCreateTrip, z7.a_2 onOpenProfile, z7.a_2 onOpenWallet, z7.a_2 onOpenSettings, z7.a_2 onOpenHelp, z7.a_2 onLogout, o1.b0_2 navActions, z7.a_2 onPullToRefresh, int columnCount, int pageSize, z7.a_2 onLoadMore, z7.a_2 onRetry, z7.a_2 onDismiss, z7.a_2 onConfirm, z7.a_2 onError, State settingsState, State helpState) {
      this.classId = 0;
      this.$sheetHolder = sheetHolder;
      this.$profileState = profileState;
      this.$userId = userId;
      this.$onBack = onBack;
      this.$onSearch = onSearch;
      this.$onFilter = onFilter;
      this.$onRefresh = onRefresh;
      this.$onSelectTrip = onSelectTrip;
      this.$onCreateTrip = onCreateTrip;
      this.$onOpenProfile = onOpenProfile;
      this.$onOpenWallet = onOpenWallet;
      this.$onOpenSettings = onOpenSettings;
      this.$onOpenHelp = onOpenHelp;
      this.$onLogout = onLogout;
      this.$navActions = navActions;
      this.$onPullToRefresh = onPullToRefresh;
      this.$columnCount = columnCount;
      this.$pageSize = pageSize;
      this.$onLoadMore = onLoadMore;
      this.$onRetry = onRetry;
      this.$onDismiss = onDismiss;
      this.$onConfirm = onConfirm;
      this.$onError = onError;
      this.$settingsState = settingsState;
      this.$helpState = helpState;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
      AnimatedContentScope scope = (AnimatedContentScope)arg1;
      o1.j entry = (o1.j)arg2;
      Composer composer = (Composer)arg3;
      int changed = e.o.a((Integer)arg4, scope, entry);
      switch(this.classId) {
      case 0: {
         // traceEventStart and traceEventEnd run only while a trace is active and must stay paired
         // around the scaffold call.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-330631390, changed, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:1624)");
         }

         TripViewModel sheetHolder = this.$sheetHolder;
         // The effect object is rebuilt when sheetHolder is a different instance or when
         // profileState reports a change.
         boolean effectChanged = composer.changedInstance(sheetHolder);
         State profileState = this.$profileState;
         effectChanged |= composer.changed(profileState);
         Object effect = composer.rememberedValue();
         if (effectChanged || effect == Composer.Companion.getEmpty()) {
            effect = new StateRefreshEffect(sheetHolder, profileState, null, 0);
            composer.updateRememberedValue(effect);
         }

         // LaunchedEffect is keyed on l7.p_2.a, not on the effect, so a rebuilt effect does not
         // restart a running one while that key stays unchanged. The effect is cancelled when this
         // entry leaves the composition.
         EffectsKt.LaunchedEffect(l7.p_2.a, (z7.f_2)effect, composer, 6);
         // In this variant the profile image comes from $settingsState, not $profileState.
         DriverProfile profile = ((AuthUiState)this.$settingsState.getValue()).profile;
         String imageUrl;
         if (profile != null) {
            imageUrl = profile.getProfileImageUrl();
         } else {
            imageUrl = null;
         }

         o1.b0_2 navActions = this.$navActions;
         State helpState = this.$helpState;
         boolean navChanged = composer.changedInstance(navActions);
         Object remembered = composer.rememberedValue();
         // This variant hands the scaffold a NavigateAction (code 8), where the other passes a
         // NotificationsAction (code 22). Both are rebuilt only on first composition or when
         // navActions is a different instance.
         if (navChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new NavigateAction(navActions, 8);
            composer.updateRememberedValue(remembered);
         }

         z7.a_2 navigateAction = (z7.a_2)remembered;
         boolean sosActive = ((OperationsUiState)helpState.getValue()).sosActive;
         // The content receives profileState, the same state passed to the effect above.
         ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1517943458, true, new NavHostContentLambda2(sheetHolder, navActions, profileState, 1), composer, 54);
         DriverChromeKt.DriverScaffold(this.$userId, imageUrl, ScreenRoute.Trips, this.$onBack, this.$onSearch, this.$onFilter, this.$onRefresh, this.$onSelectTrip, this.$onCreateTrip, this.$onOpenProfile, this.$onOpenWallet, this.$onOpenSettings, this.$onOpenHelp, this.$onLogout, navigateAction, this.$onPullToRefresh, this.$columnCount, this.$pageSize, this.$onLoadMore, this.$onRetry, this.$onDismiss, sosActive, this.$onConfirm, this.$onError, content, composer, 384, 0, 24576, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
         break;
      }
      default: {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-750750335, changed, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:1679)");
         }

         // With no profile loaded, imageUrl stays null and is passed on as such.
         DriverProfile profile = ((AuthUiState)this.$profileState.getValue()).profile;
         String imageUrl = null;
         if (profile != null) {
            imageUrl = profile.getProfileImageUrl();
         }

         o1.b0_2 navActions = this.$navActions;
         boolean navChanged = composer.changedInstance(navActions);
         Object remembered = composer.rememberedValue();
         if (navChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new NotificationsAction(navActions, 22);
            composer.updateRememberedValue(remembered);
         }

         z7.a_2 notificationsAction = (z7.a_2)remembered;
         boolean sosActive = ((OperationsUiState)this.$settingsState.getValue()).sosActive;
         // Here the content gets $helpState instead, under a key of its own.
         ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1938062403, true, new NavHostContentLambda2(this.$sheetHolder, navActions, this.$helpState, 0), composer, 54);
         DriverChromeKt.DriverScaffold(this.$userId, imageUrl, ScreenRoute.Trips, this.$onBack, this.$onSearch, this.$onFilter, this.$onRefresh, this.$onSelectTrip, this.$onCreateTrip, this.$onOpenProfile, this.$onOpenWallet, this.$onOpenSettings, this.$onOpenHelp, this.$onLogout, notificationsAction, this.$onPullToRefresh, this.$columnCount, this.$pageSize, this.$onLoadMore, this.$onRetry, this.$onDismiss, sosActive, this.$onConfirm, this.$onError, content, composer, 384, 0, 24576, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
      }

      return l7.p_2.a;
   }
}
