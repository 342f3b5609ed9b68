/*
 * Holds four composable lambdas created once, at class initialisation. Each wraps a
 * ComposableLambdaFactory built with a different int and has its own key. All are created with
 * tracked set to false, and every reader shares the same instance.
 */
package app.ui.trips;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PasswordLambdas {
    public static final ComposableLambda passwordFieldLambda = ComposableLambdaKt.composableLambdaInstance(-1931419310, false, new ComposableLambdaFactory(10));
    public static final ComposableLambda passwordConfirmLambda = ComposableLambdaKt.composableLambdaInstance(-1656790031, false, new ComposableLambdaFactory(11));
    public static final ComposableLambda passwordSubmitLambda = ComposableLambdaKt.composableLambdaInstance(1736433192, false, new ComposableLambdaFactory(12));
    public static final ComposableLambda passwordHintLambda = ComposableLambdaKt.composableLambdaInstance(-1917401346, false, new ComposableLambdaFactory(13));
}
