package app.network.call

import app.wallet.WalletWorker

// Provider Instructions
suspend fun fetchProviderInstructions(
    worker: WalletWorker,
    wk: com.ralvevio.driverapp.domain.model.ProviderWalletKey,
    amount: Long
) = worker.target.providerInstructions(wk.providerType, wk.providerId, wk.currency, amount)

/**
 * Unlike fetchProviderInstructions, sends no providerType from the key; the amount is passed
 * through as given.
 */
suspend fun fetchProviderVoucher(
    worker: WalletWorker,
    wk: com.ralvevio.driverapp.domain.model.ProviderWalletKey,
    amount: Long
) = worker.target.providerVoucher(wk.providerId, wk.currency, amount)
