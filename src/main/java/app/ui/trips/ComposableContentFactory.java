/*
 * Supplies composable content and input callbacks that all close over one MutableState, with an
 * integer chosen at construction deciding which body invoke runs. Most bodies are composable
 * lambdas taking a Composer and change flags: they skip when Compose reports nothing changed,
 * otherwise wrap their work in optional trace events and emit a dropdown trailing icon, a password
 * visibility icon button or a text button. One body is instead a pointer handler that adds
 * positions to a list held in the state. The same field therefore holds a Boolean for some ids and
 * a List for another, and the caller must pair each id with a state of the matching content type.
 */
package app.ui.trips;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.material.icons.filled.VisibilityOffKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import app.result.Unit;
import app.ui.ops.ComposableLambdaHolder;
import app.ui.ops.StateToggleAction;
import app.ui.screens.LoginScreenKt;
import app.obsato.ProviderWalletComposables;
import app.profile.ProfileButtonLabels;
import util.ListUtils;
import functions.ComposeFunction3;
import functions.NodeFactory;

import java.util.List;

public final class ComposableContentFactory implements ComposeFunction3 {
   /**
    * Shared by every branch: read as a Boolean by the icon branches, as a List by the pointer
    * branch, and handed on to click actions by the button branches.
    */
   public final MutableState visibleState;
   // Selects which lambda body invoke() runs.
   public final int factoryId;

