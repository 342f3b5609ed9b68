/*
 * Holds two shared ComposableLambda instances, built once at class load. Each wraps a
 * ComposableLambdas block with its own constructor argument under a fixed key, with tracking
 * turned off by the false argument.
 */
package ui.fuelnetwork;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.screens.ComposableLambdas;

public abstract class FuelNetworkLambdas {

    public static final ComposableLambda walletTitleLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    -1295001957, false, new ComposableLambdas(28));
    public static final ComposableLambda walletDetailLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    2057754962, false, new ComposableLambdas(29));
}
