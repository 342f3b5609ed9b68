package ui.discovery;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.screens.ComposableLambdas;
import app.ui.screens.ComposeFactoryLambdaB;

/**
 * Holds shared composable lambdas, created once at class initialisation. They are reused across
 * compositions instead of being rebuilt on each recomposition. Each key passed below must be
 * distinct from the others and must stay unchanged, because the composition identifies the
 * lambda's group by it.
 */
public abstract class ComposableLambdaSetC {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda7;

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(44330181, false, new ComposableLambdas(21));
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-1866196474, false, new ComposableLambdas(22));
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-1256739149, false, new ComposeFactoryLambdaB(12));
        lambda4 = ComposableLambdaKt.composableLambdaInstance(1680912842, false, new ComposeFactoryLambdaB(13));
        lambda5 = ComposableLambdaKt.composableLambdaInstance(2070267218, false, new ComposeFactoryLambdaB(14));
        lambda6 = ComposableLambdaKt.composableLambdaInstance(-158982182, false, new ComposeFactoryLambdaB(15));
        lambda7 = ComposableLambdaKt.composableLambdaInstance(-16797448, false, new ComposeFactoryLambdaB(16));
    }
}
