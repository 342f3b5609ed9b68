/*
 * Renders one listing's detail page in one of three states: a centered spinner while loading, an
 * error icon with a message when there are no details, or a lazy list whose body is built by
 * ListingDetailsContent. The screen holds the preview-dialog flag and the selected image index as
 * remembered state. It hands both holders to that body, which can read and change them. The main
 * image path is normalized to a full URL and passed along as a list.
 */
package ui.discovery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.ralvevio.driverapp.domain.model.ListingDetails

/**
 * loadingColor and selectedImageBorderColor hold the same value, as do dividerColor and
 * imageBorderColor.
 */
val loadingColor = Color(0xFF22C55E)
val lightGreenColor = Color(0xFFDCFCE7)
val blueColor = Color(0xFF3B82F6)
val lightBlueColor = Color(0xFFDBEAFE)
val amberColor = Color(0xFFFBBF24)
val lightAmberColor = Color(0xFFFEF3C7)
val darkTextColor = Color(0xFF0F172A)
val iconColor = Color(0xFF6B7280)
val dividerColor = Color(0xFFE5E7EB)
val backgroundColor = Color(0xFFF9FAFB)
val selectedImageBorderColor = Color(0xFF22C55E)
val imageBorderColor = Color(0xFFE5E7EB)

/**
 * Main screen composable for displaying listing details.
 *
 * @param isLoading Loading state
 * @param details Listing details to display
 * @param error Error message shown when no details are available
 * @param onBack Callback for back navigation
 * @param onAction Callback for actions
 * @param modifier Compose modifier
 */
@Composable
fun ListingDetailScreen(
    isLoading: Boolean,
    details: ListingDetails?,
    error: String?,
    onBack: (Long) -> Unit,
    onAction: (Long, String, Double, String) -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    // These holders survive recomposition and are passed as objects, so writes made inside the
    // list body show up on the next build. The index starts at 0, the first image.
    val showPreviewDialog = remember { mutableStateOf(false) }
    val selectedImageIndex = remember { mutableStateOf(0) }

    // Build image features list
    val featureData = remember(details) {
        // Holds at most one URL. It is empty when details, its main image path, or the resolved
        // path is null or blank, and it is recomputed only when details changes.
        listOfNotNull(details?.mainImageUrl?.resolveImageUrl())
    }

    when {
        // Loading is checked first, so the spinner shows even when details or an error are also
        // present.
        isLoading -> {
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = loadingColor)
            }
        }

        // Reached only when not loading; a null error falls back to the fixed text.
        details == null -> {
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(
                        imageVector = Icons.Default.Error,
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        tint = iconColor
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = error ?: "Service not available",
                        color = iconColor
                    )
                }
            }
        }

        else -> {
            LazyColumn(
                modifier = modifier
                    .fillMaxSize()
                    .background(backgroundColor),
                content = remember(featureData, context, details, onAction, onBack) {
                    ListingDetailsContent(
                        featureData,
                        details,
                        context,
                        selectedImageIndex,
                        onAction,
                        showPreviewDialog,
                        onBack
                    )
                }
            )
        }
    }
}

/** Resolves absolute, protocol-relative and site-relative image paths to a full URL; blank paths give null. */
private fun String.resolveImageUrl(): String? {
    val trimmed = trim()
    if (trimmed.isBlank()) return null
    if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) return trimmed
    if (trimmed.startsWith("//")) return "https:$trimmed"
    // Relative paths are joined to the fixed base with exactly one slash between them: " img/a.png
    // " and "/img/a.png" both end as the base followed by "/img/a.png".
    return "https://listings.example/".trim().trimEnd('/') + "/" + trimmed.trimStart('/')
}
