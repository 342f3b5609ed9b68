package app.ui.compose

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Material3's ButtonDefaults.buttonColors under the name the decompiled Java calls it by
 * (`buttonColors_ro_MJ88` for Kotlin's mangled `buttonColors-ro_MJ88`). Same parameters, defaults
 * and behaviour.
 */
object ButtonDefaults {
    @Composable
    @JvmName("buttonColors_ro_MJ88")
    fun buttonColors(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified
    ): ButtonColors = androidx.compose.material3.ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
}
