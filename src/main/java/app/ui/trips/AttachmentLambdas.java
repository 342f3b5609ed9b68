/*
 * Creates a set of composable lambdas once, when the class is initialised. Each one wraps a
 * ComposableLambdaFactory or ComposableLambdaBuilder built with its own int argument. Callers read
 * the static fields instead of building the lambdas, so every use of a field shares the same
 * instance.
 */
package app.ui.trips;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AttachmentLambdas {
    /**
     * Each field passes its own int key as the first argument and false as the second. In
     * composableLambdaInstance that second argument is the tracked flag, so none of these lambdas
     * is tracked. The factory and builder classes are each constructed with different int
     * arguments across the fields.
     */
    public static final ComposableLambda pickerLambda = ComposableLambdaKt.composableLambdaInstance(2031810699, false, new ComposableLambdaFactory(2));
    public static final ComposableLambda receiptLambda = ComposableLambdaKt.composableLambdaInstance(-1441610936, false, new ComposableLambdaBuilder(6));
    public static final ComposableLambda fileLambda = ComposableLambdaKt.composableLambdaInstance(-1741920255, false, new ComposableLambdaBuilder(7));
    public static final ComposableLambda emailLambda = ComposableLambdaKt.composableLambdaInstance(793592066, false, new ComposableLambdaBuilder(8));
    public static final ComposableLambda resetLambda = ComposableLambdaKt.composableLambdaInstance(1474405963, false, new ComposableLambdaBuilder(9));
    public static final ComposableLambda passwordLambda = ComposableLambdaKt.composableLambdaInstance(-1880705662, false, new ComposableLambdaBuilder(10));
    public static final ComposableLambda profileLambda = ComposableLambdaKt.composableLambdaInstance(654806659, false, new ComposableLambdaBuilder(11));
    public static final ComposableLambda tripLambda = ComposableLambdaKt.composableLambdaInstance(1438067959, false, new ComposableLambdaBuilder(12));
    public static final ComposableLambda documentLambda = ComposableLambdaKt.composableLambdaInstance(1168618333, false, new ComposableLambdaBuilder(13));
    public static final ComposableLambda listingLambda = ComposableLambdaKt.composableLambdaInstance(-594578824, false, new ComposableLambdaFactory(3));
}
