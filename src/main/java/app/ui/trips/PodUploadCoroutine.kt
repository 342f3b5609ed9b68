/*
 * Uploads a proof-of-delivery photo for a trip as a suspend block run in a scope, and reports
 * progress through the view model's UI state. On success it stores the returned POD, reloads the
 * trip and then calls the caller's callback. On failure it hands the error to the view model.
 */
package app.ui.trips

import android.content.Context
import android.net.Uri
import com.ralvevio.driverapp.domain.model.GpsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class PodUploadCoroutine(
    private val viewModel: TripViewModel,
    private val context: Context,
    private val tripId: Long,
    private val reference: String,
    private val photoUri: Uri,
    private val description: String?,
    private val location: GpsData?,
    private val onSuccess: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Clears the previous result and error first, so while submitting the UI shows only this
        // attempt.
        viewModel.mutableUiState.update { it.copy(isSubmitting = true, lastPodResult = null, error = null) }
        val result = viewModel.repository.uploadPod(context, tripId, reference, photoUri, description, location)
        // The trip reload and the callback run only after the success state is written.
        result.fold(
            onSuccess = { pod ->
                viewModel.mutableUiState.update { it.copy(isSubmitting = false, lastPodResult = pod, message = "POD uploaded.") }
                viewModel.loadTrip(tripId)
                onSuccess()
            },
            onFailure = { throwable ->
                viewModel.handleError(throwable, StateResetAction(viewModel, 9))
            }
        )
    }
}
