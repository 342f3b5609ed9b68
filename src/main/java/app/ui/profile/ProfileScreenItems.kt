package app.ui.profile

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.ui.nav.ActivityLauncher
import com.ralvevio.driverapp.domain.model.DriverProfile

// Profile header item, showing the picked photo if there is one
fun LazyListScope.ProfileHeaderItem(
    profile: DriverProfile,
    isUploadingPhoto: Boolean,
    photoLauncher: ActivityLauncher,
    pickedPhotoUri: MutableState<Uri?>
) {
    item {
        // Reading pickedPhotoUri.value here ties this header's recomposition to the picked photo.
        // Tapping relaunches the picker.
        ProfileHeader(profile, pickedPhotoUri.value, isUploadingPhoto, { photoLauncher.launch() })
    }
}
