package app.ui.nav

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.ui.trips.DocumentUploadJob
import app.ui.trips.TripViewModel
import kotlinx.coroutines.launch

/**
 * The upload-document route's submit (ScreenContentLambda kind 1): uploads the file as the chosen
 * type with the note, then goes back to the trip.
 */
class DocumentSubmitLambda(
    private val viewModel: TripViewModel,
    private val context: Context,
    private val tripId: Long?,
    private val nav: NavController,
) : (Uri, String, String) -> Unit {
    override fun invoke(uri: Uri, type: String, note: String) {
        viewModel.viewModelScope.launch(block = DocumentUploadJob(viewModel, context, tripId!!, type, uri, note) { nav.popBackStack() })
    }
}
