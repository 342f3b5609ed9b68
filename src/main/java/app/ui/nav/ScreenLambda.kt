/*
 * Dispatches one four-argument callback by variant. Variant 0 builds a CartItem from a menu
 * selection and hands it to a cart callback, and variant 1 validates and submits a fuel network
 * order through a WalletViewModel. Any other value renders the settings screen. The first and
 * second constructor values are cast differently per variant, so callers must pair each variant
 * with matching types. The invoke arguments are positional and their meaning also depends on the
 * variant.
 */
package app.ui.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.network.call.DriverApiClient
import ui.discovery.DiscoveryUiState
import ui.discovery.ModelSelector
import app.ui.fuelnetwork.FuelUpdater
import app.ui.fuelnetwork.OrderRequestWorker
import ui.fuelnetwork.FuelNetworkUiState
import ui.fuelnetwork.WalletViewModel
import app.ui.ops.ViewModelFactory
import ui.settings.SettingsScreen
import ui.settings.SettingsViewModel
import com.ralvevio.driverapp.domain.model.CartItem
import com.ralvevio.driverapp.domain.model.FuelNetworkOrderCreateRequest

class ScreenLambda(val variant: Int, val first: Any?, val second: Any?) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Settings destination content builds a SettingsViewModel through a factory holding the API
     * client. It remembers the back action per NavHostController, so that action is recreated only
     * when the controller changes.
     */
    private val settingsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val settingsViewModel: SettingsViewModel = viewModel(factory = ViewModelFactory(first as DriverApiClient, 1))
        val navController = second as NavHostController
        val onBack = remember(navController) { RouteNavigationAction(navController, 21) }
        SettingsScreen(settingsViewModel, onBack)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        when (variant) {
            0 -> {
                val cb0 = first as (CartItem) -> Any?
                val callback0 = second as State<DiscoveryUiState>
                val itemId = arg1 as Long
                val itemName = arg2 as String
                val unitPrice = arg3 as Double
                val modifiersJson = arg4 as String
                // A blank name falls back to "Item" and a missing or blank listing currency to
                // "ZAR"; merchantId stays null when no listing is loaded.
                val name = itemName.takeIf { !it.isBlank() } ?: "Item"
                val currency = callback0.value.currentListing?.currencyCode?.takeIf { !it.isBlank() } ?: "ZAR"
                val merchantId = callback0.value.currentListing?.merchantId
                cb0(CartItem(itemId, name, unitPrice, currency, modifiersJson, merchantId))
                return Unit
            }
            1 -> {
                val vm1 = first as WalletViewModel
                val merchantId = second as Long
                val listingId = arg1 as Long
                val quantity = arg2 as String
                val amountInput = arg3 as String
                val paymentMethod = arg4 as String
                // Payment methods other than "wallet" or "cash" are dropped silently, as are a
                // missing wallet and an amount that validateAmount rejects.
                if (paymentMethod !in listOf("wallet", "cash")) return Unit
                val wallet = vm1.getWallet(merchantId, "order".takeIf { paymentMethod == "wallet" }) ?: return Unit
                val amount = vm1.validateAmount(3, amountInput) ?: return Unit
                if (paymentMethod == "wallet") {
                    "".isBlank()
                }
                // Every order field goes into the key in a fixed order, so resubmitting identical
                // details hands keyFor identical input; the same list is also passed to
                // FuelUpdater.
                val keyParts = listOf("order", merchantId, wallet.walletId, wallet.currencyCode, listingId, quantity, amount, paymentMethod, 0).map { it.toString() }
                val txId = vm1.keyFor(keyParts)
                val request = FuelNetworkOrderCreateRequest(
                    listingId,
                    quantity,
                    amount,
                    paymentMethod,
                    idempotencyKey = txId,
                    buyerType = "independent_driver",
                    currencyCode = wallet.currencyCode
                )
                // Launches the request tagged "mutation", passing a state transform, a worker
                // holding the merchant and request, and an updater given the wallet and key parts.
                vm1.launchRequest(
                    "mutation",
                    ModelSelector(9) as (FuelNetworkUiState) -> FuelNetworkUiState,
                    OrderRequestWorker(vm1, merchantId, request, null, 0),
                    FuelUpdater(merchantId, wallet, vm1, keyParts)
                )
                return Unit
            }
            // A compiled composable lambda takes the composer and change flags as its last two arguments;
            // it is a ComposableLambda, which a cast to a function type rejects (its arity check finds Function2).
            else -> return (settingsContent as ComposableLambda).invoke(arg1, arg2, arg3 as Composer, arg4 as Int)
        }
    }
}
