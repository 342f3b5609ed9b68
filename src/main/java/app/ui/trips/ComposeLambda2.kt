package app.ui.trips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.obsato.ProviderWalletState
import com.ralvevio.driverapp.domain.model.ProviderVoucher

/**
 * Composable content shared by several screens; [kind] selects which one is drawn,
 * [first] and [second] carry the values it captures.
 * Kinds 0 and 2 are in ComposeLambda2Kinds (not built).
 */
class ComposeLambda2(private val kind: kotlin.Int, private val first: kotlin.Any?, private val second: kotlin.Any?) {
  @Composable
  operator fun invoke() {
    // Each kind reads first and second as different types, so the pair passed in must match the
    // kind, or the cast fails.
    when(this.kind) {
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
