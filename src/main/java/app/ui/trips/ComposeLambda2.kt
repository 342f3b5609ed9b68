package app.ui.trips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.obsato.ProviderWalletState
import app.profile.ProfileButtonLabels
import app.ui.nodes.ComposeLambda3
import com.ralvevio.driverapp.domain.model.ProviderVoucher

/**
 * Composable content shared by several screens; [kind] selects which one is drawn,
 * [first] and [second] carry the values it captures.
 */
class ComposeLambda2(private val kind: kotlin.Int, private val first: kotlin.Any?, private val second: kotlin.Any?) {
  @Composable
  operator fun invoke() {
    // Each kind reads first and second as different types, so the pair passed in must match the
    // kind, or the cast fails.
    when(this.kind) {
      0 -> {
        // Trips: action button, shown only while the text is not blank
        val onAction = this.first as (ProviderVoucher) -> Unit
        val textState = this.second as MutableState<String>
        // Whitespace-only text hides the button, and reading the state makes it reappear as the
        // text changes.
        if (textState.value.isNotBlank()) {
          // Keyed only on onAction, so the handler is rebuilt when the callback changes but not
          // when a different textState arrives.
          val onClick = remember(onAction) { FieldClickAction(0, textState, onAction) }
          TextButton(onClick = onClick, content = ProfileLambdas.profileSaveLambda)
        }
      }
      1 -> {
        // Fuel wallet: details of a provider voucher
        val voucher = this.first as ProviderVoucher
        val walletState = this.second as ProviderWalletState
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
          // A null wallet leaves nothing after the separator.
          Text("Order #" + voucher.orderId + " · " + (walletState.wallet?.providerName ?: ""))
          Text("Status: " + voucher.status + "\nExpires: " + voucher.expiresAt + " UTC")
          // Token and PIN appear only when both are present; either one null reports the voucher
          // as unavailable.
          if ((voucher.token != null && voucher.pin != null)) {
            Text("Token: " + voucher.token)
            Text("PIN: " + voucher.pin, style = MaterialTheme.typography.headlineSmall)
            Text("Show only to the selected supplier at collection.")
          } else {
            Text("This voucher is no longer available for redemption.")
          }
        }
      }
      2 -> {
        // Profile: text button
        val action = this.first as () -> Unit
        val state = this.second as MutableState<String>
        // Rebuilt only when action changes, not when state does.
        val onClick = remember(action) { ComposeLambda3(action, state, 10) }
        TextButton(onClick = onClick, content = ProfileButtonLabels.textButtonLabel)
      }
      else -> {
        // Theme: full-size surface in the scheme's background colours
        val colorScheme = this.first as ColorScheme
        val content = this.second as @Composable () -> Unit
        Surface(
                modifier = Modifier.fillMaxSize(),
                color = colorScheme.background,
                contentColor = colorScheme.onBackground,
                content = content)
      }
    }
  }
}
