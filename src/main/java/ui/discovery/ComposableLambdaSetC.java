/*
 * Holds two composable lambda instances that the static initializer builds once. They wrap
 * ComposableLambdas objects created with 21 and 22.
 */
package ui.discovery;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.screens.ComposableLambdas;

public abstract class ComposableLambdaSetC {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;

    static {
        // Each call takes a distinct fixed key and false for tracking.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(44330181, false, new ComposableLambdas(21));
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-1866196474, false, new ComposableLambdas(22));
    }
}
