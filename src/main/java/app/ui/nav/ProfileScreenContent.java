/*
 * Composes a screen inside the driver scaffold for one navigation destination, choosing one of two
 * layouts by a classId that each constructor fixes. Both branches read a profile image URL and an
 * SOS flag from shared states and remember a navigation callback keyed on the NavHostController
 * instance. Each wraps a NavHostContentLambda2 as the scaffold's content and passes the stored
 * callbacks and counts through unchanged. The states swap roles between branches: branch 0 reads
 * the profile from settingsState and the flag from helpState, and also launches a
 * StateRefreshEffect. The other branch reads the profile from profileState and the flag from
 * settingsState.
 */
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;

public final class ProfileScreenContent implements Function4 {
   /**
    * Set only by the constructors: the one taking the user id first stores 1, and the one taking
    * the TripViewModel first stores 0.
    */
   public final int classId;
   public final String $userId;
   public final Function0 $onBack;
   public final Function0 $onSearch;
   public final Function0 $onFilter;
   public final Function0 $onRefresh;
   public final Function0 $onSelectTrip;
   public final Function0 $onCreateTrip;
   public final Function0 $onOpenProfile;
   public final Function0 $onOpenWallet;
   public final Function0 $onOpenSettings;
   public final Function0 $onOpenHelp;
   public final Function0 $onLogout;
   public final NavHostController $navActions;
   public final Function0 $onPullToRefresh;
   public final int $columnCount;
   public final int $pageSize;
   public final Function0 $onLoadMore;
   public final Function0 $onRetry;
   public final Function0 $onDismiss;
   public final Function0 $onConfirm;
   public final Function0 $onError;
   /**
    * In branch 0 this state only feeds the refresh effect and the content lambda; in the other
    * branch its value must be an AuthUiState.
    */
   public final State $profileState;
   /**
    * Cast to AuthUiState in branch 0 and to OperationsUiState in the other branch, so its value
    * type must match the chosen classId.
    */
   public final State $settingsState;
   /**
    * Passed to the content lambda in both branches; in branch 0 its instance also decides whether
    * the refresh effect is rebuilt.
    */
   public final TripViewModel $sheetHolder;
   /**
    * Cast to OperationsUiState for the SOS flag in branch 0, and only handed to the content lambda
    * in the other branch.
    */
   public final State $helpState;

   /**
    * Selects the default branch of invoke; the leading String parameter, against the TripViewModel
    * of the other overload, is what tells the two constructors apart.
    */
   public ProfileScreenContent(String userId, Function0 onBack, Function0 onSearch, Function0 onFilter, Function0 onRefresh, Function0 onSelectTrip, Function0 onCreateTrip, Function0 onOpenProfile, Function0 onOpenWallet, Function0 onOpenSettings, Function0 onOpenHelp, Function0 onLogout, NavHostController navActions, Function0 onPullToRefresh, int columnCount, int pageSize, Function0 onLoadMore, Function0 onRetry, Function0 onDismiss, Function0 onConfirm, Function0 onError, State profileState, State settingsState, TripViewModel sheetHolder, State helpState) {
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
    * Selects branch 0; apart from the parameter order and the stored classId, it fills the same
    * fields.
    */
   public ProfileScreenContent(TripViewModel sheetHolder, State profileState, String userId, Function0 onBack, Function0 onSearch, Function0 onFilter, Function0 onRefresh, Function0 onSelectTrip, Function0 onCreateTrip, Function0 onOpenProfile, Function0 onOpenWallet, Function0 onOpenSettings, Function0 onOpenHelp, Function0 onLogout, NavHostController navActions, Function0 onPullToRefresh, int columnCount, int pageSize, Function0 onLoadMore, Function0 onRetry, Function0 onDismiss, Function0 onConfirm, Function0 onError, State settingsState, State helpState) {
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

   /**
    * The change mask only reaches tracing; no skip check is made, so the body composes fully on
    * every call.
    */
   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
      AnimatedContentScope scope = (AnimatedContentScope)arg1;
      NavBackStackEntry entry = (NavBackStackEntry)arg2;
      Composer composer = (Composer)arg3;
      int changed = (Integer)arg4;
      switch(this.classId) {
      case 0: {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-330631390, changed, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:1624)");
         }

         TripViewModel sheetHolder = this.$sheetHolder;
         boolean effectChanged = composer.changedInstance(sheetHolder);
         State profileState = this.$profileState;
         // The non-short-circuit |= runs both comparisons on every composition, as the composer
         // expects the same sequence of changed calls each time; with || the second call would be
         // skipped whenever the first reported a change.
         effectChanged |= composer.changed(profileState);
         Object effect = composer.rememberedValue();
         // A new effect is built when the view model instance or the state differs from the last
         // composition, or on first composition.
         if (effectChanged || effect == Composer.Companion.getEmpty()) {
            effect = new StateRefreshEffect(sheetHolder, profileState, null, 0);
            composer.updateRememberedValue(effect);
         }

         // LaunchedEffect is keyed on Unit.INSTANCE, not on the effect, so a rebuilt effect does not
         // restart a running one while that key stays unchanged. The effect is cancelled when this
         // entry leaves the composition.
         EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2)effect, composer, 6);
         DriverProfile profile = ((AuthUiState)this.$settingsState.getValue()).getProfile();
         String imageUrl;
         // A missing profile leaves the image URL null, and the scaffold receives null.
         if (profile != null) {
            imageUrl = profile.getProfileImageUrl();
         } else {
            imageUrl = null;
         }

