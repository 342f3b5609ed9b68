package ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Spacers {
    /** A gap of [height] dp between the fields of a form. */
    @Composable
    fun verticalSpacer(height: Float, modifier: Modifier) {
        Spacer(modifier.height(height.dp))
    }
}
