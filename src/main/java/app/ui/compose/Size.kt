package app.ui.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// foundation-layout's size, width and height in dp under the names the decompiled Java calls them
// by (`size_3ABfNKs` for Kotlin's mangled `size-3ABfNKs`, and so on).

@JvmName("size_3ABfNKs")
fun size(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

@JvmName("width_3ABfNKs")
fun width(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

@JvmName("height_3ABfNKs")
fun height(modifier: Modifier, height: Dp): Modifier = modifier.height(height)
