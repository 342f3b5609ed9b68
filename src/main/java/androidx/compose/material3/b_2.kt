package androidx.compose.material3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The shrinker's outline of the gap between a button's icon and its label (ui.SignatureSwitch):
 * `q(n, modifier)` is a Spacer [width] dp wide.
 */
object b_2 {
    @JvmStatic
    @Composable
    fun q(width: Int, modifier: Modifier) {
        Spacer(modifier.width(width.dp))
    }
}
