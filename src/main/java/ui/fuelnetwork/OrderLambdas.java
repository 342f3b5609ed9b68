/*
 * Shared ComposableLambda singletons for the order screens, each created once at class load under
 * its own fixed key with tracking disabled. The first wraps a ComposeFactoryLambdaB block, and the
 * rest wrap OrderArgsLambda blocks.
 */
package ui.fuelnetwork;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.screens.ComposeFactoryLambdaB;

public abstract class OrderLambdas {

    public static final ComposableLambda orderDetailsLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    1627563786, false, new ComposeFactoryLambdaB(29));
    /**
     * OrderArgsLambda arguments run from 0 to 4 here and continue from 5 to 8 in PaymentLambdas,
     * so no two fields across both classes share a block argument.
     */
    public static final ComposableLambda orderItemLambda =
            ComposableLambdaKt.composableLambdaInstance(539121687, false, new OrderArgsLambda(0));
    public static final ComposableLambda orderPriceLambda =
            ComposableLambdaKt.composableLambdaInstance(1976646165, false, new OrderArgsLambda(1));
    public static final ComposableLambda orderStatusLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    -1694118706, false, new OrderArgsLambda(2));
    public static final ComposableLambda orderActionsLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    -157626916, false, new OrderArgsLambda(3));
    public static final ComposableLambda orderFooterLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    -2128626110, false, new OrderArgsLambda(4));
}
