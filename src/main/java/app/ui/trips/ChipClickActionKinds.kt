package app.ui.trips

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * ChipClickAction's kinds 1, 4 and 15, moved out of the built class: their callees exist
 * nowhere (TripRouteSection.openInMaps, SendSosAlertCoroutine and the sosSending/sosSent flags,
 * the wallet state's saving flag and selectedAccountId), and nothing in the tree builds these
 * kinds.
 */
class ChipClickActionKinds(val kind: Int, val target: Any?, val payload: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val stop = payload as com.ralvevio.driverapp.domain.model.TripStop
                app.ui.trips.TripRouteSection.openInMaps(target as android.content.Context, stop.latitude, stop.longitude, stop.name)
            }

            4 -> {
                val vm = payload as app.ui.ops.OrderHistoryViewModel
                val context = target as android.content.Context
                val lm = context.getSystemService("location") as android.location.LocationManager
                // Either fine or coarse permission is enough to read the last known location.
                val fine = androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED
                        || androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED
                val location = if (fine) app.ui.nav.findLastKnownLocation(lm) else null
                // Without permission or a stored fix, the alert is still sent with coordinates
                // 0.0, 0.0.
                val lat = location?.latitude ?: 0.0
                val lon = location?.longitude ?: 0.0
                // Compare-and-set retry, so a concurrent state update is never overwritten. The
                // sending flags are set before the coroutine starts.
                do {
                    val prev = vm.uiStateFlow.value
                } while (!vm.uiStateFlow.compareAndSet(prev, prev.copy(sosSending = true, sosSent = false, sosError = null)))
                vm.viewModelScope.launch(block = app.ui.ops.SendSosAlertCoroutine(vm, lat, lon, null))
            }
            15 -> run {
                val vm = target as app.obsato.ProviderWalletViewModel
                val accountId = (payload as com.ralvevio.driverapp.domain.model.FuelNetworkBankAccount).id
                val current = vm.stateFlow.value
                // Taps are ignored while the wallet is loading or saving.
                if (!current.loading && !current.saving) {
                    // Only an account in the selected wallet's currency that is not flagged as not secure-ready can be selected
                    val account = (current.wallet?.banks ?: emptyList()).firstOrNull {
                        // A null secureReady counts as ready; only an explicit false excludes the
                        // account.
                        it.id == accountId && it.currencyCode == current.selection?.currency && it.secureReady != false
                    }
                    // If no account matches, the selection is cleared to null rather than left
                    // unchanged.
                    do {
                        val prev = vm.stateFlow.value
                    } while (!vm.stateFlow.compareAndSet(prev, prev.copy(selectedAccountId = account?.id)))
                }
            }

            else -> Unit
        }
    }
}
