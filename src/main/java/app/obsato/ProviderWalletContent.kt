package app.obsato

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.activity.ActivityLauncher
import app.result.Pair
import com.ralvevio.driverapp.domain.model.ProviderBankInstructions

/**
 * 提供商钱包的银行转账说明内容
 */
@Composable
fun ProviderWalletContent(
    state: ProviderWalletState,
    instructions: ProviderBankInstructions,
    onRequest: ActivityLauncher,
    isLoading: Boolean,
    errorState: MutableState<Pair<*, *>?>
) {
    // Scrolls vertically so long instructions stay reachable, with 8 dp between items.
    Column(
        Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // With no wallet or provider name, the line still shows the separator and currency.
        Text(text = "${state.wallet?.providerName ?: ""} · ${instructions.currency}", fontWeight = FontWeight.Bold)
        Text(
            text = "Bank: ${instructions.bankName}\nHolder: ${instructions.accountHolder}\nAccount: ${instructions.accountNumber}\nBranch: ${instructions.branchCode}\nType: ${instructions.accountType}\nReference: ${instructions.reference}"
        )
        Text(text = "Saved instructions for this request · ${instructions.requestStatus}")
        // Only an exact, case-sensitive "pending" status shows the button.
        if (instructions.requestStatus == "pending") {
            // Disabled while loading or while an error pair is held, so no second request starts
            // until the error is cleared.
            OutlinedButton(
                onClick = { state.handlePendingRequest(onRequest, errorState) },
                enabled = !isLoading && errorState.value == null
            ) {
                Text("Next: Sign fuel statement")
            }
        }
        // Notice and error each render only when non-null; both may show together.
        state.notice?.let {
            Text(it)
        }
        state.error?.let {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.error
            )
        }
    }
}
