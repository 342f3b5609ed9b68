package ui.fuelnetwork;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.screens.ComposeFactoryLambdaB;

/*
 * Entries of this package's lambda holders whose builders (ComposeFactoryLambdaB) exist nowhere:
 * moved here from the holders, which are built, under the holder's name plus "Entries". This
 * file stays out of the build (README, left-out list).
 */
final class FuelNetworkLambdasEntries {
    public static final ComposableLambda fuelOrderHeaderLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    1453532192, false, new ComposeFactoryLambdaB(24));
    public static final ComposableLambda receiptLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    473781928, false, new ComposeFactoryLambdaB(25));
    public static final ComposableLambda emptyStateLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    -4181271, false, new ComposeFactoryLambdaB(26));
    public static final ComposableLambda orderSummaryLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    -482144470, false, new ComposeFactoryLambdaB(27));
    public static final ComposableLambda errorLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    -64847065, false, new ComposeFactoryLambdaB(28));
}
