package app.network.call

import app.wallet.WalletWorker

// Provider Wallet
suspend fun fetchProviderWallet(
    worker: WalletWorker,
    wk: com.ralvevio.driverapp.domain.model.ProviderWalletKey,
    depth: Int
) = worker.target.providerWallet(wk.providerType, wk.providerId, wk.currency, depth)

/**
 * Sends only providerId and currency from the key; providerType is left out, unlike
 * fetchProviderWallet.
 */
suspend fun fetchProviderOrderOptions(
    worker: WalletWorker,
    wk: com.ralvevio.driverapp.domain.model.ProviderWalletKey,
    page: Int
) = worker.target.providerOrderOptions(wk.providerId, wk.currency, page)
