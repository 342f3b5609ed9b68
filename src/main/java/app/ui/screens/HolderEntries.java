package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.trips.ComposableLambdaBuilder;

/*
 * Entries of this package's lambda holders whose builders (ComposableLambdaBuilder,
 * ComposeFactoryLambdaB) exist nowhere: moved here from the holders, which are built, under the
 * holder's name plus "Entries". This file stays out of the build (README, left-out list).
 */
final class CountryLambdasEntries {
    public static final ComposableLambda countrySheetLambda;
    public static final ComposableLambda countryDialogLambda;

    static {
        countrySheetLambda = ComposableLambdaKt.composableLambdaInstance(-693648934, false, new ComposableLambdaBuilder(27));
        countryDialogLambda = ComposableLambdaKt.composableLambdaInstance(-32233525, false, new ComposableLambdaBuilder(28));
    }
}

final class ListingLambdasEntries {
    public static final ComposableLambda listingDialogLambda;

    static {
        listingDialogLambda = ComposableLambdaKt.composableLambdaInstance(-1380165273, false, new ComposableLambdaBuilder(29));
    }
}

final class RouteLambdasEntries {
    public static final ComposableLambda routeSheetLambda;

    static {
        routeSheetLambda = ComposableLambdaKt.composableLambdaInstance(-888886587, false, new ComposeFactoryLambdaB(0));
    }
}
