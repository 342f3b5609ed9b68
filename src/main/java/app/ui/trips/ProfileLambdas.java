/*
 * Holds seven composable lambdas created once, at class initialisation. Some wrap a
 * ComposableLambdaBuilder and others a ComposableLambdaFactory, each built with a different int.
 * All pass false for tracked to composableLambdaInstance, and each field is shared by all readers.
 */
package app.ui.trips;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ProfileLambdas {
    /**
     * Builder and factory ints are separate sequences, so for example builder 16 here and factory
     * 16 in ListingLambdas wrap different classes.
     */
    public static final ComposableLambda profileHeaderLambda = ComposableLambdaKt.composableLambdaInstance(-193499655, false, new ComposableLambdaBuilder(16));
    public static final ComposableLambda profileAvatarLambda = ComposableLambdaKt.composableLambdaInstance(-78925046, false, new ComposableLambdaFactory(7));
    public static final ComposableLambda profileEditLambda = ComposableLambdaKt.composableLambdaInstance(1727506632, false, new ComposableLambdaFactory(8));
    public static final ComposableLambda profileSaveLambda = ComposableLambdaKt.composableLambdaInstance(1588965711, false, new ComposableLambdaBuilder(17));
    public static final ComposableLambda profileCancelLambda = ComposableLambdaKt.composableLambdaInstance(-1318094769, false, new ComposableLambdaBuilder(18));
    public static final ComposableLambda profileMenuLambda = ComposableLambdaKt.composableLambdaInstance(-1631137294, false, new ComposableLambdaBuilder(19));
    public static final ComposableLambda profileFooterLambda = ComposableLambdaKt.composableLambdaInstance(-191151742, false, new ComposableLambdaFactory(9));
}