         NavHostController navActions = this.$navActions;
         State helpState = this.$helpState;
         boolean navChanged = composer.changedInstance(navActions);
         Object remembered = composer.rememberedValue();
         if (navChanged || remembered == Composer.Companion.getEmpty()) {
            // Reused until navActions is a different instance; the helpState value is still read
            // afresh on each composition.
            remembered = new NavigateAction(navActions, 8);
            composer.updateRememberedValue(remembered);
         }

         Function0 navigateAction = (Function0)remembered;
         boolean sosActive = ((OperationsUiState)helpState.getValue()).getSosActive();
         // The composable lambda is remembered under its key across recompositions, with the newly
         // built NavHostContentLambda2 set as its block, so the states captured here reach the
         // content on each pass.
         ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1517943458, true, new NavHostContentLambda2(sheetHolder, navActions, profileState, 1), composer, 54);
         // ScreenRoute.Trips and the trailing flag values are the same in both branches; only the
         // profile image, navigation callback, SOS flag and content differ.
         DriverChromeKt.DriverScaffold(this.$userId, imageUrl, ScreenRoute.Trips, this.$onBack, this.$onSearch, this.$onFilter, this.$onRefresh, this.$onSelectTrip, this.$onCreateTrip, this.$onOpenProfile, this.$onOpenWallet, this.$onOpenSettings, this.$onOpenHelp, this.$onLogout, navigateAction, this.$onPullToRefresh, this.$columnCount, this.$pageSize, this.$onLoadMore, this.$onRetry, this.$onDismiss, sosActive, this.$onConfirm, this.$onError, (Function3) content, composer, 384, 0, 24576, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
         break;
      }
      default: {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-750750335, changed, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:1679)");
         }

         // Here profileState, not settingsState, supplies the profile, and a null profile again
         // yields a null image URL.
         DriverProfile profile = ((AuthUiState)this.$profileState.getValue()).getProfile();
         String imageUrl = null;
         if (profile != null) {
            imageUrl = profile.getProfileImageUrl();
         }

         NavHostController navActions = this.$navActions;
         boolean navChanged = composer.changedInstance(navActions);
         Object remembered = composer.rememberedValue();
         if (navChanged || remembered == Composer.Companion.getEmpty()) {
            // This branch remembers a NotificationsAction rather than a NavigateAction, under the
            // same instance-keyed rule.
            remembered = new NotificationsAction(navActions, 22);
            composer.updateRememberedValue(remembered);
         }

         Function0 notificationsAction = (Function0)remembered;
         // No refresh effect is launched in this branch, and the SOS flag comes from
         // settingsState.
         boolean sosActive = ((OperationsUiState)this.$settingsState.getValue()).getSosActive();
         // The content receives helpState here, where branch 0 passes profileState.
         ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1938062403, true, new NavHostContentLambda2(this.$sheetHolder, navActions, this.$helpState, 0), composer, 54);
         DriverChromeKt.DriverScaffold(this.$userId, imageUrl, ScreenRoute.Trips, this.$onBack, this.$onSearch, this.$onFilter, this.$onRefresh, this.$onSelectTrip, this.$onCreateTrip, this.$onOpenProfile, this.$onOpenWallet, this.$onOpenSettings, this.$onOpenHelp, this.$onLogout, notificationsAction, this.$onPullToRefresh, this.$columnCount, this.$pageSize, this.$onLoadMore, this.$onRetry, this.$onDismiss, sosActive, this.$onConfirm, this.$onError, (Function3) content, composer, 384, 0, 24576, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
      }

      return Unit.INSTANCE;
   }
}
