package app.ui.nav

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.ui.trips.TripViewModel
import com.ralvevio.driverapp.domain.model.GpsData
import com.ralvevio.driverapp.domain.model.TripDocumentType

/**
 * The POD screen's upload (PodUploadRoute kind 0): sends the file as the chosen type with the
 * comment and the latest GPS fix. The screen stays to show the result; navController is not used.
 */
class PodUploadSubmitAction(
    private val viewModel: TripViewModel,
    private val context: Context,
    private val tripId: Long,
    private val gps: MutableState<GpsData?>,
    @Suppress("unused") private val navController: NavHostController,
) : (Uri, TripDocumentType, String) -> Unit {
    override fun invoke(uri: Uri, type: TripDocumentType, comment: String) {
        viewModel.uploadPod(context, tripId, type.code, uri, comment, gps.value) {}
    }
}
