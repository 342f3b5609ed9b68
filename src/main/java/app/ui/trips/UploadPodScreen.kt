/*
 * Shows a screen where the driver picks a document type, enters a document number, chooses a file
 * and submits it as proof of delivery. The offered types are filtered from documents, and the
 * driver's choices live in remembered local state. The file picker writes fileUri and fileName,
 * and the Upload button checks that state before handing the uri, type and number to onUpload. The
 * outcome comes back only through the podResult, message and isUploading parameters, which drive
 * the flag card, the status text and the button's enabled state.
 */
package app.ui.trips

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.driver.ui.DriverInputFieldColors.driverOutlinedFieldColors
import com.ralvevio.driverapp.domain.model.PodUploadResult
import com.ralvevio.driverapp.domain.model.TripDocumentType

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("uploadPodScreen")
fun UploadPodScreen(
    isUploading: Boolean,
    documents: List<TripDocumentType>,
    podResult: PodUploadResult?,
    message: String?,
    onUpload: (Uri, TripDocumentType, String) -> Unit,
    onClose: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier) {
    // Prefer POD/delivery types; otherwise anything but signatures; otherwise every type.
    val podTypes =
        documents.filter { it.code.contains("pod", true) || it.code.contains("delivery", true) }
            .ifEmpty { documents.filter { it.code != "customer_signature" }.ifEmpty { documents } }
    // The selection resets to the first offered type only when podTypes changes by equality. For
    // codes pod_photo, customer_signature and invoice, only pod_photo is offered. For
    // customer_signature and invoice, only invoice is offered. For customer_signature alone, it is
    // still offered. If documents is empty, selected is null.
    var selected by remember(podTypes) { mutableStateOf(podTypes.firstOrNull()) }
    var fileUri by remember { mutableStateOf<Uri?>(null) }
    var fileName by remember { mutableStateOf("") }
    var documentNumber by remember { mutableStateOf("") }
    var showPicker by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    // GetContent hands back null when the picker is cancelled, so a cancel clears any earlier
    // file, and fileName becomes empty.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        fileUri = uri
        fileName = uri?.lastPathSegment ?: ""
    }

    Column(modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
        TopAppBar(
            title = { Text("Upload POD") },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                }
            })
        Column(
            Modifier.padding(16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // The card appears only for a result with isGeoFlagged set; a null podResult shows
            // nothing here.
            podResult?.let { result ->
                if (result.isGeoFlagged) Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)) {
                    Text(
                        "This POD was flagged for a location check.",
                        modifier = Modifier.padding(12.dp),
                        color = MaterialTheme.colorScheme.onErrorContainer)
                }
            }
            // Tapping the anchor toggles the menu, so a second tap closes it.
            ExposedDropdownMenuBox(showPicker, { showPicker = !showPicker }) {
                // The field is read-only and its onValueChange does nothing, so the type can only
                // change through the menu items.
                OutlinedTextField(
                    value = selected?.code ?: "",
                    onValueChange = {},
                    readOnly = true,
                    modifier = Modifier.menuAnchor().fillMaxWidth(),
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = showPicker) })
                // Choosing an item both stores the type and closes the menu.
                ExposedDropdownMenu(expanded = showPicker, onDismissRequest = { showPicker = false }) {
                    podTypes.forEach { type ->
                        DropdownMenuItem(text = { Text(type.code) }, onClick = { selected = type; showPicker = false })
                    }
                }
            }
            // The number is free text and is passed to onUpload as typed, empty included.
            OutlinedTextField(documentNumber, { documentNumber = it }, Modifier.fillMaxWidth(), label = { Text("Document number") }, colors = driverOutlinedFieldColors())
            OutlinedButton(
                onClick = { launcher.launch("*/*") },
                Modifier.fillMaxWidth()) { Text(if (fileName.isBlank()) "Choose file" else "Change file") }
            // Below, the local validation error takes precedence over the caller's message, and a
            // blank text shows nothing.
            if (fileName.isNotBlank()) Text("Selected: $fileName", color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.bodySmall)
            (error ?: message)?.takeIf { it.isNotBlank() }?.let { text -> Text(text, color = MaterialTheme.colorScheme.error) }
            // The button is disabled while isUploading is true, which blocks repeat submissions
            // during an upload.
            Button(
                onClick = {
                    val uri = fileUri
                    val type = selected
                    if (uri == null || type == null) {
                        error = "Choose a document type and a file first."
                    } else {
                        // Clearing error lets the caller's message show again once an upload is
                        // sent.
                        error = null
                        onUpload(uri, type, documentNumber)
                    }
                },
                Modifier.fillMaxWidth(),
                enabled = !isUploading) { Text(if (isUploading) "Uploading…" else "Upload") }
            HorizontalDivider()
            // Close calls onClose, a separate callback from the back arrow's onBack.
            OutlinedButton(onClose, Modifier.fillMaxWidth()) { Text("Close") }
        }
    }
}
