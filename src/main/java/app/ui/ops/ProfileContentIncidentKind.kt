package app.ui.ops

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.trips.FuelNetworkStatusChipContent

/**
 * ProfileContentLambda's kind 0, kept apart (and out of the build): the incident-type menu items it
 * draws call incidentTypes, FuelNetworkStatusChipContent kind 4 and OptionSelectHandler, which exist
 * nowhere.
 */
@Composable
internal fun ProfileContentIncidentKind(caseIndex: Int, phoneState: MutableState<String>, whatsAppState: MutableState<String>) {
        when (caseIndex) {
            // One menu item per entry in incidentTypes. remember(key) keeps the same click handler
            // for a key across recompositions.
            0 -> incidentTypes.forEach { key ->
                DropdownMenuItem(
                    text = FuelNetworkStatusChipContent(key, 4),
                    onClick = remember(key) { OptionSelectHandler(key, phoneState, whatsAppState, 0) },
                )
            }
        }
}
