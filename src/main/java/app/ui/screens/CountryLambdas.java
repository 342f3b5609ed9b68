/*
 * Creates, once at class load, an untracked composable lambda under a fixed key whose body is
 * ComposableLambdas case 0.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CountryLambdas {

    public static final ComposableLambda countryItemLambda;

    static {
        countryItemLambda = ComposableLambdaKt.composableLambdaInstance(-115021917, false, new ComposableLambdas(0));
    }
}
