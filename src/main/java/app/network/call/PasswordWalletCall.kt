/*
 * Wraps password changes and provider-wallet actions as suspend calls: changePassword packs the
 * user id and both passwords into one request for holder.secondary, and providerWalletAction
 * splits a ProviderWalletKey into type, id and currency for worker.target, with PasswordWalletCall
 * keeping those arguments until it is invoked.
 */
package app.network.call

import app.core.MultiRoleHolder
import app.wallet.WalletWorker
import com.ralvevio.driverapp.domain.model.ChangePasswordRequest

// CHANGE PASSWORD
suspend fun changePassword(holder: MultiRoleHolder, userId: String, current: String, new: String) =
    holder.secondary.updatePassword(ChangePasswordRequest(userId, current, new))

// Provider Wallet
suspend fun providerWalletAction(
    worker: WalletWorker,
    wk: com.ralvevio.driverapp.domain.model.ProviderWalletKey,
    networkKey: String,
    body: Map<String, Any?>
) = worker.target.providerWalletAction(wk.providerType, wk.providerId, wk.currency, networkKey, body)

/** providerWalletAction as a deferred call for WalletWorker.unwrapEnvelope; completion is the decompiled continuation slot. */
class PasswordWalletCall(
    private val worker: WalletWorker,
    private val key: com.ralvevio.driverapp.domain.model.ProviderWalletKey,
    private val action: String,
    private val body: Map<String, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend () -> com.ralvevio.driverapp.data.network.ApiEnvelope<*> {
    // The constructor's action string fills providerWalletAction's networkKey slot, and each
    // invoke sends the request again with the same body map.
    override suspend fun invoke() = providerWalletAction(worker, key, action, body)
}
