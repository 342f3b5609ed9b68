/*
 * Collects an incident report in local Compose state and hands it up through callbacks; the caller
 * does the submitting, so isSubmitting, isSuccess and errorMessage come back in as parameters. The
 * picker and the text fields update the type, description and image URIs held in remember state.
 * The submit button checks the type before calling operationsSurfaceRenderer. Once isSuccess is
 * true, the column shows only the confirmation and its Done button.
 */
package app.ui.ops

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.driver.ui.DriverInputFieldColors
import ui.SignatureSwitchContent

/**
 * The incident report form: type, description and up to five images, sent through
 * [operationsSurfaceRenderer] (type, description, images). [screenContent] is the location line, if known.
 * After a successful report, [navController] finishes the screen; [onClearSuccess] closes it.
 */
@Composable
fun IncidentReportScreen(
    isSubmitting: Boolean,
    isSuccess: Boolean,
    errorMessage: String?,
    screenContent: String?,
    operationsSurfaceRenderer: (String, String, List<Uri>) -> Unit,
    navController: () -> Unit,
    onClearSuccess: () -> Unit,
    modifier: Modifier,
) {
    // These states are declared above the Column, so they stay in place while the success branch
    // hides the form.
    var type by remember { mutableStateOf("") }
    var description by remember { mutableStateOf("") }
    var images by remember { mutableStateOf(emptyList<Uri>()) }
    var typeMissing by remember { mutableStateOf(false) }
    // New picks are appended, URIs already chosen are dropped, and the list is cut to five. With 3
    // chosen and 4 new distinct picks, 7 remain after distinct and only the first 5 are kept, so
    // the last 2 picked are lost.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { picked ->
        images = (images + picked).distinct().take(5)
    }

    Column(
        modifier = modifier.fillMaxSize().background(backgroundColor).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Report an incident", color = navyColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        screenContent?.let { Text(it, color = secondaryTextColor, fontSize = 13.sp) }
        // Returning from the Column lambda skips every field below, so the form's state is kept
        // but none of it is drawn.
        if (isSuccess) {
            Text("Incident report submitted", color = totalColor, fontWeight = FontWeight.SemiBold)
            Button(onClick = navController, modifier = Modifier.fillMaxWidth()) { Text("Done") }
            return@Column
        }
        // Any edit clears the missing-type flag, so the error text goes away as soon as the user
        // types.
        OutlinedTextField(
            value = type,
            onValueChange = { type = it; typeMissing = false },
            label = { Text("Incident type") },
            isError = typeMissing,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
            colors = DriverInputFieldColors.driverOutlinedFieldColors(),
        )
        if (typeMissing) Text("Enter the incident type", color = dangerColor, fontSize = 12.sp)
        OutlinedTextField(
            value = description,
            onValueChange = { description = it },
            label = { Text("Description") },
            minLines = 3,
            modifier = Modifier.fillMaxWidth(),
            colors = DriverInputFieldColors.driverOutlinedFieldColors(),
        )
        // Disabled at five images, the same cap the picker callback applies, and while a
        // submission runs.
        OutlinedButton(
            onClick = { picker.launch("image/*") },
            enabled = images.size < 5 && !isSubmitting,
            modifier = Modifier.fillMaxWidth(),
        ) { Text("Add images (${images.size}/5)") }
        if (images.isNotEmpty()) TextButton(onClick = { images = emptyList() }) { Text("Remove images") }
        errorMessage?.let { Text(it, color = dangerColor, fontSize = 13.sp) }
        // A type of only spaces counts as blank and raises the error instead of submitting.
        // Otherwise the type is trimmed, the description is passed as typed, and the images go in
        // their picked order.
        Button(
            onClick = {
                if (type.isBlank()) typeMissing = true else operationsSurfaceRenderer(type.trim(), description, images)
            },
            enabled = !isSubmitting,
            modifier = Modifier.fillMaxWidth(),
        ) { SignatureSwitchContent(isSubmitting, 22) }
        // Cancel calls onClearSuccess, not navController.
        TextButton(onClick = onClearSuccess) { Text("Cancel") }
    }
}
