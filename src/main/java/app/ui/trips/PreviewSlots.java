/*
 * Creates three shared composable lambdas once in the static initializer. Two wrap
 * ComposableLambdaFactory with 0 and 1, and the third wraps ComposableLambdaBuilder with 5, the
 * next index after the five that ComposableSlots uses.
 */
package app.ui.trips;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewSlots {
    public static final  ComposableLambda firstPreviewSlot;
    public static final  ComposableLambda secondPreviewSlot;
    public static final  ComposableLambda thirdPreviewSlot;

    static {
        firstPreviewSlot = ComposableLambdaKt.composableLambdaInstance(309691544, false,new ComposableLambdaFactory(0));
        secondPreviewSlot = ComposableLambdaKt.composableLambdaInstance(-1702736713, false, new ComposableLambdaFactory(1));
        thirdPreviewSlot = ComposableLambdaKt.composableLambdaInstance(-1575189368, false, new ComposableLambdaBuilder(5));
    }

}
