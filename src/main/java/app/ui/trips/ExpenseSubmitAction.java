/*
 * Validates an expense form held in Compose state. When every check passes, it builds an
 * ExpenseFormData and hands it, with the receipt Uri, to the submit callback. Checks run in a
 * fixed order and stop at the first failure, whose message is written to the error state. The
 * error is cleared only on success, just before the callback runs. Location fields come from an
 * optional GPS fix captured at construction.
 */
package app.ui.trips;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.ralvevio.driverapp.domain.model.ExpenseFormData;
import com.ralvevio.driverapp.domain.model.GpsData;
import com.ralvevio.driverapp.domain.model.TripExpenseCategory;

public final class ExpenseSubmitAction implements Function0 {
    public final String currency;
    public final Function2 onSubmit;
    public final GpsData gpsData;
    public final MutableState categoryState;
    public final MutableState amountState;
    public final MutableState errorState;
    public final MutableState dateState;
    public final MutableState descriptionState;
    public final MutableState notesState;
    public final MutableState receiptState;

    /**
     * The seven state arguments are taken in this order: category, amount, error, date,
     * description, notes, receipt. A swapped pair shows up only as a ClassCastException when the
     * action runs.
     */
    public ExpenseSubmitAction(String str, Function2 onSubmit, GpsData gpsData, MutableState mutableState, MutableState mutableState2,
        MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.currency = str;
        this.onSubmit = onSubmit;
        this.gpsData = gpsData;
        this.categoryState = mutableState;
        this.amountState = mutableState2;
        this.errorState = mutableState3;
        this.dateState = mutableState4;
        this.descriptionState = mutableState5;
        this.notesState = mutableState6;
        this.receiptState = mutableState7;
    }

    @Override
    public final Object invoke() {
        TripExpenseCategory value = (TripExpenseCategory) this.categoryState.getValue();
        Double amount = StringsKt.toDoubleOrNull((String) this.amountState.getValue());
        MutableState mutableState = this.errorState;
        if (value == null) {
            mutableState.setValue("Select a category.");
        } else if (amount == null || amount.isNaN() || amount.isInfinite() || amount.doubleValue() <= 0.0) {
            mutableState.setValue("Enter a valid amount.");
        } else {
            String currency = this.currency;
            if (StringsKt.isBlank(currency)) {
                mutableState.setValue("Select a wallet or enter a currency code.");
            } else if (currency.length() != 3) {
                mutableState.setValue("Currency code must be 3 letters.");
            } else {
                State mutableState2 = this.dateState;
                String dateText = (String) mutableState2.getValue();
                if (StringsKt.isBlank(dateText)) {
                    mutableState.setValue("Enter the expense date/time.");
                } else {
                    mutableState.setValue(null);
                    String code = value.getCode();
                    double doubleValue = amount.doubleValue();
                    // The date text is trimmed, but its format is not checked here. Description
                    // and notes become null when they are blank after trimming.
                    String string = StringsKt.trim((String) mutableState2.getValue()).toString();
                    String trim3 = StringsKt.trim((String) this.descriptionState.getValue()).toString();
                    String str = StringsKt.isBlank(trim3) ? null : trim3;
                    String trim4 = StringsKt.trim((String) this.notesState.getValue()).toString();
                    String str2 = StringsKt.isBlank(trim4) ? null : trim4;
                    GpsData gpsData = this.gpsData;
                    // Without a GPS fix, all four location fields are null rather than zero.
                    Double valueOf = gpsData != null ? Double.valueOf(gpsData.getLatitude()) : null;
                    Double valueOf2 = gpsData != null ? Double.valueOf(gpsData.getLongitude()) : null;
                    Float accuracyMeters = gpsData != null ? gpsData.getAccuracyMeters() : null;
                    String deviceId = gpsData != null ? gpsData.getDeviceId() : null;
                    ExpenseFormData expenseFormData = new ExpenseFormData(code, currency, doubleValue, string, str, str2, valueOf, valueOf2, accuracyMeters, deviceId);
                    Uri value2 = (Uri) this.receiptState.getValue();
                    this.onSubmit.invoke(expenseFormData, value2);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
