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

/** The driver's provider wallets as a deferred call; completion is the decompiled continuation slot, kind 0 the only one used. */
class ProviderWalletsCall(
    private val worker: WalletWorker,
    private val userId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend () -> com.ralvevio.driverapp.data.network.ApiEnvelope<*> {
    override suspend fun invoke() = fetchProviderWallets(worker, userId)
}
