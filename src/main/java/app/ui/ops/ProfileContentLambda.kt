/*
 * Draws the phone and WhatsApp inputs side by side, either inside a "Contact Information"
 * FormSection or as a bare row, depending on caseIndex. Both fields read and write the two
 * MutableStates passed in, so the caller holds the text and this class keeps no state of its own.
 */
package app.ui.ops

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.profile.FormSection
import app.profile.ProfileTextField

class ProfileContentLambda(
    // Selects which composable body this lambda renders.
    private val caseIndex: Int,
    private val phoneState: MutableState<String>,
    private val whatsAppState: MutableState<String>,
) {
    @Composable
    fun Content() {
        // 1 renders the titled section, and any other value, negatives
        // included, renders the bare row (kind 0's menu items are kept apart, in
        // ProfileContentIncidentKind.kt, out of the build).
        when (caseIndex) {
            // The section title is the only visual difference between the two branches.
            1 -> FormSection("Contact Information") {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // weight(1f) on both fields gives each half of the width left after the 12 dp
                    // gap; weight is reachable because this runs in RowScope.
                    ProfileTextField(
                        value = phoneState.value,
                        onValueChange = { phoneState.value = it },
                        label = "Phone *",
                        modifier = Modifier.weight(1f),
                        keyboardType = KeyboardType.Phone,
                    )
                    // Only the asterisk in the label marks Phone as required, and nothing here
                    // checks either value.
                    ProfileTextField(
                        value = whatsAppState.value,
                        onValueChange = { whatsAppState.value = it },
                        label = "WhatsApp",
                        modifier = Modifier.weight(1f),
                        keyboardType = KeyboardType.Phone,
                    )
                }
            }

            else -> Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // This is the same pair as in the titled branch, so a change to one field's label,
                // keyboard or binding must be copied to the other branch to keep both layouts
                // alike.
                ProfileTextField(
                    value = phoneState.value,
                    onValueChange = { phoneState.value = it },
                    label = "Phone *",
                    modifier = Modifier.weight(1f),
                    keyboardType = KeyboardType.Phone,
                )
                ProfileTextField(
                    value = whatsAppState.value,
                    onValueChange = { whatsAppState.value = it },
                    label = "WhatsApp",
                    modifier = Modifier.weight(1f),
                    keyboardType = KeyboardType.Phone,
                )
            }
        }
    }
}
