/*
 * Creates, once at class load, two untracked composable lambdas under fixed keys: routeCardLambda
 * runs ComposableLambdas case 3 and routeDialogLambda runs case 4.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RouteLambdas {

    public static final ComposableLambda routeCardLambda;
    public static final ComposableLambda routeDialogLambda;

    static {
        routeCardLambda = ComposableLambdaKt.composableLambdaInstance(-75609925, false, new ComposableLambdas(3));
        routeDialogLambda = ComposableLambdaKt.composableLambdaInstance(174890845, false, new ComposableLambdas(4));
    }
}
