package app.ui.trips

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.obsato.ProviderWalletScreen
import app.obsato.ProviderWalletState
import app.obsato.ProviderWalletViewModel
import app.ui.nav.MelvoLinLoader
import com.ralvevio.driverapp.domain.model.FuelNetworkFundingSubmit
import kotlin.jvm.internal.FunctionBase
import ui.fuelnetwork.FuelSubmitRunner
import ui.fuelnetwork.WalletSelectionReducer
import ui.fuelnetwork.WalletViewModel

/**
 * Callbacks and route bodies the content classes remember, selected by [kind]. Kind 7 is the
 * fuel-network wallet's top-up (amount, bank account id) with [first] the WalletViewModel and
 * [second] the network id; kind 0, built by the four-argument constructor, is the body of the
 * fuel-provider-wallets route inside the scaffold.
 */
class ComposeLambda @JvmOverloads constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any? = null,
    private val fourth: Any? = null,
) : (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any?, FunctionBase<Any?> {

    // Kotlin's casts to a function type check this arity: the top-up takes two arguments, the
    // route body three (padding, composer, change flags).
    override val arity: Int get() = if (kind == 7) 2 else 3

    constructor(providerWallets: ProviderWalletViewModel, wallets: WalletViewModel, navController: NavController, state: State<*>) :
        this(0, providerWallets, wallets, navController, state)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val viewModel = first as WalletViewModel
        val networkId = second as Long
        // Nothing is sent without the settled wallet of this network or with an invalid amount.
        val wallet = viewModel.getWallet(networkId, "fund") ?: return Unit
        val amount = viewModel.validateAmount(2, p1 as String) ?: return Unit
        val bankAccountId = p2 as Long
        val key = viewModel.keyFor(listOf("fund", "$networkId", "${wallet.walletId}", "${wallet.currencyCode}", "$bankAccountId", amount))
        val request = FuelNetworkFundingSubmit(bankAccountId, amount, idempotencyKey = key, currencyCode = wallet.currencyCode)
        viewModel.launchRequest("mutation", { it.copy(submitting = true, error = null, actionSuccessMessage = null) },
            FuelSubmitRunner(2, viewModel, networkId, request),
            { state, payload -> WalletSelectionReducer(viewModel, networkId, wallet.currencyCode)(state, payload).copy(submitting = false, actionSuccessMessage = "Top-up requested.") })
        return Unit
    }

    // The composable body runs with the composer and change flags of the lambda that invokes this
    // one; it is a ComposableLambda, whose invoke takes them (a cast to the function type fails its arity check).
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = (providerWalletRoute as ComposableLambda).invoke(p1, p2 as Composer, p3 as Int)

    @Suppress("UNCHECKED_CAST")
    private val providerWalletRoute: @Composable (PaddingValues) -> Unit = { padding ->
        val providerWallets = first as ProviderWalletViewModel
        val wallets = second as WalletViewModel
        val navController = third as NavController
        val onNetworkAction = remember(wallets, navController) { MelvoLinLoader(wallets, navController, 0) }
        ProviderWalletScreen((fourth as State<ProviderWalletState>).value, providerWallets, { onNetworkAction(it) }, Modifier.padding(padding))
    }
}
