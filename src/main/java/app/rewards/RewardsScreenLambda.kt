/*
 * Renders a reward-partner redemption form as column content, bound to MutableState holders passed
 * in by the caller for code, points, phone, email, PIN and terms acceptance. With caseIndex 0 it
 * draws a full-width card holding a copy of itself built with index 1, and that copy lays out the
 * fields, the terms row with its cancel button, and the submit button. Every edit writes straight
 * into the caller's holders, so the caller owns the entered data and reads it from there.
 * Submitting goes through a WaypointStateAction built from onRedeem and the same holders.
 */
package app.rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.base.RedeemAction
import app.ui.ops.WaypointStateAction
import app.ui.trips.ComposeSectionLambda

/**
 * Because it implements (ColumnScope) -> Unit, an instance can be passed anywhere column content
 * is expected; the holders are shared with the caller, not copied.
 */
class RewardsScreenLambda(
    val codeState: MutableState<String>,
    val pointsState: MutableState<String>,
    val phoneState: MutableState<String>,
    val emailState: MutableState<String>,
    val pinState: MutableState<String>,
    val uiState: RewardsUiState,
    val onRedeem: RedeemAction,
    val termsAccepted: MutableState<Boolean>,
    val onCancel: Function0<Unit>,
    val caseIndex: Int,
) : @Composable (ColumnScope) -> Unit {

    /**
     * Only caseIndex picks what is drawn.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Case 0 wraps the form in a card; any other index draws the form itself
        when (caseIndex) {
            0 -> {
        // The nested instance gets the same holders and index 1; giving it 0 again would nest a
        // card inside a card with no end.
        Card(
            modifier = Modifier.fillMaxWidth(),
            content = { RewardsScreenLambda(codeState, pointsState, phoneState, emailState, pinState, uiState, onRedeem, termsAccepted, onCancel, 1).invoke(this) },
        )
            }
            else -> {
        // These locals point to the same holder objects, so the lambdas below that capture them
        // still write into the caller's state.
        val codeState2 = codeState
        val pointsState2 = pointsState
        val phoneState2 = phoneState
        val emailState2 = emailState
        val pinState2 = pinState
        val uiState2 = uiState
        val onRedeem2 = onRedeem
        val termsAccepted2 = termsAccepted
        val onCancel2 = onCancel
        Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    Text("Redeem with a Reward Partner", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                    OutlinedTextField(value = codeState2.value, onValueChange = { codeState2.value = it }, label = ProgramStrings.codeLabel, singleLine = true, modifier = Modifier.fillMaxWidth())
                    // The Number keyboard only hints the input method; the value stays a free
                    // String with no filtering here.
                    OutlinedTextField(value = pointsState2.value, onValueChange = { pointsState2.value = it }, label = ProgramStrings.pointsLabel, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), modifier = Modifier.fillMaxWidth())
                    OutlinedTextField(value = phoneState2.value, onValueChange = { phoneState2.value = it }, label = ProgramStrings.phoneLabel, singleLine = false, modifier = Modifier.fillMaxWidth())
                    OutlinedTextField(value = emailState2.value, onValueChange = { emailState2.value = it }, label = ProgramStrings.emailLabel, singleLine = true, modifier = Modifier.fillMaxWidth())
                    SecureField(value = pinState2.value, onValueChange = { pinState2.value = it }, label = "Rewards PIN")
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // Toggling this also gates the submit button below, since enabled reads
                        // termsAccepted.
                        Checkbox(checked = termsAccepted2.value, onCheckedChange = { termsAccepted2.value = it })
                        Column(
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.Top,
                            modifier = Modifier.padding(top = 10.dp),
                        ) {
                            Text("I have read and agree to the Fuel Rewards Terms and Conditions.", style = MaterialTheme.typography.bodySmall)
                            // The method reference passes the cancel callback itself as the click
                            // handler.
                            OutlinedButton(onClick = onCancel2::invoke, modifier = Modifier.padding(top = 6.dp), content = ProgramStrings.cancelLabel)
                        }
                    }
                    // The button is enabled only when uiState is not submitting and terms are
                    // accepted: submitting false with the box checked enables it, while either
                    // submitting true or an unchecked box disables it. Its label is drawn by
                    // ComposeSectionLambda with uiState and index 26.
                    Button(
                        onClick = remember(onRedeem2, codeState2, pointsState2, pinState2, phoneState2, emailState2, termsAccepted2) {
                            // The remembered action is rebuilt only when one of these seven
                            // references changes; typing changes a holder's value, not the holder,
                            // so edits keep the same click handler.
                            WaypointStateAction(onRedeem2, codeState2, pointsState2, pinState2, phoneState2, emailState2, termsAccepted2, 2)
                        },
                        enabled = !uiState2.submitting && termsAccepted2.value,
                        modifier = Modifier.fillMaxWidth(),
                        content = { ComposeSectionLambda(uiState2, 26).invoke(this) },
                    )
                }
            }
        }
    }
}
