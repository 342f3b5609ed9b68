/*
 * Two shared ComposableLambda instances for the wallet parts, each built once at class load with
 * tracking off around an ArgsLambda with argument 0 or 1.
 */
package ui.fuelnetwork;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WalletLambdas {

    public static final ComposableLambda walletCardLambda =
            ComposableLambdaKt.composableLambdaInstance(1243976449, false, new ArgsLambda(0));
    public static final ComposableLambda walletListLambda =
            ComposableLambdaKt.composableLambdaInstance(1203702250, false, new ArgsLambda(1));
}
