/*
 * Fetches provider bank instructions or a voucher for an amount through worker.target, and bundles
 * both into one deferred call that picks its request by kind.
 */
package app.network.call

import app.wallet.WalletWorker

// Provider Instructions
suspend fun fetchProviderInstructions(
    worker: WalletWorker,
    wk: com.ralvevio.driverapp.domain.model.ProviderWalletKey,
    amount: Long
) = worker.target.providerInstructions(wk.providerType, wk.providerId, wk.currency, amount)

/**
 * Unlike the instructions request, the voucher request takes no provider type, only the key's id
 * and currency plus the amount.
 */
suspend fun fetchProviderVoucher(
    worker: WalletWorker,
    wk: com.ralvevio.driverapp.domain.model.ProviderWalletKey,
    amount: Long
) = worker.target.providerVoucher(wk.providerId, wk.currency, amount)

/** Kind 0 fetches the bank instructions, any other kind the voucher; completion is the decompiled continuation slot. */
class ProviderInstructionsCall(
    private val worker: WalletWorker,
    private val key: com.ralvevio.driverapp.domain.model.ProviderWalletKey,
    private val id: Long,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend () -> com.ralvevio.driverapp.data.network.ApiEnvelope<*> {
    // The id field is passed on as the amount; for example kind 2 with id 500 calls
    // providerVoucher(providerId, currency, 500).
    override suspend fun invoke() =
        if (kind == 0) fetchProviderInstructions(worker, key, id) else fetchProviderVoucher(worker, key, id)
}
