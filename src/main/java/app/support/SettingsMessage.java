/*
 * A final protobuf message type whose only constructor passes its argument straight to the
 * superclass.
 */
package app.support;

import com.google.protobuf.d0_2;
import com.google.protobuf.i0_2;
import com.google.protobuf.n1_2;

public final class SettingsMessage extends d0_2 implements n1_2 {
   public SettingsMessage(i0_2 message) {
      super(message);
   }
}
