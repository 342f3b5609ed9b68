/*
 * Lets a customer sign with a finger and hands the signature to the caller as a bitmap. Drag
 * gestures on a Canvas build each stroke as a list of pixel offsets; finished strokes are kept in
 * a remembered state list and drawn as line segments between consecutive points. On Submit the
 * same strokes are drawn again onto a white ARGB_8888 bitmap sized to the pad. The caller owns the
 * upload: isUploading and errorMessage only affect the Submit button and the message text.
 */
@file:JvmName("SignaturePadScreen")

package app.ui.trips

import android.graphics.Bitmap
import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/**
 * Submit calls onSubmit only when at least one stroke has finished and the pad has been measured;
 * otherwise the press does nothing visible.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("Content")
fun SignaturePadScreen(
    isUploading: Boolean,
    errorMessage: String?,
    onSubmit: (Bitmap) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    // A snapshot state list, so adding or clearing strokes makes the Canvas draw again.
    val strokes = remember { mutableStateListOf<List<Offset>>() }
    // The stroke being drawn. Each drag event assigns a new list rather than changing the old one,
    // so Compose sees the change and redraws the line as the finger moves.
    var currentStroke by remember { mutableStateOf(emptyList<Offset>()) }
    // Pixel size of the pad from onSizeChanged. It stays IntSize.Zero until the first layout, and
    // Submit skips that case because createBitmap needs a positive width and height.
    var padSize by remember { mutableStateOf(IntSize.Zero) }
    // Cleared by both Clear and Submit; when it is non-null it replaces errorMessage in the
    // message text.
    var localError by remember { mutableStateOf<String?>(null) }
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = { Text("Signature") },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                }
            },
        )
        Column(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Ask the customer to sign below:",
                style = MaterialTheme.typography.bodyMedium
            )
            Box(
                modifier = Modifier.fillMaxWidth().height(280.dp).background(Color.White).border(1.dp, Color.Gray),
                contentAlignment = Alignment.TopStart,
            ) {
                // pointerInput is keyed on Unit, so the gesture detector is not restarted on
                // recomposition; its callbacks read and write the delegated state, so they always
                // use current values. A stroke moves into strokes only in onDragEnd.
                Canvas(
                    modifier = Modifier.fillMaxSize().onSizeChanged { padSize = it }.pointerInput(Unit) {
                        detectDragGestures(
                            onDragStart = { offset ->
                                currentStroke = listOf(offset)
                            },
                            onDragEnd = {
                                strokes.add(currentStroke)
                                currentStroke = emptyList()
                            },
                            onDrag = { change, _ ->
                                change.consume()
                                currentStroke = currentStroke + change.position
                            },
                        )
                    }
                ) {
                    (strokes + listOf(currentStroke)).forEach { stroke ->
                        stroke.zipWithNext { start, end ->
                            drawLine(
                                color = Color.Black,
                                start = start,
                                end = end,
                                strokeWidth = 3.dp.toPx(),
                                cap = StrokeCap.Round
                            )
                        }
                    }
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Clears both finished strokes and the stroke in progress, so the pad and the
                // bitmap start from blank.
                OutlinedButton(
                    onClick = {
                        strokes.clear()
                        currentStroke = emptyList()
                        localError = null
                    },
                    modifier = Modifier.weight(1f),
                ) {
                    Text("Clear")
                }
                Button(
                    onClick = {
                        localError = null
                        if (strokes.isNotEmpty() && padSize != IntSize.Zero) {
                            // Render the strokes onto a white bitmap of the pad's size
                            val bitmap = Bitmap.createBitmap(padSize.width, padSize.height, Bitmap.Config.ARGB_8888)
                            val bitmapCanvas = android.graphics.Canvas(bitmap)
                            bitmapCanvas.drawColor(android.graphics.Color.WHITE)
                            // The bitmap uses the same pixel coordinates as the pointer positions.
                            // The stroke width repeats the on-screen 3.dp in pixels: at density
                            // 2.0 that is 6 px.
                            val paint = Paint().apply {
                                color = android.graphics.Color.BLACK
                                strokeWidth = 3f * context.resources.displayMetrics.density
                                strokeCap = Paint.Cap.ROUND
                                isAntiAlias = true
                            }
                            // Only finished strokes are drawn, so a stroke still being dragged is
                            // left out of the bitmap.
                            strokes.forEach { stroke ->
                                stroke.zipWithNext { start, end ->
                                    bitmapCanvas.drawLine(start.x, start.y, end.x, end.y, paint)
                                }
                            }
                            // A new bitmap is created on every successful press and handed to the
                            // caller.
                            onSubmit(bitmap)
                        }
                    },
                    modifier = Modifier.weight(1f),
                    enabled = !isUploading,
                ) {
                    // Submit is disabled while uploading, which blocks repeated submits until the
                    // caller sets isUploading back to false.
                    Text(if (isUploading) "Uploading…" else "Submit")
                }
            }
            // A blank message from either source is treated as no message, so no error text is
            // shown.
            val message: String? = localError ?: errorMessage
            if (!message.isNullOrBlank()) {
                Text(
                    text = message,
                    color = MaterialTheme.colorScheme.error
                )
            }
            // Keeps the note below apart from the buttons or the error text.
            Spacer(Modifier.height(8.dp))
            Text(
                text = "The signature will be uploaded as proof of delivery.",
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
