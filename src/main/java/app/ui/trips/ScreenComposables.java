/*
 * Holds seventeen shared composable lambdas, each created once when the class is initialised. Each
 * pairs a fixed group key with a SectionSlotFactory selector from 11 to 27.
 */
package app.ui.trips;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenComposables {
    /**
     * The second argument, false, creates the lambda instance untracked. The integer is the group
     * key Compose uses for this lambda. Changing it changes the group's identity.
     */
    public static final ComposableLambda screenBlock0 = ComposableLambdaKt.composableLambdaInstance(1876423676, false, new SectionSlotFactory(11));
    /**
     * The field numbers do not follow the selector order: block 1 uses selector 26 and block 2
     * uses 27, while blocks 3 to 16 use 12 to 25.
     */
    public static final ComposableLambda screenBlock1 = ComposableLambdaKt.composableLambdaInstance(368415899, false, new SectionSlotFactory(26));
    public static final ComposableLambda screenBlock2 = ComposableLambdaKt.composableLambdaInstance(833008040, false, new SectionSlotFactory(27));
    public static final ComposableLambda screenBlock3 = ComposableLambdaKt.composableLambdaInstance(792733841, false, new SectionSlotFactory(12));
    public static final ComposableLambda screenBlock4 = ComposableLambdaKt.composableLambdaInstance(1565775792, false, new SectionSlotFactory(13));
    public static final ComposableLambda screenBlock5 = ComposableLambdaKt.composableLambdaInstance(-1956149553, false, new SectionSlotFactory(14));
    public static final ComposableLambda screenBlock6 = ComposableLambdaKt.composableLambdaInstance(-1183107602, false, new SectionSlotFactory(15));
    public static final ComposableLambda screenBlock7 = ComposableLambdaKt.composableLambdaInstance(-410065651, false, new SectionSlotFactory(16));
    public static final ComposableLambda screenBlock8 = ComposableLambdaKt.composableLambdaInstance(1845438158, false, new SectionSlotFactory(17));
    public static final ComposableLambda screenBlock9 = ComposableLambdaKt.composableLambdaInstance(362976300, false, new SectionSlotFactory(18));
    public static final ComposableLambda screenBlock10 = ComposableLambdaKt.composableLambdaInstance(1136018251, false, new SectionSlotFactory(19));
    public static final ComposableLambda screenBlock11 = ComposableLambdaKt.composableLambdaInstance(1909060202, false, new SectionSlotFactory(20));
    public static final ComposableLambda screenBlock12 = ComposableLambdaKt.composableLambdaInstance(553658948, false, new SectionSlotFactory(21));
    public static final ComposableLambda screenBlock13 = ComposableLambdaKt.composableLambdaInstance(1957163373, false, new SectionSlotFactory(22));
    public static final ComposableLambda screenBlock14 = ComposableLambdaKt.composableLambdaInstance(-874165906, false, new SectionSlotFactory(23));
    public static final ComposableLambda screenBlock15 = ComposableLambdaKt.composableLambdaInstance(-1612865143, false, new SectionSlotFactory(24));
    public static final ComposableLambda screenBlock16 = ComposableLambdaKt.composableLambdaInstance(257529249, false, new SectionSlotFactory(25));
}
