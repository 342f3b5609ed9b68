package app.ui.ops

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Sends the incident report (at most five images) and ends the submitting state with its outcome.
 * The continuation argument is the one its callers pass (null) and is not used.
 */
class SubmitReportCoroutine(
    private val viewModel: OrderHistoryViewModel,
    private val context: Context,
    private val incidentType: String,
    private val latitude: Double?,
    private val longitude: Double?,
    private val description: String?,
    private val attachments: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.submitIncidentReport(
            context, incidentType, latitude, longitude, description, attachments.filterIsInstance<Uri>(),
        )
        viewModel.uiStateFlow.update {
            it.copy(
                incidentSubmitting = false,
                incidentSuccess = result.isSuccess,
                incidentError = result.exceptionOrNull()?.let { e -> e.message ?: "Failed to submit report" },
            )
        }
    }
}
