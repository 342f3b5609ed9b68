/*
 * Shows a funding request's saved bank details in a scrolling column and routes its buttons to the
 * view model and the caller. A picked file goes to viewModel.uploadProof. Export calls onExport
 * and then asks for storage permission. The wallet state's notice, error and upload result follow
 * below.
 */
package app.obsato

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.LocalContext
import com.ralvevio.driverapp.domain.model.ProviderBankInstructions

/**
 * The saved bank instructions of a funding request, with proof upload while it is pending.
 */
@Composable
fun BankInstructionsContent(
    state: ProviderWalletState,
    instructions: ProviderBankInstructions,
    exportLauncher: ManagedActivityResultLauncher<String, Boolean>,
    isLoading: Boolean,
    viewModel: ProviderWalletViewModel,
    onExport: (ProviderBankInstructions) -> Unit,
) {
    val context = LocalContext.current
    // A cancelled picker returns a null uri, and then nothing is uploaded.
    val proofPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.uploadProof(context, uri)
    }
    Column(
        Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A missing wallet leaves the provider name empty, so the header then starts with the
        // separator.
        Text(text = "${state.wallet?.providerName ?: ""} · ${instructions.currency}", fontWeight = FontWeight.Bold)
        Text(
            text = "Bank: ${instructions.bankName}\nHolder: ${instructions.accountHolder}\nAccount: ${instructions.accountNumber}\nBranch: ${instructions.branchCode}\nType: ${instructions.accountType}\nReference: ${instructions.reference}"
        )
        Text(text = "Saved instructions for this request · ${instructions.requestStatus}")
        // The upload button appears only while the status is exactly "pending", and the comparison
        // is case-sensitive.
        if (instructions.requestStatus == "pending") {
            OutlinedButton(onClick = { proofPicker.launch("*/*") }, enabled = !isLoading) {
                Text("Upload proof of payment")
            }
        }
        // onExport runs before the permission prompt is launched, so the caller receives the
        // instructions whatever the permission outcome.
        OutlinedButton(onClick = { onExport(instructions); exportLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE) }, enabled = !isLoading) {
            Text("Export instructions")
        }
        // The confirmation appears only when the last mutation result has an evidence id, and that
        // id is not displayed.
        state.mutationResult?.evidenceId?.let { Text("Proof of payment received.") }
        state.notice?.let {
            Text(it)
        }
        // Notice and error are checked separately, so both can show at once.
        state.error?.let {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.error
            )
        }
    }
}