   /**
    * The state is kept by reference, so values written through it by callbacks built from this
    * instance are seen by every branch that reads it.
    */
   public ComposableContentFactory(int factoryId, MutableState visibleState) {
      this.factoryId = factoryId;
      this.visibleState = visibleState;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Any id other than 0 to 10 runs the default branch.
      switch(this.factoryId) {
      case 0: {
         Composer composer = (Composer)p1;
         int changedFlags = (Integer)p2;
         // When the low two bits of the flags equal 2 and composer.getSkipping is true, the whole
         // group is skipped. For example, flags 6 give 6 & 3 = 2 and may skip, while flags 7 give
         // 3 and the body always renders.
         if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // Tracing is checked first so the key and source label only reach the tracer while a
            // trace is running; traceEventEnd is checked the same way below.
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-261629975, changedFlags, -1, "com.ralvevio.driverapp.ui.trips.AddExpenseScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddExpenseScreen.kt:185)");
            }

            // The boolean in the state drives the arrow's expanded look; unboxing throws
            // NullPointerException if the state holds null and ClassCastException if it holds
            // something other than a Boolean.
            ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon((Boolean)this.visibleState.getValue(), null, composer, ExposedDropdownMenuDefaults.$stable << 6, 2);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         // Each branch returns Unit, so callers get no result back from the content.
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)p1;
         int changedFlags = (Integer)p2;
         if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-698941774, changedFlags, -1, "com.ralvevio.driverapp.ui.trips.AddExpenseScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddExpenseScreen.kt:146)");
            }

            ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon((Boolean)this.visibleState.getValue(), null, composer, ExposedDropdownMenuDefaults.$stable << 6, 2);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      // This is a pointer handler, not a composable: p1 is the pointer change and p2 an offset
      // that is never read.
      case 2: {
         PointerInputChange change = (PointerInputChange)p1;
         Offset offset = (Offset)p2;
         MutableState state = this.visibleState;
         // The current list and the change's position, boxed into an Offset, are passed to
         // ListUtils.plus, and its result is written back through setValue so readers of the state
         // observe the new value.
         state.setValue(ListUtils.plus((List)state.getValue(), Offset.box_impl(change.getPosition_F1C5BW0())));
         return Unit.INSTANCE;
      }
      // Ids 1, 3, 4, 5 and 10 repeat the trailing-icon body of id 0, each with its own trace key
      // and source label.
      case 3: {
         Composer composer = (Composer)p1;
         int changedFlags = (Integer)p2;
         if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-25953621, changedFlags, -1, "com.ralvevio.driverapp.ui.trips.UpdateStatusScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UpdateStatusScreen.kt:86)");
            }

            ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon((Boolean)this.visibleState.getValue(), null, composer, ExposedDropdownMenuDefaults.$stable << 6, 2);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 4: {
         Composer composer = (Composer)p1;
         int changedFlags = (Integer)p2;
         if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(889436831, changedFlags, -1, "com.ralvevio.driverapp.ui.trips.UploadDocumentScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UploadDocumentScreen.kt:91)");
            }

            ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon((Boolean)this.visibleState.getValue(), null, composer, ExposedDropdownMenuDefaults.$stable << 6, 2);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 5: {
         Composer composer = (Composer)p1;
         int changedFlags = (Integer)p2;
         if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1905101770, changedFlags, -1, "com.ralvevio.driverapp.ui.trips.UploadPodScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UploadPodScreen.kt:125)");
            }

            ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon((Boolean)this.visibleState.getValue(), null, composer, ExposedDropdownMenuDefaults.$stable << 6, 2);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      // Builds the icon shown inside the password field's button; id 7 creates this body as its
      // content.
      case 6: {
         Composer composer = (Composer)p1;
         int changedFlags = (Integer)p2;
         if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-914985577, changedFlags, -1, "com.ralvevio.driverapp.ui.auth.LoginScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LoginScreen.kt:208)");
            }

            State state = this.visibleState;
            // When the state is true the crossed-out eye and the label "Hide password" are used,
            // otherwise the open eye with "Show password"; the state is read once for each of the
            // two choices.
            IconKt.Icon_ww6aTOc_3((Boolean)state.getValue()
                  ? VisibilityOffKt.getVisibilityOff(Icons.Filled.INSTANCE)
                  : VisibilityKt.getVisibility(Icons.Filled.INSTANCE),
                  (Boolean)state.getValue() ? "Hide password" : "Show password", null,
                  LoginScreenKt.secondaryColor, composer, 3072, 4);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 7: {
         Composer composer = (Composer)p1;
         int changedFlags = (Integer)p2;
         if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(360232314, changedFlags, -1, "com.ralvevio.driverapp.ui.auth.LoginScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LoginScreen.kt:207)");
            }

            // rememberedValue returns the empty sentinel only the first time this slot is
            // composed, so the click binding is created once and reused on later recompositions.
            // It is not keyed on the state, so a different state passed in later keeps the first
            // binding.
            Object onClick = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            MutableState state = this.visibleState;
            if (onClick == empty) {
               onClick = new ComposeActionBinding(7, state);
               composer.updateRememberedValue(onClick);
            }

            // The content lambda is remembered under the same key that id 6 traces with, and it
            // wraps a new factory with id 6 over the same state, so the icon reads the state that
            // this button's action was built with.
            IconButtonKt.IconButton((NodeFactory)onClick, null, false, null, null,
                  ComposableLambdaKt.rememberComposableLambda(-914985577, true, new ComposableContentFactory(6, state), composer, 54),
                  composer, 196614, 30);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 8: {
         Composer composer = (Composer)p1;
         int changedFlags = (Integer)p2;
         if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1461016151, changedFlags, -1, "com.ralvevio.driverapp.ui.obsato.ProviderWalletScreen.<anonymous>.<anonymous> (ProviderWalletScreen.kt:178)");
            }

            MutableState state = this.visibleState;
            // Unlike id 7, the click binding is rebuilt whenever Compose reports that the state
            // object changed, as well as on first composition.
            boolean stateChanged = composer.changed(state);
            Object onClick = composer.rememberedValue();
            if (stateChanged || onClick == Composer.Companion.getEmpty()) {
               onClick = new ComposeActionBinding(18, state);
               composer.updateRememberedValue(onClick);
            }

            // The label comes from a shared precomposed lambda, and the binding built above is
            // passed as the button's click action.
            ButtonKt.TextButton((NodeFactory)onClick, null, false, null, null, null, null, null, null, ProviderWalletComposables.buttonLabel, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 9: {
         Composer composer = (Composer)p1;
         int changedFlags = (Integer)p2;
         if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1275113721, changedFlags, -1, "com.ralvevio.driverapp.ui.ops.RoutesScreen.<anonymous>.<anonymous> (RoutesScreen.kt:1132)");
            }

            // Remembered once, as in id 7, and toggled through a StateToggleAction with id 1 over
            // the state.
            Object onClick = composer.rememberedValue();
            if (onClick == Composer.Companion.getEmpty()) {
               onClick = new StateToggleAction(1, this.visibleState);
               composer.updateRememberedValue(onClick);
            }

            ButtonKt.TextButton((NodeFactory)onClick, null, false, null, null, null, null, null, null, ComposableLambdaHolder.buttonLabel, composer, 805306374, 510);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 10: {
         Composer composer = (Composer)p1;
         int changedFlags = (Integer)p2;
         if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1366875300, changedFlags, -1, "com.ralvevio.driverapp.ui.profile.ProfileScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProfileScreen.kt:216)");
            }

            ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon((Boolean)this.visibleState.getValue(), null, composer, ExposedDropdownMenuDefaults.$stable << 6, 2);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      // Reached by any id not handled above; it uses the same once-remembered pattern as id 9, but
      // with a StateToggleAction of id 7 and a different label lambda.
      default: {
         Composer composer = (Composer)p1;
         int changedFlags = (Integer)p2;
         if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-963915280, changedFlags, -1, "com.ralvevio.driverapp.ui.profile.ProfileScreen.<anonymous> (ProfileScreen.kt:426)");
            }

            Object onClick = composer.rememberedValue();
            if (onClick == Composer.Companion.getEmpty()) {
               onClick = new StateToggleAction(7, this.visibleState);
               composer.updateRememberedValue(onClick);
            }

            ButtonKt.TextButton((NodeFactory)onClick, null, false, null, null, null, null, null, null, ProfileButtonLabels.buttonLabel, composer, 805306374, 510);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      }
   }
}
