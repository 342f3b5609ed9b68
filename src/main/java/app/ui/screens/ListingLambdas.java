package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.trips.ComposableLambdaBuilder;

public abstract class ListingLambdas {

    public static final ComposableLambda listingCardLambda;
    public static final ComposableLambda listingSheetLambda;
    public static final ComposableLambda listingDialogLambda;

    static {
        // Keys must stay unique across all composable lambdas. The second argument false creates
        // the instance untracked.
        listingCardLambda = ComposableLambdaKt.composableLambdaInstance(235531407, false, new ComposableLambdas(1));
        listingSheetLambda = ComposableLambdaKt.composableLambdaInstance(1779093880, false, new ComposableLambdas(2));
        listingDialogLambda = ComposableLambdaKt.composableLambdaInstance(-1380165273, false, new ComposableLambdaBuilder(29));
    }
}
