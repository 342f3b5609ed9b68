/*
 * Adapts a RegistrationViewModel action into a no-argument Kotlin function, so one class can serve
 * as several callbacks, chosen by the kind value given at construction. Each call either refreshes
 * the view model at once or launches an AuthActionCoroutine in the view model's scope, which ties
 * the coroutine's lifetime to that view model.
 */
package app.ui.nav;

import app.ui.screens.AuthActionCoroutine;
import app.ui.screens.RegistrationViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DriverHomeActions implements Function0 {
   /**
    * Selects the branch in invoke; it is fixed for the object's lifetime, so each instance always
    * performs the same action.
    */
   public final int kind;
   public final RegistrationViewModel viewModel;

   public DriverHomeActions(RegistrationViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      // Kind 1 calls refresh directly. Kind 0 and every other kind both hand an
      // AuthActionCoroutine to BuildersKt.launch and differ only in the variant passed (2 or 0).
      switch(this.kind) {
      case 0:
         AuthActionCoroutine action = new AuthActionCoroutine(this.viewModel, null, 2);
         BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
         break;
      case 1:
         this.viewModel.refresh();
         break;
      default:
         AuthActionCoroutine fallbackAction = new AuthActionCoroutine(this.viewModel, null, 0);
         BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, fallbackAction);
      }

      return Unit.INSTANCE;
   }
}
