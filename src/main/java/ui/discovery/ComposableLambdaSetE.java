package ui.discovery;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.screens.ComposableLambdas;
import app.ui.screens.ComposeFactoryLambdaB;

/**
 * Holds shared composable lambdas, created once when the class initialises. Every composition
 * reuses them, so they are not reallocated on recomposition. The integer keys below must stay
 * distinct and must not change, because each one identifies its lambda's group.
 */
public abstract class ComposableLambdaSetE {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda7;
    public static final ComposableLambda lambda8;

    static {
        // The false argument creates the instance untracked.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-1685849465, false, new ComposeFactoryLambdaB(19));
        lambda2 = ComposableLambdaKt.composableLambdaInstance(662016110, false, new ComposeFactoryLambdaB(20));
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-442367145, false, new ComposableLambdas(23));
        lambda4 = ComposableLambdaKt.composableLambdaInstance(721214040, false, new ComposableLambdas(24));
        lambda5 = ComposableLambdaKt.composableLambdaInstance(1372535633, false, new ComposableLambdas(25));
        lambda6 = ComposableLambdaKt.composableLambdaInstance(327962987, false, new ComposeFactoryLambdaB(21));
        lambda7 = ComposableLambdaKt.composableLambdaInstance(1811755338, false, new ComposeFactoryLambdaB(22));
        lambda8 = ComposableLambdaKt.composableLambdaInstance(-294795803, false, new ComposeFactoryLambdaB(23));
    }
}
