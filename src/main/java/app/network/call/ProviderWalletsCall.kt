package app.network.call

import app.wallet.WalletWorker
import app.obsato.ProviderWalletViewModel

// Provider Wallets
suspend fun fetchProviderWallets(worker: WalletWorker, userId: Int) =
    worker.target.providerWallets(userId)

/**
 * Uses the view model's repository, not worker.target, and sends no user id.
 */
suspend fun fetchWalletByCodeResult(
    viewModel: ProviderWalletViewModel,
    providerType: Int,
) = viewModel.repository.fetchWalletByCode(providerType)
