/*
 * Creates four composable lambdas once, at class initialisation. Each wraps a
 * ComposableLambdaFactory built with its own int, and readers of a field share one instance.
 * Passing false for tracked means none of them is tracked.
 */
package app.ui.trips;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ListingLambdas {
    public static final ComposableLambda listingHeaderLambda = ComposableLambdaKt.composableLambdaInstance(-2117831080, false, new ComposableLambdaFactory(14));
    public static final ComposableLambda listingItemLambda = ComposableLambdaKt.composableLambdaInstance(1014849817, false, new ComposableLambdaFactory(15));
    public static final ComposableLambda listingFooterLambda = ComposableLambdaKt.composableLambdaInstance(736305986, false, new ComposableLambdaFactory(16));
    public static final ComposableLambda listingEmptyLambda = ComposableLambdaKt.composableLambdaInstance(1512399916, false, new ComposableLambdaFactory(17));
}
