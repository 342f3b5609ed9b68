package trips

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.trips.UploadDocumentScreen
import com.ralvevio.driverapp.domain.model.TripDocumentType

/** The upload-document route's screen under the names ScreenContentLambda kind 1 gives it. */
@Composable
fun UploadDocumentContent(
    isSubmitting: Boolean,
    documentTypes: List<TripDocumentType>,
    statusMessage: String?,
    onSubmit: (Uri, String, String) -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier,
) = UploadDocumentScreen(isSubmitting, documentTypes, statusMessage, onSubmit, onCancel, modifier)
