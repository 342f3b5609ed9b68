/*
 * Composes a trips screen inside the driver scaffold, in one of two variants chosen by the classId
 * passed to the constructor. Both branches read the profile image URL from an AuthUiState in
 * profileState and the SOS flag from an OperationsUiState in settingsState. Each remembers a
 * NotificationsAction keyed on the NavHostController instance and wraps a content lambda built
 * around the RegistrationViewModel. The branches differ only in the action id, the composable key
 * and the content: branch 0 uses a ComposeLambda with a ProfileNavigationAction, and any other id
 * uses a ScreenContent.
 */
package app.ui.nav;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import app.driver.ui.DriverChromeKt;
import app.driver.ui.ScreenRoute;
import app.ui.screens.AuthUiState;
import app.ui.screens.RegistrationViewModel;
import app.ui.trips.ScreenContent;
import app.ui.ops.OperationsUiState;
import com.ralvevio.driverapp.domain.model.DriverProfile;

public final class TripsScreenContent implements Function4 {
   /**
    * Any value other than 0 selects the ScreenContent variant.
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
    * Its value is cast to AuthUiState in both branches and the state itself is handed to the
    * content lambda, so it must always hold an AuthUiState.
    */
   public final State $profileState;
   /**
    * Must hold an OperationsUiState; only its SOS flag is read.
    */
   public final State $settingsState;
   /**
    * Only passed into the content lambda and, in branch 0, into the ProfileNavigationAction.
    */
   public final RegistrationViewModel $screenParams;

   /**
    * Stores every argument as given; classId alone decides the branch taken in invoke.
    */
   public TripsScreenContent(String userId, Function0 onBack, Function0 onSearch, Function0 onFilter, Function0 onRefresh, Function0 onSelectTrip, Function0 onCreateTrip, Function0 onOpenProfile, Function0 onOpenWallet, Function0 onOpenSettings, Function0 onOpenHelp, Function0 onLogout, NavHostController navActions, Function0 onPullToRefresh, int columnCount, int pageSize, Function0 onLoadMore, Function0 onRetry, Function0 onDismiss, Function0 onConfirm, Function0 onError, State profileState, State settingsState, RegistrationViewModel screenParams, int classId) {
      this.classId = classId;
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
      this.$screenParams = screenParams;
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
            ComposerKt.traceEventStart(1582407643, changed, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:1447)");
         }

         State profileState = this.$profileState;
         // The state value is read once here, and that same AuthUiState supplies the profile
         // below.
         AuthUiState authState = (AuthUiState)profileState.getValue();
         String imageUrl = null;
         DriverProfile profile = authState.getProfile();
         // A null profile leaves the image URL null for the scaffold.
         if (profile != null) {
            imageUrl = profile.getProfileImageUrl();
         }

         NavHostController navActions = this.$navActions;
         State settingsState = this.$settingsState;
         boolean navChanged = composer.changedInstance(navActions);
         Object remembered = composer.rememberedValue();
         // Rebuilt only when navActions is a different instance or nothing is remembered yet;
         // otherwise the earlier action is reused.
         if (navChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new NotificationsAction(navActions, 26);
            composer.updateRememberedValue(remembered);
         }

         Function0 notificationsAction = (Function0)remembered;
         boolean sosActive = ((OperationsUiState)settingsState.getValue()).getSosActive();
         // The ProfileNavigationAction is constructed anew on every composition, outside any
         // remember, and $onLoadMore goes both to this content and to the scaffold below.
         Function3 content = ComposableLambdaKt.rememberComposableLambda(395095575, true, new ComposeLambda(this.$screenParams, this.$onLoadMore, new ProfileNavigationAction(this.$screenParams, navActions, 1), profileState, 4), composer, 54);
         // Apart from notificationsAction, sosActive and content, every argument is a stored field
         // or a fixed value that is identical in both branches.
         DriverChromeKt.DriverScaffold(this.$userId, imageUrl, ScreenRoute.Trips, this.$onBack, this.$onSearch, this.$onFilter, this.$onRefresh, this.$onSelectTrip, this.$onCreateTrip, this.$onOpenProfile, this.$onOpenWallet, this.$onOpenSettings, this.$onOpenHelp, this.$onLogout, notificationsAction, this.$onPullToRefresh, this.$columnCount, this.$pageSize, this.$onLoadMore, this.$onRetry, this.$onDismiss, sosActive, this.$onConfirm, this.$onError, content, composer, 384, 0, 24576, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
         break;
      }
      default: {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(742169753, changed, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:1562)");
         }

         State profileState = this.$profileState;
         AuthUiState authState = (AuthUiState)profileState.getValue();
         String imageUrl = null;
         DriverProfile profile = authState.getProfile();
         if (profile != null) {
            imageUrl = profile.getProfileImageUrl();
         }

         NavHostController navActions = this.$navActions;
         State settingsState = this.$settingsState;
         boolean navChanged = composer.changedInstance(navActions);
         Object remembered = composer.rememberedValue();
         if (navChanged || remembered == Composer.Companion.getEmpty()) {
            // Same rule as branch 0, with a different action id.
            remembered = new NotificationsAction(navActions, 13);
            composer.updateRememberedValue(remembered);
         }

         Function0 notificationsAction = (Function0)remembered;
         // The SOS flag is read from the current state value on each composition, after the action
         // is remembered.
         boolean sosActive = ((OperationsUiState)settingsState.getValue()).getSosActive();
         // The content here takes the controller and profileState directly, instead of a
         // navigation action and $onLoadMore.
         Function3 content = ComposableLambdaKt.rememberComposableLambda(-445142315, true, new ScreenContent(this.$screenParams, navActions, profileState, 7), composer, 54);
         DriverChromeKt.DriverScaffold(this.$userId, imageUrl, ScreenRoute.Trips, this.$onBack, this.$onSearch, this.$onFilter, this.$onRefresh, this.$onSelectTrip, this.$onCreateTrip, this.$onOpenProfile, this.$onOpenWallet, this.$onOpenSettings, this.$onOpenHelp, this.$onLogout, notificationsAction, this.$onPullToRefresh, this.$columnCount, this.$pageSize, this.$onLoadMore, this.$onRetry, this.$onDismiss, sosActive, this.$onConfirm, this.$onError, content, composer, 384, 0, 24576, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
      }

      return Unit.INSTANCE;
   }
}
