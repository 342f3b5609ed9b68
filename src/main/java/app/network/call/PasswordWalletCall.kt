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
    body: Map<String, Any>
) = worker.target.providerWalletAction(wk.providerType, wk.providerId, wk.currency, networkKey, body)
