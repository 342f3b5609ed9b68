/*
 * Renders a scrollable form for creating a fuel order. It shows an optional error, then either a
 * button that asks the caller to load branches (while the list is empty) or the full form: a
 * selectable branch list, amount and plate fields, a wallet/cash choice and a submit button. Form
 * input lives in remembered local state, while loading, submitting, branches, currency and error
 * come from the caller. The form appears only once the caller passes in a non-empty branch list.
 * Submitting hands the selected branch id and the raw field strings to onSubmit, with no parsing
 * beyond non-blank checks.
 */
package ui.fuelnetwork

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralvevio.driverapp.domain.model.FuelNetworkBranch

@Composable
fun FuelNetworkOrderCreateScreen(
    isLoading: Boolean,
    isSubmitting: Boolean,
    branches: List<FuelNetworkBranch>,
    currency: String?,
    errorMessage: String?,
    onLoadBranches: () -> Unit,
    onSubmit: (branchId: Long, amount: String, vehiclePlate: String, paymentMethod: String) -> Unit,
    modifier: Modifier,
) {
    // The selection is held by branch id, not list position, and compared against each branch.id
    // when drawing; null means nothing is chosen and keeps submit disabled.
    var selectedBranchId by remember { mutableStateOf<Long?>(null) }
    // The amount stays the raw typed string and reaches onSubmit unchanged; only blankness is
    // checked before submitting.
    var amount by remember { mutableStateOf("") }
    var vehiclePlate by remember { mutableStateOf("") }
    // Starts as "wallet"; the radio buttons only ever set "wallet" or "cash", and that string is
    // what onSubmit receives.
    var paymentMethod by remember { mutableStateOf("wallet") }

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Create Fuel Order", style = MaterialTheme.typography.headlineSmall)

        // isNullOrBlank hides both a null and a whitespace-only message, so the error row appears
        // only for real text.
        if (!errorMessage.isNullOrBlank()) {
            Text(errorMessage, color = MaterialTheme.colorScheme.error)
        }

        // With no branches, only the load button is shown. It is disabled while isLoading, so taps
        // during a fetch do not call onLoadBranches again.
        if (branches.isEmpty()) {
            Button(onClick = onLoadBranches, enabled = !isLoading) {
                Text(if (isLoading) "Loading..." else "Load branches")
            }
        } else {
            Text(
                "Branch",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )

            branches.forEach { branch ->
                // The selected branch is highlighted with the primary container color
                val containerColor = if (selectedBranchId == branch.id) {
                    MaterialTheme.colorScheme.primaryContainer
                } else {
                    MaterialTheme.colorScheme.surfaceVariant
                }
                // Tapping a card replaces the selection. Tapping the already selected card leaves
                // it selected, since there is no way to clear it.
                Card(
                    modifier = Modifier.fillMaxWidth().clickable { selectedBranchId = branch.id },
                    shape = RoundedCornerShape(10.dp),
                    colors = CardDefaults.cardColors(containerColor = containerColor),
                ) {
                    // A null branch name renders as an empty label rather than the text "null".
                    Text(branch.branchName.orEmpty(), modifier = Modifier.padding(12.dp))
                }
            }

            OutlinedTextField(
                value = amount,
                onValueChange = { amount = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Amount") },
                singleLine = true,
            )

            OutlinedTextField(
                value = vehiclePlate,
                onValueChange = { vehiclePlate = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Vehicle plate") },
                singleLine = true,
            )

            Text(
                "Payment method",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )

            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = paymentMethod == "wallet", onClick = { paymentMethod = "wallet" })
                Text("Wallet")
                Spacer(Modifier.padding(horizontal = 12.dp))
                RadioButton(selected = paymentMethod == "cash", onClick = { paymentMethod = "cash" })
                Text("Cash")
            }

            // Currency is display only; it is not among the values passed to onSubmit.
            if (!currency.isNullOrBlank()) {
                Text(
                    "Currency: $currency",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }

            // Recomputed on every recomposition. For example, with a branch chosen, amount "50"
            // and a blank plate, this is false and the button stays disabled.
            val canSubmit = !isSubmitting &&
                selectedBranchId != null &&
                amount.isNotBlank() &&
                vehiclePlate.isNotBlank()

            Button(
                onClick = {
                    selectedBranchId?.let { onSubmit(it, amount, vehiclePlate, paymentMethod) }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = canSubmit,
            ) {
                Text(if (isSubmitting) "Submitting..." else "Create order")
            }
        }

        // Adds 80dp of trailing space at the end of the scrolled content.
        Spacer(Modifier.height(80.dp))
    }
}
