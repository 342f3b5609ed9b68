package app.ui.ops;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import java.util.Calendar;
import java.util.Locale;
import kotlin.jvm.functions.Function1;

/**
 * Second step of the date-time field: once a day is picked, a time picker opens at the hour and
 * minute of the initial value, and the chosen moment goes to the callback as "yyyy-MM-dd HH:mm".
 */
public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar initial;
    public final Context context;
    public final Function1 onDateTimeChanged;

    public DatePickedListener(Calendar initial, Context context, Function1 onDateTimeChanged) {
        this.initial = initial;
        this.context = context;
        this.onDateTimeChanged = onDateTimeChanged;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        new TimePickerDialog(context, (timeView, hour, minute) -> onDateTimeChanged.invoke(
                String.format(Locale.US, "%04d-%02d-%02d %02d:%02d", year, month + 1, dayOfMonth, hour, minute)),
                initial.get(Calendar.HOUR_OF_DAY), initial.get(Calendar.MINUTE), true).show();
    }
}
