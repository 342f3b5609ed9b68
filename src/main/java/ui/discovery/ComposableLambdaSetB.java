/*
 * Holds five composable lambda instances that the static initializer builds once. Each one wraps a
 * ComposeFactoryLambdaB object created with a consecutive integer argument from 7 to 11.
 */
package ui.discovery;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.screens.ComposeFactoryLambdaB;

public abstract class ComposableLambdaSetB {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;

    static {
        // Every call passes a distinct fixed key and false for tracking. Changing a key or the
        // ComposeFactoryLambdaB argument changes which instance the rest of the program gets
        // through that field.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(1441420974, false, new ComposeFactoryLambdaB(7));
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-756863065, false, new ComposeFactoryLambdaB(8));
        lambda3 = ComposableLambdaKt.composableLambdaInstance(1883601236, false, new ComposeFactoryLambdaB(9));
        lambda4 = ComposableLambdaKt.composableLambdaInstance(-283015610, false, new ComposeFactoryLambdaB(10));
        lambda5 = ComposableLambdaKt.composableLambdaInstance(-1791193104, false, new ComposeFactoryLambdaB(11));
    }
}
