/*
 * Holds one shared ComposableLambda, built at class load with tracking off, around an ArgsLambda
 * with argument 2; WalletLambdas uses 0 and 1.
 */
package ui.fuelnetwork;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ReceiptLambdas {

    public static final ComposableLambda receiptRowLambda =
            ComposableLambdaKt.composableLambdaInstance(-1537760637, false, new ArgsLambda(2));
}
