package app.ui.fuelnetwork

import com.ralvevio.driverapp.domain.model.FuelNetworkOrderCreateRequest
import ui.fuelnetwork.FuelSubmitRunner
import ui.fuelnetwork.WalletViewModel

/**
 * The fuel order create as a deferred request for WalletViewModel.launchRequest (FuelSubmitRunner's
 * kind 0). completion is the decompiled continuation slot and kind the call's number; callers pass
 * null and 0.
 */
class OrderRequestWorker(
    private val viewModel: WalletViewModel,
    private val networkId: Long,
    private val request: FuelNetworkOrderCreateRequest,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = FuelSubmitRunner(0, viewModel, networkId, request)()
}
