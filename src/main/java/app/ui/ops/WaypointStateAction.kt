package app.ui.ops

import androidx.compose.runtime.MutableState
import app.base.RedeemAction

/**
 * The rewards form's Redeem click (kind 2, the only kind built): hands the current field values to
 * the transfer callback.
 */
class WaypointStateAction(
    private val onRedeem: RedeemAction,
    private val code: MutableState<String>,
    private val points: MutableState<String>,
    private val pin: MutableState<String>,
    private val purpose: MutableState<String>,
    private val vehicleRegistration: MutableState<String>,
    private val termsAccepted: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onRedeem(code.value, points.value, pin.value, purpose.value, vehicleRegistration.value, termsAccepted.value)
    }
}
