/*
 * Holds three composable lambda instances that the static initializer builds once. Each one wraps
 * a ComposableLambdas object created with an argument from 23 to 25.
 */
package ui.discovery;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.screens.ComposableLambdas;

public abstract class ComposableLambdaSetE {
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;

    static {
        // Each call gets its own fixed key and false for tracking. Keep the keys unique and
        // unchanged.
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-442367145, false, new ComposableLambdas(23));
        lambda4 = ComposableLambdaKt.composableLambdaInstance(721214040, false, new ComposableLambdas(24));
        lambda5 = ComposableLambdaKt.composableLambdaInstance(1372535633, false, new ComposableLambdas(25));
    }
}
