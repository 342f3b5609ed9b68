package app.ui.trips;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.platform.UriHandler;

import app.obsato.ProviderWalletState;
import app.ui.ops.DatePickedListener;
import app.ui.ops.OperationsUiState;
import ui.discovery.ModelSelector;
import ui.fuelnetwork.FetchOrderJob;
import ui.fuelnetwork.UploadResultHandler;
import ui.fuelnetwork.WalletViewModel;

import com.ralvevio.driverapp.domain.model.GpsData;
import com.ralvevio.driverapp.domain.model.ProviderWalletKey;
import com.ralvevio.driverapp.domain.model.ServiceListing;
import com.ralvevio.driverapp.domain.model.TripExpenseCategory;
import com.ralvevio.driverapp.domain.model.TripStatus;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Click handler shared by several screens; {@link #action} selects which captured values are used.
 */
public final class ClickAction implements z7.a_2 {

    /**
     * Which of first, second and third are read, and the type each is cast to, depends on action;
     * a mismatched pairing fails with ClassCastException at click time.
     */
    public final int action;
    public final Object first;
    public final Object third;
    public final Object second;

    /**
     * The second and third parameters are swapped here: the second argument is stored in third and
     * the MutableState in second.
     */
    public ClickAction(Object first, Object third, MutableState second, int action) {
        this.action = action;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Each case returns the same shared value. Any action outside 0 to 13 falls through to the
        // default branch.
        int i = this.action;
        Object unit = l7.p_2.a;
        switch (i) {
            case 0:
                TripExpenseCategory category = (TripExpenseCategory) this.first;
                MutableState selected = (MutableState) this.second;
                MutableState expanded = (MutableState) this.third;
                // The selection is written before the menu closes, so the chosen category is
                // already set when the expanded flag turns false.
                selected.setValue(category);
                expanded.setValue(false);
                return unit;
            case 1:
                WalletOption walletOption = (WalletOption) this.first;
                MutableState currencyText = (MutableState) this.second;
                MutableState expanded2 = (MutableState) this.third;
                currencyText.setValue(walletOption.currencyCode);
                expanded2.setValue(false);
                return unit;
            case 2:
                SnapshotStateList trips = (SnapshotStateList) this.first;
                MutableState listState = (MutableState) this.second;
                MutableState error = (MutableState) this.third;
                // The list, its state and the error are all reset together, so no stale error
                // shows beside an emptied list.
                trips.clear();
                listState.setValue(m7.x_2.h);
                error.setValue(null);
                return unit;
            case 3:
                SharedPreferences prefs = (SharedPreferences) this.first;
                String key = (String) this.third;
                MutableState showOverlay = (MutableState) this.second;
                // apply() writes the flag in the background. The overlay is hidden right away
                // rather than after the write finishes.
                prefs.edit().putBoolean(key, true).apply();
                showOverlay.setValue(false);
                return unit;
            case 4:
                TripStatus selectedStatus = (TripStatus) this.first;
                MutableState selected2 = (MutableState) this.second;
                MutableState expanded3 = (MutableState) this.third;
                selected2.setValue(selectedStatus);
                expanded3.setValue(false);
                return unit;
            case 5:
                o1.b0_2 controller = (o1.b0_2) this.first;
                MutableState errorState = (MutableState) this.second;
                MutableState successState = (MutableState) this.third;
                // Both messages are cleared before the controller call, so any message it sets is
                // not wiped straight after.
                errorState.setValue(null);
                successState.setValue(null);
                controller.m();
                return unit;
            case 6:
                TripViewModel viewModel = (TripViewModel) this.first;
                Long tripId = (Long) this.third;
                State gpsFlow = (MutableState) this.second;
                long id = tripId;
                // The location is read when the click happens, so the job gets the latest value,
                // which may be null.
                GpsData location = (GpsData) gpsFlow.getValue();
                TripActionCallback callback = new TripActionCallback(2);
                j8.z_2.s(androidx.lifecycle.t0_2.i(viewModel), null,
                        new TripActionSuspend(viewModel, id, location, callback, null, 1), 3);
                return unit;
            case 7:
                WalletViewModel viewModel2 = (WalletViewModel) this.first;
                Long requestId2 = (Long) this.second;
                Long walletId = (Long) this.third;
                long requestValue = requestId2;
                long walletValue = walletId;
                // The request is selected before the upload starts. The same requestValue goes to
                // the selector, the job and the result handler.
                viewModel2.selectRequest(requestValue);
                viewModel2.uploadAttachment("receipt", new ModelSelector(8),
                        new FetchOrderJob(viewModel2, requestValue, walletValue, null, 1),
                        new UploadResultHandler(requestValue, 0));
                return unit;
            case 8:
                State state = (State) this.first;
                MutableState mutableState = (MutableState) this.second;
                MutableState mutableState2 = (MutableState) this.third;
                // Exactly one of the two flags is set. Which one depends on sosActive at the time
                // of the click.
                if (((OperationsUiState) state.getValue()).sosActive) {
                    mutableState.setValue(true);
                } else {
                    mutableState2.setValue(true);
                }
                return unit;
            case 9:
                z7.h_2 onBuyServiceListing = (z7.h_2) this.first;
                ServiceListing service = (ServiceListing) this.second;
                String returnUrl2 = (String) this.third;
                // With no callback, the click does nothing. A missing title is sent as "" and a
                // missing price as 0.0.
                if (onBuyServiceListing != null) {
                    Long serviceId = service.getId();
                    String title = service.getTitle();
                    if (title == null) {
                        title = "";
                    }
                    Double priceNumeric = service.getPriceNumeric();
                    onBuyServiceListing.invoke(serviceId, title, priceNumeric != null ? priceNumeric.doubleValue() : 0.0, returnUrl2);
                }
                return unit;
            case 10:
                UriHandler uriHandler = (UriHandler) this.second;
                String returnUrl3 = (String) this.third;
                // Any failure to open the URI is swallowed, so the click never throws. first is
                // not read in this case.
                try {
                    uriHandler.openUri(returnUrl3);
                } catch (Throwable ignored) {
                }
                return unit;
            case 11:
                z7.g_2 onSendMessage = (z7.g_2) this.first;
                MutableState newMessage = (MutableState) this.second;
                State repliedTo = (MutableState) this.third;
                // The message is read before the field is cleared, so the send gets the text that
                // was typed.
                onSendMessage.invoke(i8.j.t0((String) newMessage.getValue()).toString(), (Long) repliedTo.getValue(), null);
                newMessage.setValue("");
                return unit;
            case 12:
                ProviderWalletState state2 = (ProviderWalletState) this.first;
                e.l_2 attachmentPicker = (e.l_2) this.third;
                MutableState pendingProof = (MutableState) this.second;
                ProviderWalletKey method = state2.selection;
                Long requestId = state2.requestId;
                // The picker opens only when both a selection and a request id exist. The pending
                // proof is recorded before launch and accepts PDF, JPEG or PNG.
                if (method != null && requestId != null) {
                    pendingProof.setValue(new l7.i_2(method, requestId));
                    attachmentPicker.a(new String[]{"application/pdf", "image/jpeg", "image/png"});
                }
                return unit;
            case 13:
                Context context = (Context) this.first;
                String initial = (String) this.second;
                z7.d_2 onDateTimeChanged = (z7.d_2) this.third;
                // Only the exact form "yyyy-MM-dd HH:mm" is accepted. Anything else, including a
                // blank value, falls back to the current time.
                Pattern pattern = Pattern.compile("^(\\d{4})-(\\d{2})-(\\d{2}) (\\d{2}):(\\d{2})$");
                String trimmed = i8.j.t0(initial).toString();
                Matcher matcher = pattern.matcher(trimmed);
                i8.h_2 match = a9.d_2.a(matcher, 0, trimmed);
                Calendar initialCalendar = null;
                if (match != null) {
                    String str = (String) ((i8.f_2) match.a()).get(1);
                    String str2 = (String) ((i8.f_2) match.a()).get(2);
                    String str3 = (String) ((i8.f_2) match.a()).get(3);
                    String str4 = (String) ((i8.f_2) match.a()).get(4);
                    String str5 = (String) ((i8.f_2) match.a()).get(5);
                    Object result;
                    try {
                        Calendar calendar = Calendar.getInstance();
                        result = calendar;
                        calendar.set(1, Integer.parseInt(str));
                        // Calendar months are zero-based, so a parsed month of 03 becomes index 2.
                        // Seconds and milliseconds are zeroed below.
                        calendar.set(2, Integer.parseInt(str2) - 1);
                        calendar.set(5, Integer.parseInt(str3));
                        calendar.set(11, Integer.parseInt(str4));
                        calendar.set(12, Integer.parseInt(str5));
                        calendar.set(13, 0);
                        calendar.set(14, 0);
                    } catch (Throwable e) {
                        result = new l7.j(e);
                    }
                    // A caught failure leaves initialCalendar null, so the dialog opens at the
                    // current time.
                    initialCalendar = !(result instanceof l7.j) ? (Calendar) result : null;
                }
                if (initialCalendar == null) {
                    initialCalendar = Calendar.getInstance();
                }
                // The dialog is seeded only with year, month and day. The parsed hour and minute
                // reach the listener only through initialCalendar.
                new DatePickerDialog(context, new DatePickedListener(initialCalendar, context, onDateTimeChanged), initialCalendar.get(1), initialCalendar.get(2), initialCalendar.get(5)).show();
                return unit;
            default:
                SnapshotStateMap entries = (SnapshotStateMap) this.first;
                z7.a_2 onCleared = (z7.a_2) this.third;
                MutableState selection = (MutableState) this.second;
                // The entries and the selection are cleared before onCleared runs, so the callback
                // sees the emptied state.
                entries.clear();
                selection.setValue(null);
                onCleared.invoke();
                return unit;
        }
    }

    /**
     * This constructor stores the arguments in field order, unlike the MutableState overload
     * above.
     */
    public ClickAction(Object first, Object second, Object third, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
