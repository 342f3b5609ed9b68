/*
 * Groups static helpers that each build a message by appending their arguments in a fixed order
 * and then throw a standard exception, so none of them ever returns normally. The same class is
 * also a failure listener that only writes a debug log line. The instance field set by the
 * constructor is not read by any of these helpers.
 */
package app.support;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import java.io.IOException;

/**
 * The in-app update check's failure listener, with the throw helpers. The library interfaces that
 * the obfuscator merged into this class are in PreconditionsMergedParts (not built).
 */
public final class Preconditions implements OnFailureListener {
   public final int kind;

   public Preconditions(int kind) {
      this.kind = kind;
   }

   public static void throwUnsupportedOperation() {
      throw new UnsupportedOperationException();
   }

   public static void throwClassCast() {
      throw new ClassCastException();
   }

   /**
    * The float is formatted by StringBuilder, so 1.5f yields a message such as "scale 1.5".
    */
   public static void throwIllegalArgumentWithFloat(String prefix, float value) {
      StringBuilder message = new StringBuilder();
      message.append(prefix);
      message.append(value);
      throw new IllegalArgumentException(message.toString());
   }

   public static void throwIllegalArgumentWithFloatAndSuffix(String prefix, float value, Object suffix) {
      StringBuilder message = new StringBuilder();
      message.append(prefix);
      message.append(value);
      message.append(suffix);
      throw new IllegalArgumentException(message.toString());
   }

   /**
    * The character comes last even though its parameter comes before the value: prefix "bad ", ch
    * ')' and value 5 give "bad 5)".
    */
   public static void throwIllegalArgumentWithChar(String prefix, int ch, Object value) {
      StringBuilder message = new StringBuilder();
      message.append(prefix);
      message.append(value);
      message.append((char) ch);
      throw new IllegalArgumentException(message.toString());
   }

   /**
    * Pieces are joined with no added spaces: "range ", 2, "..", 7 and ']' give "range 2..7]".
    */
   public static void throwIllegalArgumentWithRangeAndChar(String prefix, int start, Object separator, int end, int ch) {
      StringBuilder message = new StringBuilder();
      message.append(prefix);
      message.append(start);
      message.append(separator);
      message.append(end);
      message.append((char) ch);
      throw new IllegalArgumentException(message.toString());
   }

   public static void throwIllegalArgumentWithRange(String prefix, int start, Object separator, int end, Object suffix) {
      StringBuilder message = new StringBuilder();
      message.append(prefix);
      message.append(start);
      message.append(separator);
      message.append(end);
      message.append(suffix);
      throw new IllegalArgumentException(message.toString());
   }

   public static void throwNullPointer(String message) {
      throw new NullPointerException(message);
   }

   /**
    * The prefix parameter is second, but it still leads the message: 4 and "size " give "size 4".
    */
   public static void throwIllegalArgumentWithInt(int value, String prefix) {
      StringBuilder message = new StringBuilder(prefix);
      message.append(value);
      throw new IllegalArgumentException(message.toString());
   }

   /**
    * A closing parenthesis is always appended, so the prefix should open one: "index (", 5, " >= "
    * and 3 give "index (5 >= 3)".
    */
   public static void throwIndexOutOfBounds(Object separator, int index, int size, String prefix) {
      StringBuilder message = new StringBuilder();
      message.append(prefix);
      message.append(index);
      message.append(separator);
      message.append(size);
      message.append(')');
      throw new IndexOutOfBoundsException(message.toString());
   }

   /**
    * The three pieces are concatenated with no separator, and the cause is kept on the
    * IllegalStateException.
    */
   public static void throwIllegalStateWithCause(Object first, Object second, Object third, Throwable cause) {
      StringBuilder message = new StringBuilder();
      message.append(first);
      message.append(second);
      message.append(third);
      throw new IllegalStateException(message.toString(), cause);
   }

   /**
    * This variant declares IOException, so callers must handle or declare it;
    * throwIOExceptionUnchecked builds the same message without that obligation.
    */
   public static void throwIOException(Object value, String prefix) throws IOException {
      StringBuilder message = new StringBuilder(prefix);
      message.append(value);
      throw new IOException(message.toString());
   }

   public static void throwIllegalStateWithTwoValues(Object first, String prefix, Object second) {
      StringBuilder message = new StringBuilder(prefix);
      message.append(first);
      message.append(second);
      throw new IllegalStateException(message.toString());
   }

   public static void throwIllegalStateWithThreeValues(String prefix, Object first, Object second, Object third) {
      StringBuilder message = new StringBuilder(prefix);
      message.append(first);
      message.append(second);
      message.append(third);
      throw new IllegalStateException(message.toString());
   }

   public static void throwIllegalStateWithFourValues(String prefix, Object first, Object second, Object third, Object fourth) {
      StringBuilder message = new StringBuilder(prefix);
      message.append(first);
      message.append(second);
      message.append(third);
      message.append(fourth);
      throw new IllegalStateException(message.toString());
   }

   public static void throwRuntimeWithValue(String prefix, Object value, Throwable cause) {
      StringBuilder message = new StringBuilder(prefix);
      message.append(value);
      throw new RuntimeException(message.toString(), cause);
   }

   public static void throwRuntime(String message, Throwable cause) {
      throw new RuntimeException(message, cause);
   }

   public static void throwIOExceptionUnchecked(Object value, String prefix) {
      try {
         // The catch below receives this IOException at once and passes it to sneakyThrow, which
         // throws it unchanged as a checked exception without any throws clause.
         throw new IOException(new StringBuilder(prefix).append(value).toString());
      } catch (Throwable thrown) {
         // sneakyThrow never returns; its RuntimeException return type only lets this line be
         // written as a throw statement.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void onFailure(Exception exception) {
      // Calling getClass makes a null exception fail with NullPointerException before anything is
      // logged.
      exception.getClass();
      StringBuilder message = new StringBuilder();
      message.append("Update check unavailable: ");
      // If the exception carries no message, StringBuilder appends the text "null".
      message.append(exception.getMessage());
      Log.d("InAppUpdater", message.toString());
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because T is erased, this cast is never checked at run time, so any Throwable, checked
      // ones included, leaves the method as it is.
      throw (T) thrown;
   }
}
