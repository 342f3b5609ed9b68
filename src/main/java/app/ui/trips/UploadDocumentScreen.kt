/*
 * Draws a form where the user picks a trip document type, an optional reference and a file, then
 * passes all three to onUpload. The type choices, the chosen file and its display name, the
 * reference text, the menu-open flag and a local validation error live in remembered Compose
 * state. The file comes from the system content picker through an activity result launcher. Checks
 * run only when Upload is pressed: a missing type or a missing file sets the local error and
 * onUpload is not called. The caller's busy flag disables the button and swaps its label for a
 * spinner.
 */
@file:JvmName("UploadDocumentScreen")

package app.ui.trips

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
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
import com.ralvevio.driverapp.domain.model.TripDocumentType
import app.driver.ui.DriverInputFieldColors.driverInputColors

/**
 * onUpload receives the chosen file's Uri, the selected type's code and the reference text exactly
 * as typed, which may be empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("UploadDocumentContent")
fun UploadDocumentScreen(
    busy: Boolean,
    documentTypes: List<TripDocumentType>,
    message: String?,
    onUpload: (Uri, String, String) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier,
) {
    // Proof-of-delivery and customer signature types are left out unless nothing else remains.
    val uploadableTypes = documentTypes.filterNot { it.code.contains("pod", ignoreCase = true) || it.code == "customer_signature" }
    // For example, types pod_photo, invoice and customer_signature leave only invoice. If the list
    // holds only pod_photo and customer_signature, both are offered. The "pod" test matches any
    // case anywhere in the code, while the signature code must match exactly.
    val choices = uploadableTypes.ifEmpty { documentTypes }
    // Keyed on choices, so when a different list arrives the selection resets to its first entry,
    // or to null when the list is empty.
    var selectedType by remember(choices) { mutableStateOf(choices.firstOrNull()) }
    var selectedUri by remember { mutableStateOf<Uri?>(null) }
    var selectedName by remember { mutableStateOf("") }
    var packageNumber by remember { mutableStateOf("") }
    var typeExpanded by remember { mutableStateOf(false) }
    var localError by remember { mutableStateOf<String?>(null) }
    // If the picker is cancelled it reports a null uri, which clears both the chosen file and its
    // name.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        selectedUri = uri
        // The display name is the URI's last path segment, or empty when it has none.
        selectedName = uri?.lastPathSegment.orEmpty()
    }

    Column(modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text("Upload document") },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                }
            },
        )
        Column(
            Modifier.padding(16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            ExposedDropdownMenuBox(
                expanded = typeExpanded,
                onExpandedChange = { typeExpanded = it },
            ) {
                // The field only displays the chosen label and ignores typing. menuAnchor
                // positions the dropdown against it.
                OutlinedTextField(
                    value = selectedType?.label.orEmpty(),
                    onValueChange = {},
                    readOnly = true,
                    label = { Text("Document type") },
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = typeExpanded) },
                    modifier = Modifier.menuAnchor().fillMaxWidth(),
                    colors = driverInputColors(),
                )
                // Picking an entry stores it and closes the menu in the same click.
                DropdownMenu(expanded = typeExpanded, onDismissRequest = { typeExpanded = false }) {
                    choices.forEach { option ->
                        DropdownMenuItem(text = { Text(option.label) }, onClick = { selectedType = option; typeExpanded = false })
                    }
                }
            }
            OutlinedTextField(
                value = packageNumber,
                onValueChange = { packageNumber = it },
                label = { Text("Group / receipt / stop reference (optional)") },
                modifier = Modifier.fillMaxWidth(),
                colors = driverInputColors(),
            )
            OutlinedButton(onClick = { launcher.launch("*/*") }, modifier = Modifier.fillMaxWidth()) {
                Text(if (selectedName.isBlank()) "Choose file" else "Change file")
            }
            if (selectedName.isNotBlank()) {
                Text("Selected: $selectedName", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.outline)
            }
            (localError ?: message)?.takeIf { it.isNotBlank() }?.let {
                // A local validation error takes the place of the caller's message, and blank text
                // is not shown.
                Text(it, color = MaterialTheme.colorScheme.error)
            }
            // The local error is cleared first, so a press that passes the checks removes any
            // earlier warning. Type is checked before file, so if both are missing only the type
            // error appears.
            Button(
                onClick = {
                    localError = null
                    val type = selectedType
                    val uri = selectedUri
                    when {
                        type == null -> localError = "Select document type before uploading."
                        uri == null -> localError = "Select a file before uploading."
                        else -> onUpload(uri, type.code, packageNumber)
                    }
                },
                enabled = !busy,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Switches between the label and a spinner as busy changes. Presses are already
                // blocked by enabled while busy is true.
                AnimatedContent(busy, label = "docUploadBusy") { uploading ->
                    if (uploading) {
                        CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                    } else {
                        Text("Upload")
                    }
                }
            }
        }
    }
}
