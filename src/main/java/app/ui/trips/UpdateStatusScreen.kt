/*
 * Renders the screen where a driver picks a new trip status, adds notes and submits, showing the
 * current status, the captured location and any error. The picker and the notes are local Compose
 * state, and everything else comes in as parameters. The only outputs are the onUpdate and onBack
 * callbacks, so the caller owns submission, GPS capture and the error text.
 */
package app.ui.trips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralvevio.driverapp.domain.model.GpsData
import com.ralvevio.driverapp.domain.model.TripStatus
import app.driver.ui.DriverInputFieldColors

/**
 * onUpdate receives the chosen status code and then the notes text. While submitting is true, the
 * button is disabled and its label changes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpdateStatusScreen(
    submitting: Boolean,
    statuses: List<TripStatus>,
    currentStatusCode: String,
    gps: GpsData?,
    errorMessage: String?,
    onUpdate: (String, String) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier,
) {
    // Preselect the first status that differs from the current one, else the first status.
    var selectedStatus by remember(statuses) {
        // Keyed on statuses, so a new list resets the choice, but a change of currentStatusCode
        // alone does not. An empty list gives null, which keeps the button disabled.
        mutableStateOf(statuses.firstOrNull { it.code != currentStatusCode } ?: statuses.firstOrNull())
    }
    // Holds the Notes field text, not a status code; it is passed as the second argument to
    // onUpdate.
    var code by remember { mutableStateOf("") }
    // Whether the status menu is open. The box toggles it, and both picking an item and dismissing
    // the menu close it.
    var expanded by remember { mutableStateOf(false) }

    val currentStatus = statuses.find { it.code == currentStatusCode }
    // When no status matches the code, the code itself is shown with underscores turned into
    // spaces and the first letter uppercased, so in_transit becomes In transit.
    val currentLabel = currentStatus?.label ?: currentStatusCode.replace("_", " ").replaceFirstChar { it.uppercase() }

    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = { Text("Update trip status") },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                }
            },
        )

        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Current status: $currentLabel",
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.bodyMedium,
            )

            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = { expanded = it },
            ) {
                // Read-only with an empty onValueChange, so the value only changes through a menu
                // item. A null selection shows an empty string.
                OutlinedTextField(
                    value = selectedStatus?.label.orEmpty(),
                    onValueChange = {},
                    readOnly = true,
                    label = { Text("New status") },
                    colors = DriverInputFieldColors.driverInputColors(),
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded) },
                    modifier = Modifier
                        .menuAnchor(MenuAnchorType.PrimaryNotEditable, true)
                        .fillMaxWidth(),
                )

                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                ) {
                    // Every status is offered, including the current one, so the driver can still
                    // pick it even though it is not preselected.
                    statuses.forEach { status ->
                        DropdownMenuItem(
                            text = { Text(status.label) },
                            onClick = {
                                selectedStatus = status
                                expanded = false
                            },
                        )
                    }
                }
            }

            OutlinedTextField(
                value = code,
                onValueChange = { code = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Notes") },
                minLines = 3,
                colors = DriverInputFieldColors.driverInputColors(),
            )

            if (gps != null) {
                // Each coordinate is rounded to five decimal places; for example, 12.3456789 is
                // shown as 12.34568.
                Text(
                    text = "Location captured: %.5f, %.5f".format(gps.latitude, gps.longitude),
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodySmall,
                )
            } else {
                Text(
                    text = "Location not available",
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            // Null or blank messages are skipped, so no empty error line takes up space in the
            // column.
            if (!errorMessage.isNullOrBlank()) {
                Text(
                    text = errorMessage,
                    color = MaterialTheme.colorScheme.error,
                )
            }

            // Blocks a second submission while one is in progress, and also blocks submission when
            // there is no status to choose.
            val canSubmit = !submitting && selectedStatus != null

            // Reads selectedStatus again with let, so onUpdate is never called with a null status,
            // even though canSubmit already requires one.
            Button(
                onClick = { selectedStatus?.let { onUpdate(it.code, code) } },
                modifier = Modifier.fillMaxWidth(),
                enabled = canSubmit,
            ) {
                // Receives the submitting flag together with both labels, so the button's content
                // follows the caller's submission state.
                LoadingButtonContent(
                    submitting = submitting,
                    defaultText = "Update status",
                    submittingText = "Updating…",
                )
            }
        }
    }
}
