package ui.fuelnetwork;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.screens.ComposableLambdas;
import app.ui.screens.ComposeFactoryLambdaB;

/**
 * Static composable lambdas, each created once when the class loads. Every key passed to
 * composableLambdaInstance must stay unique and unchanged, because Compose uses it as the group
 * key for that lambda.
 */
public abstract class FuelNetworkLambdas {

    /**
     * Tracked is false: these are static finals that are never reassigned.
     */
    public static final ComposableLambda fuelOrderHeaderLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    1453532192, false, new ComposeFactoryLambdaB(24));
    public static final ComposableLambda walletTitleLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    -1295001957, false, new ComposableLambdas(28));
    public static final ComposableLambda walletDetailLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    2057754962, false, new ComposableLambdas(29));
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
