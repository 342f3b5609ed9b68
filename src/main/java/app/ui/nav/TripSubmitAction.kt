package app.ui.nav

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.ui.trips.DocumentUploadJob
import app.ui.trips.TripViewModel
import com.ralvevio.driverapp.domain.model.GpsData
import java.io.File
import kotlinx.coroutines.launch

/**
 * The signature pad's "Save & Upload" (PodUploadRoute kind 1): writes the drawing to a PNG in the
 * cache and uploads it as the trip's "customer_signature" document, then goes back.
 */
class TripSubmitAction(
    private val viewModel: TripViewModel,
    private val context: Context,
    private val tripId: Long,
    @Suppress("unused") private val gps: MutableState<GpsData?>,
    private val navController: NavHostController,
    @Suppress("unused") private val kind: Int,
) : (Bitmap) -> Unit {
    override fun invoke(signature: Bitmap) {
        val file = File(context.cacheDir, "signature_$tripId.png")
        file.outputStream().use { signature.compress(Bitmap.CompressFormat.PNG, 100, it) }
        viewModel.viewModelScope.launch(
            block = DocumentUploadJob(viewModel, context, tripId, "customer_signature", Uri.fromFile(file), "") { navController.popBackStack() },
        )
    }
}
