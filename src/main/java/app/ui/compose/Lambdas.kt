package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Draws one of the decompiled holders' composable lambdas (ListingLambdas, ComposableLambdaSetA,
 * ...) in Kotlin composable content, as the Java callers do: with the composer and no changed bits.
 */
@Composable
fun ComposableLambda.Content() {
    invoke(currentComposer, 0)
}
