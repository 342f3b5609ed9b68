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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

import com.ralvevio.driverapp.domain.model.RewardProgramSummary
import com.ralvevio.driverapp.domain.model.RewardTermsPayload

@Composable
private fun ProgramCard(summary: RewardProgramSummary, onSelect: (String) -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(summary.name, style = MaterialTheme.typography.titleMedium)
            // Type and point code are shown uppercased whatever case they arrive in.
            Text(
                "${summary.programType.uppercase()} · Points (${summary.pointCode.uppercase()}): ${summary.pointsBalance.formatEta()}",
                style = MaterialTheme.typography.bodyMedium,
            )
            Text("Eligible tx: ${summary.minimumEligibleTransactions} · Amount eligible: ${summary.minimumEligibleAmount.formatEta()}")
            // Barcode preview only when the program carries a barcode.
            summary.barcode?.let { code ->
                BarcodePreview(data = code)
            }
            // Passes externalId, the same value used as the key for history rows.
            TextButton(onClick = { onSelect(summary.externalId) }) {
                Text("View transaction history")
            }
        }
    }
}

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
        // Header only when a program is selected; the history list renders either way.
        val program = state.selectedProgram
        if (program != null) {
            item {
                Text(program.name, style = MaterialTheme.typography.titleLarge)
                program.organisationName?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
        }
        // Keys must be unique in a lazy list; two entries with the same externalId make
        // composition fail.
        items(state.selectedHistory, key = { item -> item.externalId }) { summary ->
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    Text(summary.rewardNumber, style = MaterialTheme.typography.titleMedium)
                    Text("Status: ${summary.status}")
                    // Creation time is shown as received and omitted when absent.
                    summary.createdAt?.let { Text("Created: $it") }
                }
            }
        }
        // Placed after the header items, so the back button and program title still show above
        // this message.
        if (state.selectedHistory.isEmpty()) {
            item {
                Text("No transactions yet.", style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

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
            Text("Terms points (${payload.pointCode.uppercase()}): ${payload.pointsBalance.formatEta()}")
        }
        // All terms sit in one lazy item, so they are composed together; an empty list renders
        // nothing below the balance.
        item {
            payload.terms.forEach { term ->
                Text(
                    text = "• $term",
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
    onPointsChange: (String, String, String) -> Unit,
    onRedeem: () -> Unit,
    onProgramSelect: (String) -> Unit,
    modifier: Modifier,
) {
    // rememberSaveable keeps these drafts across configuration changes and saved-state
    // restoration.
    var code by rememberSaveable { mutableStateOf("") }
    var pointsDraft by rememberSaveable { mutableStateOf("") }
    var pin by rememberSaveable { mutableStateOf("") }
    var showTerms by rememberSaveable { mutableStateOf(false) }
    var showHistorySheet by rememberSaveable { mutableStateOf(false) }
    var errorMessage by rememberSaveable { mutableStateOf<String?>(null) }
    // Local flag, separate from state.submitting; set true in the redeem wrapper before the
    // callback runs.
    var submitting by rememberSaveable { mutableStateOf(false) }

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Wraps redeem to mark local submitting first, and refresh to clear the local error before
        // delegating.
        RewardsLazyContent(
            state = state,
            onProgramSelect = onProgramSelect,
            pin = pin,
            showTerms = showTerms,
            pointsDraft = pointsDraft,
            code = code,
            showHistorySheet = showHistorySheet,
            errorMessage = errorMessage,
            onCodeChange = onCodeChange,
            onPointsChange = onPointsChange,
            submitting = submitting,
            onRedeem = {
                submitting = true
                onRedeem()
            },
            onRefresh = {
                errorMessage = null
                onRefresh()
            },
        )
    }
}

/**
 * Masks the digits and offers a numeric password keyboard; single line, full width.
 */
@Composable
private fun SecureField(value: String, onValueChange: (String) -> Unit, label: String) {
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
