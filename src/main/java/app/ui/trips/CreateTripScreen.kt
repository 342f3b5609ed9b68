package app.ui.trips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralvevio.driverapp.domain.model.CreateTripRequest
import ui.SignatureSwitchContent

/** The form's fields, in the order CreateTripAction takes their states; the first six are required. */
private val createTripFields = listOf(
    "Load reference", "Customer name", "Pickup address", "Delivery address", "Cargo type",
    "Estimated delivery date (yyyy-MM-dd)", "Customer contact number", "Vehicle details", "Trailer details",
    "Tonnage", "Tonnage unit", "Start date (yyyy-MM-dd)", "Notes",
)

/**
 * The new-trip form. "Create Trip" runs CreateTripAction, which names the missing required fields
 * or passes the request to [onSubmit]. Without [canCreateTrips] only a notice and Back are shown.
 */
@Composable
fun CreateTripScreen(
    isSubmitting: Boolean,
    error: String?,
    canCreateTrips: Boolean,
    onSubmit: (CreateTripRequest) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier,
) {
    val values = createTripFields.map { rememberSaveable(it) { mutableStateOf("") } }
    val formError = rememberSaveable { mutableStateOf<String?>(null) }
    Column(
        modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text("New trip", style = MaterialTheme.typography.titleLarge)
        if (!canCreateTrips) {
            Text("Your account cannot create trips.")
        } else {
            createTripFields.forEachIndexed { i, label ->
                OutlinedTextField(values[i].value, { values[i].value = it }, Modifier.fillMaxWidth(), label = { Text(if (i < 6) "$label *" else label) })
            }
            (formError.value ?: error)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Button(
                onClick = {
                    CreateTripAction(onSubmit, values[0], values[1], values[2], values[3], values[4], values[5], formError,
                        values[6], values[7], values[8], values[9], values[10], values[11], values[12]).invoke()
                },
                enabled = !isSubmitting,
                modifier = Modifier.fillMaxWidth(),
            ) {
                SignatureSwitchContent(isSubmitting, 1)
            }
        }
        TextButton(onClick = onBack) { Text("Back") }
    }
}
