/*
 * Redraws one stored list item inside Compose. The object keeps the item (target), the change
 * flags it was drawn with, and an arity that picks the row composable. Each invoke calls that
 * composable again with the Composer it receives. Every branch adjusts the flags the same way, so
 * only the item type and the composable differ between arities.
 */
package app.ui.trips

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.ops.ActiveRouteNearbyLocation
import activeroute.renderActiveRouteLocationCard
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
 * TripComposeLambda's arities other than 7, moved out of the built class, which nothing builds.
 * Arities 0-3, 6, 9 and 10 are the restart lambdas that Kotlin generates itself for built rows
 * (TripDetailScreen's StatusEventRow, TrailerRow, DocumentRow, ExpenseRow, TripRouteSection's
 * stopRow, FuelNetworkOrderDetailScreen's ReceiptCard, FuelOrderDetailScreen's FuelEventRow);
 * arities 4, 5, 8 and the rest call stopOrderCard, voucherDetails, bankAccountCard and
 * renderActiveRouteLocationCard, which exist nowhere.
 */
class TripComposeLambdaKinds(val target: Any, val descriptionFlags: Int, val arity: Int) : (Any?, Any?) -> Any? {
    /**
     * p1 must be the Composer; p2 is never read. If target's type does not match the arity's cast,
     * the call fails with a ClassCastException before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Arity 7 and any value not listed, negative ones included, reach the else branch and are
        // drawn as an ActiveRouteNearbyLocation.
        when (arity) {
            // or 1 sets bit 0 whatever the stored flags hold, so 6 becomes 7 and 7 stays 7, before
            // updateChangedFlags adjusts the value passed on.
            0 -> StatusEventRow(target as TripStatusEvent, p1 as Composer, updateChangedFlags(descriptionFlags or 1))
            1 -> TrailerRow(target as TripTrailer, p1 as Composer, updateChangedFlags(descriptionFlags or 1))
            2 -> DocumentRow(target as TripDocument, p1 as Composer, updateChangedFlags(descriptionFlags or 1))
            3 -> ExpenseRow(target as TripExpense, p1 as Composer, updateChangedFlags(descriptionFlags or 1))
            4 -> stopOrderCard(target as TripStopOrder, p1 as Composer, updateChangedFlags(descriptionFlags or 1))
            5 -> voucherDetails(target as TripStopVoucher, p1 as Composer, updateChangedFlags(descriptionFlags or 1))
            6 -> stopRow(target as TripStop, p1 as Composer, updateChangedFlags(descriptionFlags or 1))
            8 -> bankAccountCard(target as FuelNetworkBankAccount, p1 as Composer, updateChangedFlags(descriptionFlags or 1))
            9 -> ReceiptCard(target as FuelNetworkReceipt, p1 as Composer, updateChangedFlags(descriptionFlags or 1))
            10 -> FuelEventRow(target as FuelOrderEvent, p1 as Composer, updateChangedFlags(descriptionFlags or 1))
            else -> renderActiveRouteLocationCard(target as ActiveRouteNearbyLocation, p1 as Composer, updateChangedFlags(descriptionFlags or 1))
        }
        // The result is always Unit, whichever composable ran, because the function type's Any?
        // return needs a value.
        return Unit
    }
}
