/*
 * Draws a full-screen dimmed layer with a white rounded card centred on it, holding a spinner and
 * a caption. Callers supply only an optional modifier and a message, which defaults to a loading
 * text.
 */
package app.driver.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The caller's modifier comes first in the chain, so fillMaxSize and the scrim are appended after
 * any size or padding the caller sets.
 */
@Composable
internal fun AppLoadingOverlay(
    modifier: Modifier = Modifier,
    message: String = "Loading...",
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.25f)), // light overlay (tap allowed)
        contentAlignment = Alignment.Center
    ) {
        // The card wraps its content, so its size is the spinner and caption plus 20dp of
        // horizontal and 16dp of vertical padding. The background is applied before the padding so
        // the white fill covers the padded area.
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(14.dp))
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // No progress value is passed, so the spinner is indeterminate and animates
            // continuously.
            CircularProgressIndicator(
                strokeWidth = 3.dp,
                color = OrisonOrange
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The caption uses the same color value as the spinner.
            Text(
                text = message,
                color = OrisonOrange,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
