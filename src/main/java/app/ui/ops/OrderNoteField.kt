package app.ui.ops

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The editable note of one order in the cart. */
@Composable
fun OrderNoteField(modifier: Modifier, note: String, onNoteChange: (String) -> Unit) {
    OutlinedTextField(value = note, onValueChange = onNoteChange, modifier = modifier, placeholder = { Text("Notes for this order") })
}
