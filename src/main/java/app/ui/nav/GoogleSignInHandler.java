/*
 * Turns sign-in input into view model work: as a one-argument Kotlin function it accepts either an
 * entered string or the ActivityResult returned by the Google sign-in activity, depending on the
 * kind fixed at construction. Valid input launches an UpdateProfileCoroutine in the view model's
 * scope, with variant 1 for the string and variant 0 for a Google ID token. Every failure path on
 * the activity side ends in a single updateQuery call carrying a user-facing message, and the
 * string path ignores blank input.
 */
package app.ui.nav;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.ViewModelKt;

import app.ui.screens.RegistrationViewModel;
import app.ui.screens.UpdateProfileCoroutine;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GoogleSignInHandler implements Function1<Object, Object> {
   public final int kind;
   public final RegistrationViewModel viewModel;

   public GoogleSignInHandler(RegistrationViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      // kind 0 handles an entered value, any other kind a Google sign-in activity result
      switch(this.kind) {
      case 0:
         // The cast throws ClassCastException if a caller passes a non-String for kind 0, so the
         // kind must match the callback slot this instance is wired to.
         return this.invoke((String)value);
      default:
         return this.invoke((ActivityResult)value);
      }
   }

   /**
    * A coroutine is started only when the value is not blank. Otherwise nothing
    * happens.
    */
   private Unit invoke(String phone) {
      if (!StringsKt.isBlank(phone)) {
         BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateProfileCoroutine(this.viewModel, phone, null, 1));
      }

      return Unit.INSTANCE;
   }

   private Unit invoke(ActivityResult result) {
      Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
      Object signInResult;
      // getResult rethrows an ApiException from the task; catching Throwable folds that and any
      // other error into a Result failure, so both outcomes share the handling below.
      try {
         signInResult = task.getResult(ApiException.class);
      } catch (Throwable e) {
         signInResult = ResultKt.createFailure(e);
      }

      if (!(signInResult instanceof Result.Failure)) {
         String idToken = ((GoogleSignInAccount)signInResult).getIdToken();
         // A successful account without a usable token still fails for the user, but only this
         // message is set, because the failure branch below is skipped for a non-failure result.
         if (idToken != null && !StringsKt.isBlank(idToken)) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateProfileCoroutine(this.viewModel, idToken, null, 0));
         } else {
            this.viewModel.updateQuery("Google sign-in failed. Missing ID token.");
         }
      }

      RegistrationViewModel viewModel = this.viewModel;
      Throwable failure = signInResult instanceof Result.Failure ? ((Result.Failure) signInResult).exception : null;
      if (failure != null) {
         ApiException apiException = null;
         if (failure instanceof ApiException) {
            apiException = (ApiException)failure;
         }

         String message;
         if (apiException != null) {
            // Known status codes get specific text and any other code is echoed; for example,
            // status 8 yields "Google sign-in failed (code 8). Please try again." Codes 16 and
            // 12501 share the cancelled message.
            switch(apiException.getStatusCode()) {
            case 7:
               message = "Network error during Google sign-in. Check internet and try again.";
               break;
            default:
               message = "Google sign-in failed (code " + apiException.getStatusCode() + "). Please try again.";
               break;
            case 10:
               message = "Google sign-in config error (DEVELOPER_ERROR). Add this build SHA-1/SHA-256 in Firebase and re-download google-services.json.";
               break;
            case 15:
               message = "Google sign-in timed out. Please try again.";
               break;
            case 16:
               message = "Google sign-in was cancelled.";
               break;
            case 12500:
               message = "Google Play Services error. Update Google Play Services and try again.";
               break;
            case 12501:
               message = "Google sign-in was cancelled.";
               break;
            case 12502:
               message = "Google sign-in is already in progress. Please wait and try again.";
            }
         } else {
            message = "Google sign-in failed. Please try again.";
         }

         viewModel.updateQuery(message);
      }

      return Unit.INSTANCE;
   }
}
