/*
 * Holds seven shared composable lambdas, each created once in the static initializer by
 * composableLambdaInstance with its own fixed key and tracking off. Each wraps a block instance
 * chosen by an int argument. headerSlot and footerSlot wrap SectionSlotFactory with 28 and 29, and
 * the other five wrap ComposableLambdaBuilder with 0 through 4.
 */
package app.ui.trips;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The class is declared abstract so it cannot be instantiated directly, and callers read its
 * static fields.
 */
public abstract class ComposableSlots {
    public static final ComposableLambda headerSlot;
    public static final ComposableLambda footerSlot;
    public static final  ComposableLambda loadingSlot;
    public static final  ComposableLambda emptySlot;
    public static final  ComposableLambda errorSlot;
    public static final  ComposableLambda itemSlot;
    public static final  ComposableLambda actionSlot;

    static {
        headerSlot = ComposableLambdaKt.composableLambdaInstance(1997804528, false, new SectionSlotFactory(28));
        footerSlot = ComposableLambdaKt.composableLambdaInstance(-699511823, false, new SectionSlotFactory(29));
        loadingSlot = ComposableLambdaKt.composableLambdaInstance(-1546077341, false,new ComposableLambdaBuilder(0));
        emptySlot = ComposableLambdaKt.composableLambdaInstance(214191244, false, new ComposableLambdaBuilder(1));
        errorSlot = ComposableLambdaKt.composableLambdaInstance(-1844973286, false, new ComposableLambdaBuilder(2));
        itemSlot = ComposableLambdaKt.composableLambdaInstance(644490715, false, new ComposableLambdaBuilder(3));
        actionSlot = ComposableLambdaKt.composableLambdaInstance(1069446600, false,new ComposableLambdaBuilder(4));
    }

}
