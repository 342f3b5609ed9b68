/*
 * Acts as a one-argument callback that stores a loaded result in the view model's walletFlow, with
 * mode deciding whether the argument is read as a wallet, a page of purchase options or bank
 * instructions. Before storing, it checks the result against the walletKey fixed at construction.
 * On a mismatch the existing value is kept and an error message is set instead. In every branch
 * loading is set to false.
 */
package app.obsato

import com.ralvevio.driverapp.domain.model.ProviderBankInstructions
import com.ralvevio.driverapp.domain.model.ProviderPurchaseOptions
import com.ralvevio.driverapp.domain.model.ProviderWallet
import com.ralvevio.driverapp.domain.model.ProviderWalletKey
import kotlinx.coroutines.flow.update

// mode 0 takes a wallet, mode 1 purchase options, any other mode bank instructions.
class WalletUpdateHandler(
    private val viewModel: ProviderWalletViewModel,
    private val walletKey: ProviderWalletKey,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (mode) {
            0 -> {
                // The as cast throws when the argument is null or is not the type this mode
                // expects.
                val wallet = p0 as ProviderWallet
                // update retries the lambda until its compare-and-set succeeds, so the lambda may
                // run more than once and only builds a new copy from the current state.
                viewModel.walletFlow.update { current ->
                    if (wallet.key() == walletKey) {
                        current.copy(
                            wallet = wallet,
                            loading = false
                        )
                    } else {
                        current.copy(
                            loading = false,
                            error = "The returned wallet does not match the selected provider, owner and currency."
                        )
                    }
                }
            }

            1 -> {
                val options = p0 as ProviderPurchaseOptions
                viewModel.walletFlow.update { current ->
                    if (options.wallet.key() == walletKey) {
                        current.copy(
                            options = options,
                            loading = false
                        )
                    } else {
                        current.copy(
                            loading = false,
                            error = "Listings do not match the selected wallet."
                        )
                    }
                }
            }

            else -> {
                val instructions = p0 as ProviderBankInstructions
                viewModel.walletFlow.update { current ->
                    if (instructions.currency == walletKey.currency) {
                        current.copy(
                            instructions = instructions,
                            loading = false
                        )
                    } else {
                        current.copy(
                            loading = false,
                            error = "Instructions do not match the selected currency."
                        )
                    }
                }
            }
        }
    }
}
