/*
 * Holds three composable lambda instances that the static initializer builds once. Each one wraps
 * a ComposableLambdas object created with its own integer argument.
 */
package ui.discovery;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.screens.ComposableLambdas;

public abstract class ComposableLambdaSetA {
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;

    static {
        // Each call gets a distinct fixed key and false for tracking. Keep each key unchanged and
        // unique.
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-1292100661, false, new ComposableLambdas(18));
        lambda4 = ComposableLambdaKt.composableLambdaInstance(651871244, false, new ComposableLambdas(19));
        lambda5 = ComposableLambdaKt.composableLambdaInstance(470084677, false, new ComposableLambdas(20));
    }
}
