package app.ui.nav;

import app.ui.screens.AuthActionCoroutine;
import app.ui.screens.RegistrationViewModel;

public final class DriverHomeActions implements z7.a_2 {
   public final int kind;
   public final RegistrationViewModel viewModel;

   public DriverHomeActions(RegistrationViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      // Kind 1 calls refresh directly. Kind 0 and every other kind both hand an
      // AuthActionCoroutine to j8.z_2.s and differ only in the variant passed (2 or 0).
      switch(this.kind) {
      case 0:
         AuthActionCoroutine action = new AuthActionCoroutine(this.viewModel, null, 2);
         j8.z_2.s(androidx.lifecycle.t0_2.i(this.viewModel), null, action, 3);
         break;
      case 1:
         this.viewModel.refresh();
         break;
      default:
         AuthActionCoroutine fallbackAction = new AuthActionCoroutine(this.viewModel, null, 0);
         j8.z_2.s(androidx.lifecycle.t0_2.i(this.viewModel), null, fallbackAction, 3);
      }

      return l7.p_2.a;
   }
}
