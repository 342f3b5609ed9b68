package app.ui.compose

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Material3's Icon for an ImageVector under the name the decompiled Java calls it by (`Icon_ww6aTOc_3`
 * for Kotlin's mangled `Icon-ww6aTOc`, which Java cannot spell).
 */
@Composable
@JvmName("Icon_ww6aTOc_3")
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current
) = androidx.compose.material3.Icon(imageVector, contentDescription, modifier, tint)
