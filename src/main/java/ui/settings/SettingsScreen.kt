/*
 * Draws the settings route from SettingsViewModel's state flow: a header, the SOS contact cards,
 * status lines and one save button. Each keystroke in a card builds a changed copy of that contact
 * and passes it to updateContact. Saving sends every contact together through saveSosContacts. The
 * screen holds no state of its own; loading, saving, error and saved all come from the view model.
 */
package ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvevio.driverapp.domain.model.SosContact

/** The settings route: the five SOS contacts, edited in place and saved together. */
@Composable
fun SettingsScreen(viewModel: SettingsViewModel, onBack: () -> Unit) {
    // collectAsState recomposes the screen on every new state the view model emits.
    val state by viewModel.state.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFFE5E7EB)).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("Back") }
            Text("Settings", fontSize = 22.sp, fontWeight = FontWeight.Bold)
        }
        Text("Emergency Contacts", fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        Text("Up to five people alerted when you send an SOS.", color = Color(0xFF6B7280))
        // The spinner sits above the cards, which stay on screen while contacts load.
        if (state.isSosLoading) CircularProgressIndicator()
        // Each card reports the whole edited contact, and updateContact puts it back in its slot.
        state.sosContacts.forEach { contact -> SosContactCard(contact, viewModel::updateContact) }
        (state.sosError ?: state.error)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // The confirmation shows only while saved is true; starting another save clears it.
        if (state.saved) Text("SOS contacts saved.", color = Color(0xFF166534))
        // Disabled while saving or loading, so a second save cannot start while one is still
        // running, and a save cannot send contacts that have not loaded yet.
        Button(onClick = viewModel::saveSosContacts, enabled = !state.saving && !state.isSosLoading, modifier = Modifier.fillMaxWidth()) {
            // The label shows progress only while saving is true.
            Text(if (state.saving) "Saving..." else "Save Contacts")
        }
    }
}

/**
 * One contact's editor. The fields show the contact passed in, so typed text appears only after
 * onChange feeds a new state back down.
 */
@Composable
fun SosContactCard(contact: SosContact, onChange: (SosContact) -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Labels use the contact's own position, not its index in the list.
            Text("Contact ${contact.position}", fontWeight = FontWeight.SemiBold)
            // copy keeps position and phone, so only the name changes.
            OutlinedTextField(
                value = contact.name,
                onValueChange = { onChange(contact.copy(name = it)) },
                label = { Text("Name ${contact.position}") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            // The phone keyboard is only an input hint; any text can still be entered.
            OutlinedTextField(
                value = contact.phone,
                onValueChange = { onChange(contact.copy(phone = it)) },
                label = { Text("Phone ${contact.position}") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
