/*
 * Implements a one-argument function whose behaviour is picked by an integer fixed at
 * construction, so one class can serve as many small callbacks. Each call to invoke casts its
 * argument to the type its case expects, then either returns a value taken from it or applies a
 * setting and returns Unit. The cases form five groups: string callbacks that only null-check
 * their argument, a trip-to-id mapping, a null test, a coroutine-dispatcher lookup, and navigation
 * options that turn on single-top launching.
 */
package app.ui.trips;

import androidx.navigation.NavOptionsBuilder;
import com.ralvevio.driverapp.domain.model.Trip;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ActionDispatcher implements Function1 {
   // Selects which lambda body invoke() runs.
   public final int typeSelectionId;

   /**
    * The id is stored as given, with no range check, so any value outside 0 to 28 reaches the
    * default branch on every call.
    */
   public ActionDispatcher(int typeSelectionId) {
      this.typeSelectionId = typeSelectionId;
   }

   @Override
   public final Object invoke(Object p1) {
      // Ids 0, 1 and 3 to 5 expect a String, 2 a Trip, 6 anything, 7 a coroutine context element,
      // and 8 upward a NavOptionsBuilder; an argument of another type throws ClassCastException at
      // the cast.
      switch(this.typeSelectionId) {
      // The getClass call only forces a NullPointerException when the argument is null; its result
      // is discarded and the callback returns Unit.
      case 0:
         ((String)p1).getClass();
         return Unit.INSTANCE;
      case 1:
         ((String)p1).getClass();
         return Unit.INSTANCE;
      // Maps a trip to the value of its getId, so this instance can act as a key selector over
      // trips.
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
      // Returns a boxed Boolean: null gives true, and any other argument, such as an empty string,
      // gives false.
      case 6:
         return p1 == null;
      // Acts as a search over coroutine context elements: the element itself comes back when it is
      // a CoroutineDispatcher and null otherwise, so a caller can tell a match from a miss.
      case 7:
         CoroutineContext.Element element = (CoroutineContext.Element)p1;
         return element instanceof CoroutineDispatcher ? (CoroutineDispatcher)element : null;
      // Ids 8 through 28, and any larger or negative id through the default branch, apply the same
      // change: the builder is null-checked and single-top launching is enabled, so navigating to
      // the destination already on top of the back stack does not push another copy.
      case 8:
         ((NavOptionsBuilder)p1).getClass();
         ((NavOptionsBuilder)p1).setLaunchSingleTop(true);
         return Unit.INSTANCE;
      case 9:
         ((NavOptionsBuilder)p1).getClass();
         ((NavOptionsBuilder)p1).setLaunchSingleTop(true);
         return Unit.INSTANCE;
      case 10:
         ((NavOptionsBuilder)p1).getClass();
         ((NavOptionsBuilder)p1).setLaunchSingleTop(true);
         return Unit.INSTANCE;
      case 11:
         ((NavOptionsBuilder)p1).getClass();
         ((NavOptionsBuilder)p1).setLaunchSingleTop(true);
         return Unit.INSTANCE;
      case 12:
         ((NavOptionsBuilder)p1).getClass();
         ((NavOptionsBuilder)p1).setLaunchSingleTop(true);
         return Unit.INSTANCE;
      case 13:
         ((NavOptionsBuilder)p1).getClass();
         ((NavOptionsBuilder)p1).setLaunchSingleTop(true);
         return Unit.INSTANCE;
      case 14:
         ((NavOptionsBuilder)p1).getClass();
         ((NavOptionsBuilder)p1).setLaunchSingleTop(true);
         return Unit.INSTANCE;
      case 15:
         ((NavOptionsBuilder)p1).getClass();
         ((NavOptionsBuilder)p1).setLaunchSingleTop(true);
         return Unit.INSTANCE;
      case 16:
         ((NavOptionsBuilder)p1).getClass();
         ((NavOptionsBuilder)p1).setLaunchSingleTop(true);
         return Unit.INSTANCE;
      case 17:
         ((NavOptionsBuilder)p1).getClass();
         ((NavOptionsBuilder)p1).setLaunchSingleTop(true);
         return Unit.INSTANCE;
      case 18:
         ((NavOptionsBuilder)p1).getClass();
         ((NavOptionsBuilder)p1).setLaunchSingleTop(true);
         return Unit.INSTANCE;
      case 19:
         ((NavOptionsBuilder)p1).getClass();
         ((NavOptionsBuilder)p1).setLaunchSingleTop(true);
         return Unit.INSTANCE;
      case 20:
         ((NavOptionsBuilder)p1).getClass();
         ((NavOptionsBuilder)p1).setLaunchSingleTop(true);
         return Unit.INSTANCE;
      case 21:
         ((NavOptionsBuilder)p1).getClass();
         ((NavOptionsBuilder)p1).setLaunchSingleTop(true);
         return Unit.INSTANCE;
      case 22:
         ((NavOptionsBuilder)p1).getClass();
         ((NavOptionsBuilder)p1).setLaunchSingleTop(true);
         return Unit.INSTANCE;
      case 23:
         ((NavOptionsBuilder)p1).getClass();
         ((NavOptionsBuilder)p1).setLaunchSingleTop(true);
         return Unit.INSTANCE;
      case 24:
         ((NavOptionsBuilder)p1).getClass();
         ((NavOptionsBuilder)p1).setLaunchSingleTop(true);
         return Unit.INSTANCE;
      case 25:
         ((NavOptionsBuilder)p1).getClass();
         ((NavOptionsBuilder)p1).setLaunchSingleTop(true);
         return Unit.INSTANCE;
      case 26:
         ((NavOptionsBuilder)p1).getClass();
         ((NavOptionsBuilder)p1).setLaunchSingleTop(true);
         return Unit.INSTANCE;
      case 27:
         ((NavOptionsBuilder)p1).getClass();
         ((NavOptionsBuilder)p1).setLaunchSingleTop(true);
         return Unit.INSTANCE;
      case 28:
         ((NavOptionsBuilder)p1).getClass();
         ((NavOptionsBuilder)p1).setLaunchSingleTop(true);
         return Unit.INSTANCE;
      default:
         ((NavOptionsBuilder)p1).getClass();
         ((NavOptionsBuilder)p1).setLaunchSingleTop(true);
         return Unit.INSTANCE;
      }
   }
}
