package app.ui.nav;

import ui.discovery.DiscoveryUiState;
import ui.discovery.ServicesViewModel;

/**
 * classId picks the action. 0 and 1 enable notifications, 2 disables them only under a guard, and
 * any other value disables location.
 */
public final class ViewModelActions implements z7.a_2 {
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
         m8.w0_2 stateFlow = viewModel.stateFlow;

         // Retry until the state update is applied atomically
         Object current;
         do {
            current = stateFlow.getValue();
         } while(!stateFlow.i(current, DiscoveryUiState.copy$default((DiscoveryUiState)current, false, false, false, 0, false, false, false, null, null, null, null, false, false, false, 0, null, "", null, null, null, 425971)));

         // Runs only after the state copy above has been applied.
         viewModel.setNotificationsEnabled(true);
         break;
      }
      case 2: {
         ServicesViewModel viewModel = this.$viewModel;
         DiscoveryUiState state = (DiscoveryUiState)viewModel.stateFlow.getValue();
         // Acts only when no load is in flight and more listings remain; otherwise the call does
         // nothing.
         if (!state.loading && !state.loadingMoreListings && state.hasMoreListings) {
            viewModel.setNotificationsEnabled(false);
         }
         break;
      }
      default:
         this.$viewModel.setLocationEnabled(false);
      }

      return l7.p_2.a;
   }
}
