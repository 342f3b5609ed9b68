/*
 * These composables make up the rewards screen: heading, spinner, message banner, balance card and
 * the redeem section. The redeem section keeps the form's own fields in rememberSaveable state.
 * The caller owns the expanded flag, the selected programme and the PIN. Tapping a programme fills
 * the wallet code and expands the form. RewardsScreenLambda then draws the form from these states
 * and onRedeem, and its close lambda collapses it.
 */
package app.rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.base.RedeemAction
import com.ralvevio.driverapp.domain.model.RewardProgramSummary
import com.ralvevio.driverapp.domain.model.RewardWallet

/** A programme the driver can redeem from. */
typealias RewardCatalogItem = RewardProgramSummary

@Composable
fun HeroCard() {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Fuel Rewards", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        Text("Earn points on fuel and move them to a reward partner.", style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * An indeterminate spinner with no size or text of its own.
 */
@Composable
fun PremiumLoadingCard() {
    CircularProgressIndicator()
}

/**
 * isError picks the theme's error colour; otherwise the primary colour is used.
 */
@Composable
fun ProgramMessageBanner(message: String, isError: Boolean) {
    Text(
        message,
        color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Composable
fun PremiumBalanceCard(wallet: RewardWallet) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("Wallet ${wallet.walletCode}", style = MaterialTheme.typography.labelMedium)
            // pointsBalance is printed exactly as the model holds it, followed by "points".
            Text("${wallet.pointsBalance} points", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
        }
    }
}

/**
 * Redeeming: one button per programme that can transfer to a partner (it fills the wallet code and
 * opens the form), the terms link, and the form itself while expanded.
 */
@Composable
fun RewardCatalogSection(
    expanded: MutableState<Boolean>,
    selectedProgram: MutableState<RewardProgramSummary?>,
    pinState: MutableState<String>,
    uiState: RewardsUiState,
    onRedeem: RedeemAction,
    onRedeemClick: () -> Unit,
) {
    // These live outside the if block, so collapsing and reopening the form keeps what was typed.
    // rememberSaveable also keeps them across activity recreation.
    val code = rememberSaveable { mutableStateOf("") }
    val points = rememberSaveable { mutableStateOf("") }
    val purpose = rememberSaveable { mutableStateOf("") }
    val vehicleRegistration = rememberSaveable { mutableStateOf("") }
    // The terms checkbox starts unticked whenever the section first enters composition.
    val termsAccepted = rememberSaveable { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Programmes without canTransferToPartner get no button. A null walletCode fills an empty
        // code. Switching programmes replaces only the code; points, purpose and registration stay
        // as typed.
        uiState.programs.filter { it.canTransferToPartner }.forEach { program ->
            OutlinedButton(onClick = {
                selectedProgram.value = program
                code.value = program.walletCode.orEmpty()
                expanded.value = true
            }, modifier = Modifier.fillMaxWidth()) { Text("Redeem from ${program.name}") }
        }
        // The terms link runs onRedeemClick, not onRedeem.
        TextButton(onClick = onRedeemClick) { Text("Fuel Rewards Terms and Conditions") }
        if (expanded.value) {
            // The form receives the section's own states, the hoisted PIN and onRedeem. Its close
            // lambda only sets expanded to false, so the typed values survive. The trailing 0
            // selects the lambda's kind, and invoke(this) passes the Column's scope.
            RewardsScreenLambda(code, points, purpose, vehicleRegistration, pinState, uiState, onRedeem, termsAccepted, { expanded.value = false }, 0)
                .invoke(this)
        }
    }
}

/** Labels of the redeem form. */
object ProgramStrings {
    val codeLabel: @Composable () -> Unit = { Text("Rewards wallet code") }
    val pointsLabel: @Composable () -> Unit = { Text("Points") }
    /**
     * Despite their names, phoneLabel shows "Purpose" and emailLabel shows "Vehicle registration".
     */
    val phoneLabel: @Composable () -> Unit = { Text("Purpose") }
    val emailLabel: @Composable () -> Unit = { Text("Vehicle registration") }
    /**
     * Unlike the field labels, cancelLabel is a RowScope lambda, so it fits a button's content
     * slot.
     */
    val cancelLabel: @Composable RowScope.() -> Unit = { Text("Cancel") }
}
