/*
 * Dispatches on the integer kind to one of many click behaviours, casting the captured target and
 * payload to whatever types that branch expects. A kind paired with the wrong target or payload
 * types fails with a ClassCastException when the action is invoked, not when it is built. Each
 * branch writes a Compose state, forwards a value to a captured lambda, starts view-model work,
 * navigates, or launches an activity. Any kind without its own branch reaches the else branch,
 * which treats target as a one-argument lambda and payload as an AddressSuggestion.
 */
package app.ui.trips

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * No-arg click handler; [kind] picks the captured-argument shape.
 */
class ChipClickAction(val kind: Int, val target: Any?, val payload: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kind 0 ends a signature stroke: a stroke with one point or none is discarded, and
            // the point buffer is cleared in both cases so the next stroke starts empty.
            0 -> {
                val paths = target as androidx.compose.runtime.snapshots.SnapshotStateList<app.ui.trips.SignaturePath>
                val points = payload as androidx.compose.runtime.MutableState<List<Any>>
                if (points.value.size > 1) paths.add(app.ui.trips.SignaturePath(points.value))
                points.value = emptyList()
            }

            // Only the trip's id reaches the lambda, not the Trip itself.
            2 -> (target as (Any?) -> Unit).invoke((payload as com.ralvevio.driverapp.domain.model.Trip).id)
            3 -> run {
                val navController = payload as androidx.navigation.NavController
                val fuelNetworkVM = target as melvolin.MelvoLinController
                // The refresh is requested before navigating, and the navigation options come from
                // ActionDispatcher(13) cast to a NavOptionsBuilder block.
                fuelNetworkVM.refresh()
                navController.navigate("fuel-orders", androidx.navigation.navOptions(app.ui.trips.ActionDispatcher(13) as androidx.navigation.NavOptionsBuilder.() -> Unit))
            }

            5 -> run {
                val navController = target as androidx.navigation.NavController
                val onLogout = payload
                val entry = navController.currentBackStackEntry
                val currentRoute = entry?.destination?.route
                // Tapping while already on the profile route calls the logout callback instead of
                // navigating again; a null back stack entry gives a null route, so that case
                // navigates.
                if (currentRoute == "profile") {
                    (onLogout as () -> Unit).invoke()
                } else {
                    navController.navigate("profile", androidx.navigation.navOptions(app.ui.nav.NavOptionsAction(13) as androidx.navigation.NavOptionsBuilder.() -> Unit))
                }
            }

            6 -> run {
                val vm = target as app.ui.trips.TripViewModel
                val navController = payload as androidx.navigation.NavController
                // History loading starts before the switch to the trips route.
                vm.loadHistory()
                navController.navigate("trips", androidx.navigation.navOptions(app.ui.nav.NavOptionsAction(12) as androidx.navigation.NavOptionsBuilder.() -> Unit))
            }

            7 -> run {
                val focusManager = target as androidx.compose.ui.focus.FocusManager
                val onSearch = payload
                // Focus is cleared first, so the text field has lost focus by the time the search
                // callback runs.
                focusManager.clearFocus()
                (onSearch as () -> Unit).invoke()
            }

            8 -> run {
                // A null callback makes the click do nothing; a missing title or business name
                // becomes an empty string and a missing price becomes 0.0, while the id is passed
                // through even when null.
                val onAddToCart = target as ((Long?, String, Double, String) -> Unit)?
                val state = payload as com.ralvevio.driverapp.domain.model.ListingDetails
                onAddToCart?.invoke(
                    state.id,
                    state.title ?: "",
                    state.priceNumeric ?: 0.0,
                    state.businessName ?: "",
                )
            }

            9 -> run {
                val context = target as android.content.Context
                val shareState1 = payload as com.ralvevio.driverapp.domain.model.ListingDetails
                val shareIntent = android.content.Intent(android.content.Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                // With a null title, the subject falls back to its default phrase and the text
                // uses "this listing"; with a null business name the " from ..." part is omitted
                // entirely.
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareState1.title ?: "Check this out")
                shareIntent.putExtra(
                    android.content.Intent.EXTRA_TEXT,
                    "Check out ${shareState1.title ?: "this listing"}${shareState1.businessName?.let { " from $it" } ?: ""} on Haulway!",
                )
                // The chooser lets the user pick the receiving app rather than sending the intent
                // to a default handler.
                context.startActivity(android.content.Intent.createChooser(shareIntent, "Share via"))
            }

            10 -> run {
                val onNavigateToMerchant = payload as (Any?) -> Unit
                (target as com.ralvevio.driverapp.domain.model.ListingDetails).merchantId?.let {
                    onNavigateToMerchant.invoke(it)
                }
            }

            11 -> (payload as androidx.compose.runtime.MutableState<String>).value = target as String
            // Kinds 12 and 13 store only the selected item's id in the state, not the item.
            12 -> (payload as androidx.compose.runtime.MutableState<Long>).value = (target as com.ralvevio.driverapp.domain.model.FuelNetworkBankAccount).id
            13 -> (payload as androidx.compose.runtime.MutableState<Long>).value = (target as com.ralvevio.driverapp.domain.model.FuelNetworkBranch).id
            14 -> (target as app.obsato.ProviderWalletViewModel).loadBalance((payload as com.ralvevio.driverapp.domain.model.ProviderWalletChoice).key(), 1)
            16 -> (payload as androidx.compose.runtime.MutableState<com.ralvevio.driverapp.domain.model.ProviderFuelListing>).value = target as com.ralvevio.driverapp.domain.model.ProviderFuelListing
            17 -> (target as app.obsato.ProviderWalletViewModel).loadInstructions((payload as com.ralvevio.driverapp.domain.model.FuelNetworkFundingRecord).id)
            18 -> run {
                val vm = target as app.obsato.ProviderWalletViewModel
                val orderId = (payload as com.ralvevio.driverapp.domain.model.ProviderFuelOrder).id
                val selection = vm.stateFlow.value.selection
                // The voucher fetch starts only with a selection whose providerType is "supplier"
                // and an order id above zero; otherwise the click changes nothing.
                if (selection != null && selection.providerType == "supplier" && orderId > 0L) {
                    // The compare-and-set loop re-reads the latest state and retries until its
                    // swap succeeds, so concurrent updates are not overwritten while loading is
                    // set and the old error and voucher are cleared.
                    do {
                        val prev = vm.stateFlow.value
                    } while (!vm.stateFlow.compareAndSet(prev, prev.copy(loading = true, error = null, voucher = null)))
                    // The job is registered under the "voucher" key, and its result goes to a
                    // WalletVoucherUpdater bound to this order id.
                    vm.launchJob("voucher", app.obsato.instructionsFetch(1, vm, selection, orderId)) { app.obsato.WalletVoucherUpdater(vm, orderId).invoke(it) }
                }
            }
            // Encodes a cancel request as a string, so an order with id 42 becomes "cancel:42".
            19 -> (payload as androidx.compose.runtime.MutableState<String>).value = "cancel:${(target as com.ralvevio.driverapp.domain.model.ProviderFuelOrder).id}"
            20 -> (target as (Any?) -> Unit).invoke(payload as com.ralvevio.driverapp.domain.model.ProviderWalletKey)
            21 -> run {
                val uri = target as android.net.Uri
                val cameraImages2 = payload as androidx.compose.runtime.MutableState<List<android.net.Uri>>
                // A new list is assigned instead of mutating the old one, so the state sees a
                // changed value; the same uri can be appended more than once.
                cameraImages2.value = cameraImages2.value + uri
            }

            22 -> (target as (Any?) -> Unit).invoke(payload as com.ralvevio.driverapp.domain.model.OrderSummary)
            23 -> (target as (Any?) -> Unit).invoke(payload as java.util.ArrayList<*>)
            else -> (target as (Any?) -> Unit).invoke(payload as com.ralvevio.driverapp.domain.model.AddressSuggestion)
        }
    }
}
