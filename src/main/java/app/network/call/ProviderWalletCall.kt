/*
 * Fetches a provider wallet or its order options through worker.target and wraps both in one
 * deferred call chosen by kind.
 */
package app.network.call

import app.wallet.WalletWorker

// Provider Wallet
suspend fun fetchProviderWallet(
    worker: WalletWorker,
    wk: com.ralvevio.driverapp.domain.model.ProviderWalletKey,
    depth: Int
) = worker.target.providerWallet(wk.providerType, wk.providerId, wk.currency, depth)

/**
 * Order options leave out the provider type and use only the key's id and currency with a page
 * number.
 */
suspend fun fetchProviderOrderOptions(
    worker: WalletWorker,
    wk: com.ralvevio.driverapp.domain.model.ProviderWalletKey,
    page: Int
) = worker.target.providerOrderOptions(wk.providerId, wk.currency, page)

/** Kind 0 fetches the order options, any other kind the wallet; completion is the decompiled continuation slot. */
class ProviderWalletCall(
    private val worker: WalletWorker,
    private val key: com.ralvevio.driverapp.domain.model.ProviderWalletKey,
    private val page: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend () -> com.ralvevio.driverapp.data.network.ApiEnvelope<*> {
    // The page field serves both branches: kind 0 passes it as the page, and any other kind passes
    // it as the wallet depth, so kind 1 with page 3 asks for depth 3.
    override suspend fun invoke() =
        if (kind == 0) fetchProviderOrderOptions(worker, key, page) else fetchProviderWallet(worker, key, page)
}
