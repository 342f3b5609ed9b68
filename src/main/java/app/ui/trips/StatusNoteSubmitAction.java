/*
 * A no-argument action that reads two MutableStates and hands their values to a two-argument
 * onSubmit callback. The first constructor always sets kind 0 and takes its arguments in a
 * different order from the second, which takes kind explicitly. Kind 0 expects a TripStatus in the
 * status state and a String in the note state. Every other kind passes both String values through
 * unchanged.
 */
package app.ui.trips;

import androidx.compose.runtime.MutableState;

import com.ralvevio.driverapp.domain.model.TripStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class StatusNoteSubmitAction implements Function0 {
    public final int kind;
    public final MutableState noteState$delegate;
    public final Function2 onSubmit;
    public final MutableState statusState$delegate;

    public StatusNoteSubmitAction(MutableState statusState, Function2 onSubmit, MutableState noteState) {
        this.kind = 0;
        this.statusState$delegate = statusState;
        this.onSubmit = onSubmit;
        this.noteState$delegate = noteState;
    }

    public StatusNoteSubmitAction(Function2 onSubmit, MutableState statusState, MutableState noteState, int kind) {
        this.kind = kind;
        this.onSubmit = onSubmit;
        this.statusState$delegate = statusState;
        this.noteState$delegate = noteState;
    }

    @Override
    public final Object invoke() {
        Function2 onSubmit = this.onSubmit;
        MutableState noteState$delegate = this.noteState$delegate;
        MutableState statusState$delegate = this.statusState$delegate;
        switch (this.kind) {
            case 0:
                // With no status selected, nothing is submitted, so onSubmit is never called for a
                // null status.
                TripStatus tripStatus = (TripStatus) statusState$delegate.getValue();
                if (tripStatus != null) {
                    String code = tripStatus.getCode();
                    // The note is trimmed first, so "  late  " becomes "late", while "   " trims
                    // to an empty string and is then sent as null.
                    String note = StringsKt.trim((String) noteState$delegate.getValue()).toString();
                    // a blank note is submitted as no note
                    if (StringsKt.isBlank(note)) {
                        note = null;
                    }
                    onSubmit.invoke(code, note);
                    break;
                }
                break;
            // Kind 1 and any other kind read both states as Strings and pass them as they are, so
            // null or blank values reach onSubmit unchanged.
            case 1:
                String firstValue = (String) statusState$delegate.getValue();
                String secondValue = (String) noteState$delegate.getValue();
                onSubmit.invoke(firstValue, secondValue);
                break;
            default:
                String status = (String) statusState$delegate.getValue();
                String note = (String) noteState$delegate.getValue();
                onSubmit.invoke(status, note);
                break;
        }
        return Unit.INSTANCE;
    }
}
