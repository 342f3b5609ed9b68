package app.network.call

import app.core.MultiRoleHolder
import ui.fuelnetwork.WalletViewModel

// LOGOUT
suspend fun logout(holder: MultiRoleHolder) =
    holder.secondary.logout()

// PROFILE: GET
suspend fun getProfile(holder: MultiRoleHolder) =
    holder.secondary.getProfile()

/**
 * Passes no account id, so the account deleted is whichever one holder.secondary identifies.
 */
suspend fun deleteAccount(holder: MultiRoleHolder) =
    holder.secondary.deleteAccount()

/**
 * Goes through the view model's repository, not holder.secondary like the calls above.
 */
suspend fun fetchFuelNetworksResult(viewModel: WalletViewModel) =
    viewModel.repository.fetchFuelNetworks()

/**
 * The fuel-network list as a deferred request for WalletViewModel.launchRequest. completion is the
 * decompiled continuation slot and kind the call's number in the merged lambda; callers pass null
 * and 3.
 */
class AccountApiCall(
    private val viewModel: WalletViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = fetchFuelNetworksResult(viewModel)
}
