package app.ui.compose

import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

/**
 * Material3's indeterminate CircularProgressIndicator under the name the decompiled Java calls it
 * by (`CircularProgressIndicator_LxG7B9w` for Kotlin's mangled `CircularProgressIndicator-LxG7B9w`).
 * Same parameters, defaults and behaviour.
 */
@Composable
@JvmName("CircularProgressIndicator_LxG7B9w")
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap
) = androidx.compose.material3.CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)
