/*
 * Holds five composable lambdas created once, at class initialisation. Two wrap a
 * ComposableLambdaBuilder and three a ComposableLambdaFactory, each built with a different int.
 * All pass false for tracked, and readers share the one instance per field.
 */
package app.ui.trips;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TripLambdas {
    public static final ComposableLambda tripHeaderLambda = ComposableLambdaKt.composableLambdaInstance(-132779058, false, new ComposableLambdaBuilder(14));
    public static final ComposableLambda tripListLambda = ComposableLambdaKt.composableLambdaInstance(1382312404, false, new ComposableLambdaFactory(4));
    public static final ComposableLambda tripDetailLambda = ComposableLambdaKt.composableLambdaInstance(-982424043, false, new ComposableLambdaFactory(5));
    public static final ComposableLambda tripStatusLambda = ComposableLambdaKt.composableLambdaInstance(947806806, false, new ComposableLambdaFactory(6));
    public static final ComposableLambda tripFooterLambda = ComposableLambdaKt.composableLambdaInstance(-1444183619, false, new ComposableLambdaBuilder(15));
}
