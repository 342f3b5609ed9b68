/*
 * Four shared ComposableLambda instances for the payment parts, built at class load with tracking
 * off. Each wraps an OrderArgsLambda whose argument, 5 to 8, follows on from the 0 to 4 used in
 * OrderLambdas.
 */
package ui.fuelnetwork;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PaymentLambdas {

    public static final ComposableLambda paymentLambda =
            ComposableLambdaKt.composableLambdaInstance(764090916, false, new OrderArgsLambda(5));
    public static final ComposableLambda paymentMethodLambda =
            ComposableLambdaKt.composableLambdaInstance(386392182, false, new OrderArgsLambda(6));
    public static final ComposableLambda paymentSummaryLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    124402436, false, new OrderArgsLambda(7));
    public static final ComposableLambda paymentFooterLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    -391687446, false, new OrderArgsLambda(8));
}
