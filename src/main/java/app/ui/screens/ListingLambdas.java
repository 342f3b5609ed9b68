/*
 * Creates, once at class load, two untracked composable lambdas under fixed keys:
 * listingCardLambda runs ComposableLambdas case 1 and listingSheetLambda runs case 2.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ListingLambdas {

    public static final ComposableLambda listingCardLambda;
    public static final ComposableLambda listingSheetLambda;

    static {
        listingCardLambda = ComposableLambdaKt.composableLambdaInstance(235531407, false, new ComposableLambdas(1));
        listingSheetLambda = ComposableLambdaKt.composableLambdaInstance(1779093880, false, new ComposableLambdas(2));
    }
}
