/*
 * Re-runs AddExpenseScreen with the nine arguments captured at construction, passed back in
 * constructor order. It also passes the Composer it is invoked with and the changed flags with
 * their lowest bit set. The Integer argument is ignored.
 */
package app.ui.trips;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralvevio.driverapp.domain.model.GpsData;

import java.util.List;

public final class ExpenseFormContent implements Function2 {

    public final boolean submitting;
    public final List categories;
    public final List wallets;
    public final List expenses;

    /**
     * The String parameter is stored as currencyCode and reaches AddExpenseScreen in sixth
     * position. The three lists go on as categories, wallets and expenses in that order, so
     * callers must keep it.
     */
    public ExpenseFormContent(boolean z, List list, List list2, List list3, GpsData gpsData, String value, Function2 onSubmit, Function0 onCancel,
        Modifier modifier, int i) {
        this.submitting = z;
        this.categories = list;
        this.wallets = list2;
        this.expenses = list3;
        this.gpsData = gpsData;
        this.currencyCode = value;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AddExpenseScreenKt.AddExpenseScreen(this.submitting, this.categories, this.wallets, this.expenses, this.gpsData, this.currencyCode, this.onSubmit, this.onCancel,
            this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }

    /**
     * The remaining fields are declared after invoke, but the constructor assigns each of them
     * before any call can happen.
     */
    public final GpsData gpsData;

    public final String currencyCode;

    public final Function2 onSubmit;

    public final Function0 onCancel;

    public final Modifier modifier;

    public final int changedFlags;
}
