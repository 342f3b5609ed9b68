/*
 * Holds two composable lambda instances that the static initializer builds once. They wrap
 * ComposeFactoryLambdaB objects created with 17 and 18.
 */
package ui.discovery;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.screens.ComposeFactoryLambdaB;

public abstract class ComposableLambdaSetD {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;

    static {
        // Each call takes a distinct fixed key and false for tracking.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(1507568671, false, new ComposeFactoryLambdaB(17));
        lambda2 = ComposableLambdaKt.composableLambdaInstance(710117468, false, new ComposeFactoryLambdaB(18));
    }
}
