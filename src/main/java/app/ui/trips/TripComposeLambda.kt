package app.ui.trips

import app.ui.ops.ActiveRouteNearbyLocation
import activeroute.renderActiveRouteLocationCard
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.driver.ui.DefaultItemList
import app.driver.ui.MutedTextColor
import app.driver.ui.OnboardingStep
import com.ralvevio.driverapp.domain.model.FuelNetworkBankAccount
import com.ralvevio.driverapp.domain.model.FuelNetworkReceipt
import com.ralvevio.driverapp.domain.model.FuelOrderEvent
import com.ralvevio.driverapp.domain.model.TripDocument
import com.ralvevio.driverapp.domain.model.TripExpense
import com.ralvevio.driverapp.domain.model.TripStatusEvent
import com.ralvevio.driverapp.domain.model.TripStop
import com.ralvevio.driverapp.domain.model.TripStopOrder
import com.ralvevio.driverapp.domain.model.TripStopVoucher
import com.ralvevio.driverapp.domain.model.TripTrailer
import fuelnetwork.ReceiptCard
import fuelnetwork.bankAccountCard
import fuelorder.FuelEventRow

/**
 * Shared (composer, changed) lambda: [arity] selects the row to recompose for [target].
 * For the onboarding step, [descriptionFlags] holds the zero-based step index.
 */
class TripComposeLambda(val target: Any, val descriptionFlags: Int, val arity: Int) : (Any?, Any?) -> Any? {
    /**
     * p1 must be a Composer. Each branch casts target to the type for its arity, so a mismatched
     * target throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (arity) {
            // ORing in 1 sets the lowest changed bit, which Compose treats as a forced recompose
            // of the row.
            0 -> StatusEventRow(target as TripStatusEvent, p1 as Composer, updateChangedFlags(descriptionFlags or 1))
            1 -> TrailerRow(target as TripTrailer, p1 as Composer, updateChangedFlags(descriptionFlags or 1))
            2 -> DocumentRow(target as TripDocument, p1 as Composer, updateChangedFlags(descriptionFlags or 1))
            3 -> ExpenseRow(target as TripExpense, p1 as Composer, updateChangedFlags(descriptionFlags or 1))
            4 -> stopOrderCard(target as TripStopOrder, p1 as Composer, updateChangedFlags(descriptionFlags or 1))
            5 -> voucherDetails(target as TripStopVoucher, p1 as Composer, updateChangedFlags(descriptionFlags or 1))
            6 -> stopRow(target as TripStop, p1 as Composer, updateChangedFlags(descriptionFlags or 1))
            7 -> {
                val step = target as OnboardingStep
                val composer = p1 as Composer
                // p2 is read only in this branch, and it must be an Int.
                val changed = p2 as Int
                // Skips only when the low two bits equal 2 (parameter unchanged) and the composer
                // allows skipping. Any other value draws the step.
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Column {
                        Text(step.description, color = Color(0xFF111827))
                        Spacer(Modifier.height(8.dp))
                        // descriptionFlags is the zero-based step index, so index 0 shows "Step 1
                        // of N".
                        Text("Step ${descriptionFlags + 1} of ${DefaultItemList.steps.size}", color = MutedTextColor)
                    }
                }
            }
            // Any arity outside 0..10 falls through to the active-route location card below.
            8 -> bankAccountCard(target as FuelNetworkBankAccount, p1 as Composer, updateChangedFlags(descriptionFlags or 1))
            9 -> ReceiptCard(target as FuelNetworkReceipt, p1 as Composer, updateChangedFlags(descriptionFlags or 1))
            10 -> FuelEventRow(target as FuelOrderEvent, p1 as Composer, updateChangedFlags(descriptionFlags or 1))
            else -> renderActiveRouteLocationCard(target as ActiveRouteNearbyLocation, p1 as Composer, updateChangedFlags(descriptionFlags or 1))
        }
        // Every branch returns Unit.
        return Unit
    }
}
