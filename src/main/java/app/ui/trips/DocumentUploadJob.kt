/*
 * Runs one trip-document upload as a suspend function of a CoroutineScope. It flags the UI state
 * as submitting and uploads through the repository. On success it posts a message, reloads the
 * trip by load and calls onUploaded.
 */
package app.ui.trips

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class DocumentUploadJob(
    val viewModel: TripViewModel,
    val context: Context,
    val load: Long,
    val documentType: String,
    val documentUri: Uri,
    val documentCategory: String,
    val onUploaded: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableUiState.update { it.copy(isSubmitting = true, error = null) }
        val result = viewModel.repository.uploadTripDocument(context, load, documentType, documentUri, documentCategory)
        val error = result.exceptionOrNull()
        if (error == null) {
            viewModel.mutableUiState.update { it.copy(isSubmitting = false, message = "Document uploaded.") }
            viewModel.loadTrip(load)
            onUploaded()
        } else {
            // Failure resets only isSubmitting, in the block given to handleError, and onUploaded
            // is not called.
            viewModel.handleError(error) { viewModel.mutableUiState.update { it.copy(isSubmitting = false) } }
        }
    }
}
