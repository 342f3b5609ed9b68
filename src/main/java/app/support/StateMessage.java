/*
 * A final protobuf message type; its constructor only forwards the argument to super.
 */
package app.support;

import com.google.protobuf.d0_2;
import com.google.protobuf.i0_2;
import com.google.protobuf.n1_2;

public final class StateMessage extends d0_2 implements n1_2 {
   public StateMessage(i0_2 message) {
      super(message);
   }
}
