package app.ui.trips;

import app.coroutine.ComposeElement;
import app.driver.coroutines.ElementNode;
import app.result.Unit;
import com.ralvevio.driverapp.domain.model.Trip;
import state.DirtyState;
import functions.ValueCallback;

/**
 * Single-argument callback whose body is chosen by typeSelectionId. Any id above 28 runs the
 * default branch.
 */
public final class ActionDispatcher implements ValueCallback {
   // Selects which lambda body invoke() runs.
   public final int typeSelectionId;

   public ActionDispatcher(int typeSelectionId) {
      this.typeSelectionId = typeSelectionId;
   }

   @Override
   public final Object invoke(Object p1) {
      switch(this.typeSelectionId) {
      case 0:
         ((String)p1).getClass();
         return Unit.INSTANCE;
      case 1:
         ((String)p1).getClass();
         return Unit.INSTANCE;
      case 2:
         ((Trip)p1).getClass();
         return ((Trip)p1).getId();
      case 3:
         ((String)p1).getClass();
         return Unit.INSTANCE;
      case 4:
         ((String)p1).getClass();
         return Unit.INSTANCE;
      case 5:
         ((String)p1).getClass();
         return Unit.INSTANCE;
      case 6:
         // Accepts any argument, including null, and returns only whether it was null.
         return p1 == null;
      case 7:
         ComposeElement element = (ComposeElement)p1;
         // A null or non-node element yields null. A value that is not a ComposeElement throws on
         // the cast.
         return element instanceof ElementNode ? (ElementNode)element : null;
      case 8:
         ((DirtyState)p1).getClass();
         ((DirtyState)p1).dirty = true;
         return Unit.INSTANCE;
      case 9:
         ((DirtyState)p1).getClass();
         ((DirtyState)p1).dirty = true;
         return Unit.INSTANCE;
      case 10:
         ((DirtyState)p1).getClass();
         ((DirtyState)p1).dirty = true;
         return Unit.INSTANCE;
      case 11:
         ((DirtyState)p1).getClass();
         ((DirtyState)p1).dirty = true;
         return Unit.INSTANCE;
      case 12:
         ((DirtyState)p1).getClass();
         ((DirtyState)p1).dirty = true;
         return Unit.INSTANCE;
      case 13:
         ((DirtyState)p1).getClass();
         ((DirtyState)p1).dirty = true;
         return Unit.INSTANCE;
      case 14:
         ((DirtyState)p1).getClass();
         ((DirtyState)p1).dirty = true;
         return Unit.INSTANCE;
      case 15:
         ((DirtyState)p1).getClass();
         ((DirtyState)p1).dirty = true;
         return Unit.INSTANCE;
      case 16:
         ((DirtyState)p1).getClass();
         ((DirtyState)p1).dirty = true;
         return Unit.INSTANCE;
      case 17:
         ((DirtyState)p1).getClass();
         ((DirtyState)p1).dirty = true;
         return Unit.INSTANCE;
      case 18:
         ((DirtyState)p1).getClass();
         ((DirtyState)p1).dirty = true;
         return Unit.INSTANCE;
      case 19:
         ((DirtyState)p1).getClass();
         ((DirtyState)p1).dirty = true;
         return Unit.INSTANCE;
      case 20:
         ((DirtyState)p1).getClass();
         ((DirtyState)p1).dirty = true;
         return Unit.INSTANCE;
      case 21:
         ((DirtyState)p1).getClass();
         ((DirtyState)p1).dirty = true;
         return Unit.INSTANCE;
      case 22:
         ((DirtyState)p1).getClass();
         ((DirtyState)p1).dirty = true;
         return Unit.INSTANCE;
      case 23:
         ((DirtyState)p1).getClass();
         ((DirtyState)p1).dirty = true;
         return Unit.INSTANCE;
      case 24:
         ((DirtyState)p1).getClass();
         ((DirtyState)p1).dirty = true;
         return Unit.INSTANCE;
      case 25:
         ((DirtyState)p1).getClass();
         ((DirtyState)p1).dirty = true;
         return Unit.INSTANCE;
      case 26:
         ((DirtyState)p1).getClass();
         ((DirtyState)p1).dirty = true;
         return Unit.INSTANCE;
      case 27:
         ((DirtyState)p1).getClass();
         ((DirtyState)p1).dirty = true;
         return Unit.INSTANCE;
      case 28:
         ((DirtyState)p1).getClass();
         ((DirtyState)p1).dirty = true;
         return Unit.INSTANCE;
      default:
         ((DirtyState)p1).getClass();
         ((DirtyState)p1).dirty = true;
         return Unit.INSTANCE;
      }
   }
}
