/*
 * Adapts the location icon button to the plain (Composer, Int) function form: invoke builds the
 * button as a composable lambda and runs it with the composer and change flags it was given.
 */
package trip

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** A route field's trailing icon: fills the field from the current location through [onClick]. */
class TrailingIconContent(@Suppress("UNUSED_PARAMETER") kind: Int, private val onClick: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Casting to ComposableLambda lets the button run directly with the caller's composer and
        // changed flags; kind is ignored, so only onClick differs between instances.
        val content: @Composable () -> Unit = {
            IconButton(onClick = onClick) { Icon(Icons.Filled.MyLocation, contentDescription = "Use current location") }
        }
        (content as ComposableLambda).invoke(composer, changed)
    }
}
