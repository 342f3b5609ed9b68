package app.ui.compose

import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.Dp as ComposeDp

/** ui-unit's Dp for the decompiled Java: `Dp.constructor_impl(16)` is 16.dp, a plain float on the JVM. */
object Dp {
    @JvmStatic
    @JvmName("constructor_impl")
    fun of(value: Float): ComposeDp = ComposeDp(value)
}

/** ui-graphics' Color for the decompiled Java: `Color.Companion.getWhite_0d7_KjU()`, white as the packed long. */
class Color private constructor() {
    companion object {
        @JvmName("getWhite_0d7_KjU")
        fun white(): ComposeColor = ComposeColor.White
    }
}
