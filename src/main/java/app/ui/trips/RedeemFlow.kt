package app.ui.trips

import app.rewards.DriverViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The rewards PIN save as PinValidator launches it: kind 11 of TripActionContinuation, which saves
 * the PIN and reloads the wallet so it shows the PIN as set.
 */
class RedeemFlow(
    private val viewModel: DriverViewModel,
    private val pin: String,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TripActionContinuation(viewModel, pin, continuation, kind)(scope)
    }
}
