package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.trips.ComposableLambdaBuilder;

public abstract class CountryLambdas {

    public static final ComposableLambda countryItemLambda;
    public static final ComposableLambda countrySheetLambda;
    public static final ComposableLambda countryDialogLambda;

    static {
        // Each integer is the key Compose uses to identify the lambda and must not collide with
        // another lambda's key. false marks the lambda as untracked.
        countryItemLambda = ComposableLambdaKt.composableLambdaInstance(-115021917, false, new ComposableLambdas(0));
        countrySheetLambda = ComposableLambdaKt.composableLambdaInstance(-693648934, false, new ComposableLambdaBuilder(27));
        countryDialogLambda = ComposableLambdaKt.composableLambdaInstance(-32233525, false, new ComposableLambdaBuilder(28));
    }
}
