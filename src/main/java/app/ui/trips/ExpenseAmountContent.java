/*
 * Re-runs the FundRow composable from TripsFundsUi with a captured label, amount and currency,
 * each time it is invoked with a Composer. The second argument is unboxed and discarded.
 */
package app.ui.trips;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ExpenseAmountContent implements Function2 {

    public final String label;
    public final double amount;
    public final String currency;
    public final int changedFlags;

    public ExpenseAmountContent(String str, double d, String str2, int i) {
        this.label = str;
        this.amount = d;
        this.currency = str2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Unlike StatusChip and TripCard, FundRow takes no default-flags word. Only the changed
        // flags, with their lowest bit set, are passed.
        TripsFundsUi.FundRow(this.label, this.amount, this.currency, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
