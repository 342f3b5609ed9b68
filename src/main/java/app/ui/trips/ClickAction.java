/*
 * Runs one of fifteen click behaviours, picked by an integer code fixed at construction. Each
 * behaviour reads its inputs from three untyped slots and casts them to the types its branch
 * expects. Most branches write Compose state, for example storing a pick and then closing a
 * dropdown, or clearing lists and errors. Others hand work to a view model coroutine, a navigation
 * controller, shared preferences, a URI handler, a file picker or a date picker dialog. A slot
 * holding the wrong type fails with ClassCastException only when the click happens.
 */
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
import ui.fuelnetwork.WalletViewModel;

import com.ralvevio.driverapp.domain.model.GpsData;
import com.ralvevio.driverapp.domain.model.ProviderWalletKey;
import com.ralvevio.driverapp.domain.model.ServiceListing;
import com.ralvevio.driverapp.domain.model.TripExpenseCategory;
import com.ralvevio.driverapp.domain.model.TripStatus;

import java.util.Calendar;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click handler shared by several screens; {@link #action} selects which captured values are used.
 */
public final class ClickAction implements Function0 {

    /**
     * Selects the branch in invoke. Codes 0 to 13 have their own cases, and any other value falls
     * through to the map-clearing default.
     */
    public final int action;
    public final Object first;
    public final Object third;
    public final Object second;

    /**
     * This overload stores its second argument in third and its MutableState argument in second.
     * Java picks it over the Object overload whenever the third argument's static type is
     * MutableState, so the slots then differ from the argument order.
     */
    public ClickAction(Object first, Object third, MutableState second, int action) {
        this.action = action;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        Object unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                TripExpenseCategory category = (TripExpenseCategory) this.first;
                MutableState selected = (MutableState) this.second;
                MutableState expanded = (MutableState) this.third;
                // Stores the chosen category first, then closes the dropdown by setting expanded
                // to false. Cases 1 and 4 follow the same pattern for a wallet's currency code and
                // for a trip status.
                selected.setValue(category);
                expanded.setValue(false);
                return unit;
            case 1:
                WalletOption walletOption = (WalletOption) this.first;
                MutableState currencyText = (MutableState) this.second;
                MutableState expanded2 = (MutableState) this.third;
                currencyText.setValue(walletOption.getCurrencyCode());
                expanded2.setValue(false);
                return unit;
            case 2:
                SnapshotStateList trips = (SnapshotStateList) this.first;
                MutableState listState = (MutableState) this.second;
                MutableState error = (MutableState) this.third;
                // Leaves the screen with no rows and no message: the snapshot list is cleared, the
                // list state becomes an empty list and the error becomes null.
                trips.clear();
                listState.setValue(EmptyList.INSTANCE);
                error.setValue(null);
                return unit;
            case 3:
                SharedPreferences prefs = (SharedPreferences) this.first;
                String key = (String) this.third;
                MutableState showOverlay = (MutableState) this.second;
                // Writes true under the given key with apply, which updates memory at once and
                // writes to disk in the background. The overlay is then hidden.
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
                NavController controller = (NavController) this.first;
                MutableState errorState = (MutableState) this.second;
                MutableState successState = (MutableState) this.third;
                // Both message states are cleared before the back stack is popped. The result of
                // popBackStack is ignored.
                errorState.setValue(null);
                successState.setValue(null);
                controller.popBackStack();
                return unit;
            case 6:
                TripViewModel viewModel = (TripViewModel) this.first;
                Long tripId = (Long) this.third;
                State gpsFlow = (MutableState) this.second;
                long id = tripId;
                // The location is read once, at click time, and passed into the coroutine launched
                // in the view model's scope. Unboxing the Long id above throws
                // NullPointerException if the third slot is null.
                GpsData location = (GpsData) gpsFlow.getValue();
                TripActionCallback callback = new TripActionCallback(2);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new TripActionSuspend(viewModel, id, location, callback, null, 1));
                return unit;
            case 7:
                WalletViewModel viewModel2 = (WalletViewModel) this.first;
                Long requestId2 = (Long) this.second;
                Long walletId = (Long) this.third;
                // Both Longs are unboxed here, so a null in either slot throws
                // NullPointerException before loadReceipt runs.
                long requestValue = requestId2;
                long walletValue = walletId;
                // requestValue is the network and walletValue the order whose receipt is loaded.
                viewModel2.loadReceipt(requestValue, walletValue);
                return unit;
            case 8:
                State state = (State) this.first;
                MutableState mutableState = (MutableState) this.second;
                MutableState mutableState2 = (MutableState) this.third;
                // Only one flag is raised: the second slot when SOS is already active, otherwise
                // the third. Neither flag is reset here.
                if (((OperationsUiState) state.getValue()).getSosActive()) {
                    mutableState.setValue(true);
                } else {
                    mutableState2.setValue(true);
                }
                return unit;
            case 9:
                Function4 onBuyServiceListing = (Function4) this.first;
                ServiceListing service = (ServiceListing) this.second;
                String returnUrl2 = (String) this.third;
                // A null callback makes the click a no-op. A missing title is sent as an empty
                // string and a missing price as 0.0.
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
                // Any Throwable from openUri is swallowed, so a URI that cannot be opened leaves
                // the click with no effect. The first slot is not read in this case.
                try {
                    uriHandler.openUri(returnUrl3);
                } catch (Throwable ignored) {
                }
                return unit;
            case 11:
                Function3 onSendMessage = (Function3) this.first;
                MutableState newMessage = (MutableState) this.second;
                State repliedTo = (MutableState) this.third;
                // Sends the trimmed text, the replied-to id and a null third argument. The input
                // is cleared only after the callback returns, so an exception from the callback
                // leaves the text in place.
                onSendMessage.invoke(StringsKt.trim((CharSequence) newMessage.getValue()).toString(), (Long) repliedTo.getValue(), null);
                newMessage.setValue("");
                return unit;
            case 12:
                ProviderWalletState state2 = (ProviderWalletState) this.first;
                ActivityResultLauncher attachmentPicker = (ActivityResultLauncher) this.third;
                MutableState pendingProof = (MutableState) this.second;
                ProviderWalletKey method = state2.getSelection();
                Long requestId = state2.getFundingRequestId();
                // Nothing happens unless both a method and a funding request id are set. The pair
                // is stored before the picker opens, and the picker is limited to PDF, JPEG and
                // PNG files.
                if (method != null && requestId != null) {
                    pendingProof.setValue(new Pair(method, requestId));
                    attachmentPicker.launch(new String[]{"application/pdf", "image/jpeg", "image/png"});
                }
                return unit;
            case 13:
                Context context = (Context) this.first;
                String initial = (String) this.second;
                Function1 onDateTimeChanged = (Function1) this.third;
                // The whole trimmed text must match: a four-digit year, two-digit month and day, a
                // space, then a two-digit hour and minute. Any other shape, such as a missing
                // leading zero, gives no match.
                Pattern pattern = Pattern.compile("^(\\d{4})-(\\d{2})-(\\d{2}) (\\d{2}):(\\d{2})$");
                String trimmed = StringsKt.trim((CharSequence) initial).toString();
                Matcher matcher = pattern.matcher(trimmed);
                MatchResult match = matcher.find(0) ? matcher.toMatchResult() : null;
                Calendar initialCalendar = null;
                if (match != null) {
                    String str = match.group(1);
                    String str2 = match.group(2);
                    String str3 = match.group(3);
                    String str4 = match.group(4);
                    String str5 = match.group(5);
                    Object result;
                    try {
                        Calendar calendar = Calendar.getInstance();
                        result = calendar;
                        calendar.set(1, Integer.parseInt(str));
                        // Calendar months start at 0, so a month group of "03" becomes 2. The
                        // constants 1, 2, 5, 11, 12, 13 and 14 are the Calendar year, month, day,
                        // hour-of-day, minute, second and millisecond fields.
                        calendar.set(2, Integer.parseInt(str2) - 1);
                        calendar.set(5, Integer.parseInt(str3));
                        calendar.set(11, Integer.parseInt(str4));
                        calendar.set(12, Integer.parseInt(str5));
                        calendar.set(13, 0);
                        calendar.set(14, 0);
                    } catch (Throwable e) {
                        result = ResultKt.createFailure(e);
                    }
                    // A parse failure is caught as a Result failure and mapped to null, so the
                    // current time is used instead, just as when the text does not match.
                    initialCalendar = !(result instanceof Result.Failure) ? (Calendar) result : null;
                }
                if (initialCalendar == null) {
                    initialCalendar = Calendar.getInstance();
                }
                // The dialog opens on the chosen calendar's date. What happens with the picked
                // value is left to DatePickedListener.
                new DatePickerDialog(context, new DatePickedListener(initialCalendar, context, onDateTimeChanged), initialCalendar.get(1), initialCalendar.get(2), initialCalendar.get(5)).show();
                return unit;
            default:
                SnapshotStateMap entries = (SnapshotStateMap) this.first;
                Function0 onCleared = (Function0) this.third;
                MutableState selection = (MutableState) this.second;
                // Clears the map and the selection before calling onCleared, so the callback sees
                // both already empty.
                entries.clear();
                selection.setValue(null);
                onCleared.invoke();
                return unit;
        }
    }

    /**
     * This overload keeps the slots in argument order: first, second, third.
     */
    public ClickAction(Object first, Object second, Object third, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
