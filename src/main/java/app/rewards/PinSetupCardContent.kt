/*
 * Renders a card inside a lazy list item where the user enters a PIN twice and submits both
 * entries. The two text values live in MutableState holders that the caller owns. Each keystroke
 * writes straight into them, and the submit button reads them back. The button is disabled while
 * the supplied uiState reports submitting.
 */
package app.rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class PinSetupCardContent(
    private val pinState: MutableState<String>,
    private val confirmPinState: MutableState<String>,
    private val onSubmitPin: (String, String) -> Unit,
    private val uiState: RewardsUiState,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Text("Set a Rewards PIN", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                // Each field shows its state's current value and writes every change straight
                // back. The typed text is never copied into this class.
                SecureField(pinState.value, { pinState.value = it }, "4–6 digit PIN")
                SecureField(confirmPinState.value, { confirmPinState.value = it }, "Confirm PIN")
                // Both raw strings go to onSubmitPin unchanged. Nothing here checks their length
                // or compares them, so the "4–6 digit" label is only a hint.
                Button(
                    onClick = { onSubmitPin(pinState.value, confirmPinState.value) },
                    enabled = !uiState.submitting,
                ) {
                    Text("Set PIN")
                }
            }
        }
    }
}
