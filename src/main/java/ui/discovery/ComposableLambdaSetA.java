package ui.discovery;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.screens.ComposableLambdas;
import app.ui.screens.ComposeFactoryLambdaB;

/**
 * Holds shared composable lambdas for this screen. Each one is created once, when the class
 * initialises, and reused by every composition. Callers read the fields, so renaming a field or
 * reordering the fields breaks them.
 */
public abstract class ComposableLambdaSetA {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda7;
    public static final ComposableLambda lambda8;
    public static final ComposableLambda lambda9;

    static {
        // The first argument is the group key for the lambda. Keep each key distinct and
        // unchanged. The false means the instance is created untracked.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-449805435, false, new ComposeFactoryLambdaB(1));
        lambda2 = ComposableLambdaKt.composableLambdaInstance(29319532, false, new ComposeFactoryLambdaB(2));
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-1292100661, false, new ComposableLambdas(18));
        lambda4 = ComposableLambdaKt.composableLambdaInstance(651871244, false, new ComposableLambdas(19));
        lambda5 = ComposableLambdaKt.composableLambdaInstance(470084677, false, new ComposableLambdas(20));
        lambda6 = ComposableLambdaKt.composableLambdaInstance(1394477428, false, new ComposeFactoryLambdaB(3));
        lambda7 = ComposableLambdaKt.composableLambdaInstance(-287127609, false, new ComposeFactoryLambdaB(4));
        lambda8 = ComposableLambdaKt.composableLambdaInstance(694736238, false, new ComposeFactoryLambdaB(5));
        lambda9 = ComposableLambdaKt.composableLambdaInstance(1504184472, false, new ComposeFactoryLambdaB(6));
    }
}
