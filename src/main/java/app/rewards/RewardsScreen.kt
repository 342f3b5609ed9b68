/*
 * Compose UI for rewards: a programme card, a ledger history list, a terms page, the main rewards
 * list and a masked numeric field. Each screen reads an immutable RewardsUiState or payload and
 * reports user actions through callbacks, leaving navigation to the caller via onBack and
 * onProgramSelect. RewardsScreen alone keeps its own input and selection state, and hands it with
 * its callbacks to RewardsLazyContent, which supplies its rows.
 */
package app.rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

import com.ralvevio.driverapp.domain.model.RewardProgramSummary
import com.ralvevio.driverapp.domain.model.RewardTermsPayload
import app.base.RedeemAction

/**
 * One programme summary as a card; the history button appears only when isNetworkProgram is true.
 */
@Composable
fun ProgramCard(summary: RewardProgramSummary, onSelect: (String) -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(summary.name, style = MaterialTheme.typography.titleMedium)
            // programType must be non-null, but a null walletCode yields empty brackets, e.g. type
            // "fuel", no wallet code, balance 120 gives "FUEL · Points (): 120".
            Text(
                "${summary.programType.uppercase()} · Points (${summary.walletCode.orEmpty().uppercase()}): ${summary.pointsBalance}",
                style = MaterialTheme.typography.bodyMedium,
            )
            // The history button below passes fuelNetworkId converted to a String, so onSelect
            // receives the network id, not the programme name.
            Text("Expiring points: ${summary.expiringPoints}")
            // Only a network programme has a history (rewards/networks/{networkId}).
            if (summary.isNetworkProgram) TextButton(onClick = { onSelect(summary.fuelNetworkId.toString()) }) {
                Text("View transaction history")
            }
        }
    }
}

/**
 * Rows in order: back button, optional programme header, one card per ledger entry, then a
 * placeholder if the history is empty. The header depends only on selectedProgram, so it can
 * appear above an empty history.
 */
@Composable
fun RewardProgramHistoryScreen(
    state: RewardsUiState,
    onBack: () -> Unit,
    modifier: Modifier,
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            TextButton(onClick = onBack) {
                Text("← Back")
            }
        }
        val program = state.selectedProgram
        if (program != null) {
            item {
                Text(program.name, style = MaterialTheme.typography.titleLarge)
                // The wallet code is shown as stored here, whereas ProgramCard upper-cases it.
                program.walletCode?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
        }
        items(state.selectedHistory) { summary ->
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // A null direction leaves a leading space, e.g. direction null and points 50
                    // render " 50".
                    Text("${summary.direction.orEmpty()} ${summary.points}", style = MaterialTheme.typography.titleMedium)
                    Text(summary.description.orEmpty())
                    summary.createdAt?.let { Text("Created: $it") }
                }
            }
        }
        if (state.selectedHistory.isEmpty()) {
            item {
                Text("No transactions yet.", style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/**
 * Takes a non-null payload, so callers must wait for RewardsUiState.terms, which stays null until
 * loadRewards succeeds.
 */
@Composable
fun RewardTermsScreen(
    payload: RewardTermsPayload,
    onBack: () -> Unit,
    modifier: Modifier,
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        item {
            TextButton(onClick = onBack) { Text("← Back") }
        }
        item {
            Text(payload.title, style = MaterialTheme.typography.headlineSmall)
        }
        item {
            Text("Version ${payload.version}, effective ${payload.effectiveDate}")
        }
        item {
            // All sections share one lazy item, so they are composed together, and the 16dp
            // spacing separates items, not sections.
            payload.sections.forEach { term ->
                Text(term.title, style = MaterialTheme.typography.titleSmall)
                Text(
                    text = term.body,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

@Composable
fun RewardsScreen(
    state: RewardsUiState,
    onRefresh: () -> Unit,
    onCodeChange: (String, String) -> Unit,
    onPointsChange: RedeemAction,
    onRedeem: () -> Unit,
    onProgramSelect: (String) -> Unit,
    modifier: Modifier,
) {
    // rememberSaveable keeps the PIN entries and toggles across activity recreation; the two
    // selections below use plain remember and return to null then.
    val pin = rememberSaveable { mutableStateOf("") }
    val confirmPin = rememberSaveable { mutableStateOf("") }
    val balanceVisible = rememberSaveable { mutableStateOf(true) }
    // A screen-local flag, kept apart from RewardsUiState.submitting, which this screen receives
    // but never copies here.
    val submitting = rememberSaveable { mutableStateOf(false) }
    val expanded = rememberSaveable { mutableStateOf(false) }
    val selectedProgram = remember { mutableStateOf<RewardProgramSummary?>(null) }
    val selectedReward = remember { mutableStateOf<RewardCatalogItem?>(null) }

    // Rows come from RewardsLazyContent, whose result is invoked with this column's list scope; it
    // gets the MutableState holders themselves, so it can both read and change them.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // onCodeChange sets the PIN, onPointsChange transfers, onRedeem opens the terms and the
        // History button reloads wallet and programmes.
        RewardsLazyContent(state, onProgramSelect, pin, confirmPin, onCodeChange, balanceVisible, submitting, expanded,
            selectedProgram, onPointsChange, selectedReward, onRedeem, onRefresh).invoke(this)
    }
}

/**
 * Masks input and requests a numeric password keyboard, but the keyboard type is only a hint:
 * onValueChange receives raw text of any length or characters.
 */
@Composable
internal fun SecureField(value: String, onValueChange: (String) -> Unit, label: String) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        singleLine = true,
    )
}
