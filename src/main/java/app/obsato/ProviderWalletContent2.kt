/*
 * Draws a scrollable purchase form for one page of a supplier's fuel listings and keeps no state
 * of its own. The field texts and the chosen listing arrive as parameters, and every edit or
 * choice goes back out through its callback. Paging calls loadOptions on the view model with the
 * neighbouring page number, and every control is disabled while busy is true.
 */
package app.obsato

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralvevio.driverapp.domain.model.ProviderPurchaseOptions

/** The supplier's fuel listings for one page, the litres and the vehicle to fuel. */
@Composable
fun PurchaseOptionsForm(
    options: ProviderPurchaseOptions,
    busy: Boolean,
    card: String,
    onCardChange: (String) -> Unit,
    vehicle: String,
    onVehicleChange: (String) -> Unit,
    message: String,
    onMessageChange: (String) -> Unit,
    state: ProviderWalletState,
    selectedAmount: Long?,
    onSelectAmount: (Long) -> Unit,
    viewModel: ProviderWalletViewModel
) {
    val purchaseOptions = options
    // One flag sets the enabled state of every radio button, page button and text field, so
    // nothing can be changed while a request is running.
    val locked = busy
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The header line is built from the wallet carried inside the options page, with its parts
        // joined by middle dots.
        Text("${purchaseOptions.wallet.providerName} \u00b7 Personal driver \u00b7 ${purchaseOptions.wallet.currency}")
        for (listing in purchaseOptions.listings) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A listing counts as chosen when its id equals selectedAmount; picking it passes
                // that id up to the caller rather than a price, so the caller holds the choice.
                RadioButton(
                    selected = selectedAmount == listing.id,
                    onClick = { onSelectAmount(listing.id) },
                    enabled = !locked
                )
                Text("${listing.title} \u00b7 ${listing.locationName}\n${listing.currency} ${listing.price} / litre")
            }
        }
        if (purchaseOptions.listings.isEmpty()) {
            Text("No available fuel listings on this page.")
        }
        Row {
            // Example: page 3 holding 50 listings shows both Previous and Next, page 3 holding 12
            // listings shows only Previous, and page 1 never shows Previous.
            if (purchaseOptions.page > 1) {
                TextButton(
                    onClick = { viewModel.loadOptions(purchaseOptions.page - 1) },
                    enabled = !locked,
                    content = { Text("Previous") }
                )
            }
            // Offer a next page only when this page is full.
            if (purchaseOptions.listings.size == 50 && purchaseOptions.page < 10000) {
                TextButton(
                    onClick = { viewModel.loadOptions(purchaseOptions.page + 1) },
                    enabled = !locked,
                    content = { Text("Next") }
                )
            }
        }
        // The field bound to card is labelled Litres, and its raw text goes to the caller unparsed
        // on every keystroke.
        OutlinedTextField(
            value = card,
            onValueChange = onCardChange,
            enabled = !locked,
            label = { Text("Litres") },
            singleLine = true
        )
        OutlinedTextField(
            value = vehicle,
            onValueChange = onVehicleChange,
            enabled = !locked,
            label = { Text("Vehicle registration") },
            singleLine = true
        )
        OutlinedTextField(
            value = message,
            onValueChange = onMessageChange,
            enabled = !locked,
            label = { Text("Vehicle description") }
        )
        Text("Submitting reserves this order's value in the selected supplier wallet. The supplier must approve it before collection.")
        val error = state.error
        // The error is copied to a local first so the null check smart-casts it, and nothing is
        // drawn when there is no error.
        if (error != null) {
            Text(text = error, color = MaterialTheme.colorScheme.error)
        }
    }
}
