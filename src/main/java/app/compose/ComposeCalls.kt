@file:JvmName("ComposeCalls")

package app.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp as ComposeDp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.graphics.Color as ComposeColor

// The decompiled Java calls Compose functions by their mangled JVM names (Text--4IGK_g and the
// like), which Java cannot spell. These classes carry the same names with '_' for '-' and hand
// on to the real functions; a Java file imports them in place of the library class of that name.
// Each composable keeps the library's parameters and defaults, so the caller's changed and
// default flags mean what they meant.

/** material3's TextKt: Text(String, ...) as `Text__4IGK_g`. */
object TextKt {
    @JvmStatic
    @JvmName("Text__4IGK_g")
    @Composable
    fun text(
        text: String,
        modifier: Modifier = Modifier,
        color: ComposeColor = ComposeColor.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontStyle: FontStyle? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle = LocalTextStyle.current,
    ) = androidx.compose.material3.Text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
    )
}

/** material3's ProgressIndicatorKt: the indeterminate CircularProgressIndicator as `_LxG7B9w`. */
object ProgressIndicatorKt {
    @JvmStatic
    @JvmName("CircularProgressIndicator_LxG7B9w")
    @Composable
    fun circularProgressIndicator(
        modifier: Modifier = Modifier,
        color: ComposeColor = ProgressIndicatorDefaults.circularColor,
        strokeWidth: ComposeDp = ProgressIndicatorDefaults.CircularStrokeWidth,
        trackColor: ComposeColor = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
        strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
    ) = androidx.compose.material3.CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)
}

/** material3's IconKt: Icon(ImageVector, ...) as `Icon_ww6aTOc_3`. */
object IconKt {
    @JvmStatic
    @JvmName("Icon_ww6aTOc_3")
    @Composable
    fun icon(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: ComposeColor = LocalContentColor.current,
    ) = androidx.compose.material3.Icon(imageVector, contentDescription, modifier, tint)
}

/** foundation-layout's SizeKt: size, width and height in dp. */
object SizeKt {
    @JvmStatic
    @JvmName("size_3ABfNKs")
    fun size(modifier: Modifier, size: ComposeDp): Modifier = modifier.size(size)

    @JvmStatic
    @JvmName("width_3ABfNKs")
    fun width(modifier: Modifier, width: ComposeDp): Modifier = modifier.width(width)

    @JvmStatic
    @JvmName("height_3ABfNKs")
    fun height(modifier: Modifier, height: ComposeDp): Modifier = modifier.height(height)
}

/** ui-unit's Dp: `Dp.constructor_impl(16)` is 16.dp, a plain float on the JVM. */
object Dp {
    @JvmStatic
    @JvmName("constructor_impl")
    fun of(value: Float): ComposeDp = ComposeDp(value)
}

/** ui-graphics' Color: `Color.Companion.getWhite_0d7_KjU()`, white as the packed long. */
class Color private constructor() {
    companion object {
        @JvmName("getWhite_0d7_KjU")
        fun white(): ComposeColor = ComposeColor.White
    }
}
