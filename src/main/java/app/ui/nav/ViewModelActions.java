/*
 * Runs one of four actions on a ServicesViewModel, chosen by classId. It enables notifications; or
 * resets part of the discovery state and then enables notifications; or disables notifications
 * only when more listings can be loaded and nothing is loading; or, for any other id, disables
 * location.
 */
package app.ui.nav;

import ui.discovery.DiscoveryUiState;
import ui.discovery.ServicesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ViewModelActions implements Function0<Object> {
   public final int classId;
   public final ServicesViewModel $viewModel;

   public ViewModelActions(ServicesViewModel viewModel, int classId) {
      this.classId = classId;
      this.$viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch(this.classId) {
      case 0:
         this.$viewModel.setNotificationsEnabled(true);
         break;
      case 1: {
         ServicesViewModel viewModel = this.$viewModel;
         MutableStateFlow<DiscoveryUiState> stateFlow = viewModel.stateFlow;

         // Retry until the state update is applied atomically
         DiscoveryUiState current;
         do {
            current = stateFlow.getValue();
         } while(!stateFlow.compareAndSet(current, current.copy(current.getLoading(), current.getLoadingMoreListings(), false, 0, current.getCategoriesLoading(), current.getListingLoading(), current.getMerchantLoading(), current.getCategories(), current.getListings(), current.getDashboardLocations(), current.getMerchantLocations(), current.getMerchantLocationsLoading(), current.getLoadingMoreMerchantLocations(), current.getHasMoreMerchantLocations(), current.getMerchantLocationsOffset(), null, "", current.getCurrentListing(), current.getCurrentMerchant(), null)));

         // Runs only after the state update has been applied.
         viewModel.setNotificationsEnabled(true);
         break;
      }
      case 2: {
         ServicesViewModel viewModel = this.$viewModel;
         DiscoveryUiState state = viewModel.stateFlow.getValue();
         // For example, a state that is still loading, or has no more listings, leaves
         // notifications untouched.
         if (!state.getLoading() && !state.getLoadingMoreListings() && state.getHasMoreListings()) {
            viewModel.setNotificationsEnabled(false);
         }
         break;
      }
      default:
         this.$viewModel.setLocationEnabled(false);
      }

      return Unit.INSTANCE;
   }
}
