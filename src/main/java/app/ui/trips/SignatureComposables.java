/*
 * Holds eleven shared composable lambdas built once with fixed group keys over SectionSlotFactory
 * selectors 0 to 10. Together with the screen lambdas they cover selectors 0 to 27 with no
 * overlap.
 */
package app.ui.trips;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SignatureComposables {
    /**
     * The selectors are not in field order: blocks 0 to 8 use 0 and 3 to 10, and blocks 9 and 10
     * use 1 and 2.
     */
    public static final ComposableLambda contentBlock0 = ComposableLambdaKt.composableLambdaInstance(-621861077, false, new SectionSlotFactory(0));
    public static final ComposableLambda contentBlock1 = ComposableLambdaKt.composableLambdaInstance(-613002068, false, new SectionSlotFactory(3));
    public static final ComposableLambda contentBlock2 = ComposableLambdaKt.composableLambdaInstance(-1196279915, false, new SectionSlotFactory(4));
    public static final ComposableLambda contentBlock3 = ComposableLambdaKt.composableLambdaInstance(-1462213620, false, new SectionSlotFactory(5));
    public static final ComposableLambda contentBlock4 = ComposableLambdaKt.composableLambdaInstance(1751798400, false, new SectionSlotFactory(6));
    public static final ComposableLambda contentBlock5 = ComposableLambdaKt.composableLambdaInstance(797512474, false, new SectionSlotFactory(7));
    public static final ComposableLambda contentBlock6 = ComposableLambdaKt.composableLambdaInstance(-846436295, false, new SectionSlotFactory(8));
    public static final ComposableLambda contentBlock7 = ComposableLambdaKt.composableLambdaInstance(-1037050881, false, new SectionSlotFactory(9));
    public static final ComposableLambda contentBlock8 = ComposableLambdaKt.composableLambdaInstance(1233032694, false, new SectionSlotFactory(10));
    public static final ComposableLambda contentBlock9 = ComposableLambdaKt.composableLambdaInstance(-631184137, false, new SectionSlotFactory(1));
    public static final ComposableLambda contentBlock10 = ComposableLambdaKt.composableLambdaInstance(1799566328, false, new SectionSlotFactory(2));
}
