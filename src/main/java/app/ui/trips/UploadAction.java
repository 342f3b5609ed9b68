/*
 * A submit action for a form. It reads the form's MutableStates, validates them in a fixed order,
 * and either writes the first failing message to a state or passes the cleaned values to onUpload.
 * Kind 0 handles a document upload, kind 1 a POD photo upload, and any other kind a password
 * change, where the states hold text instead of a Uri and a document type. onUpload runs only when
 * no message was written.
 */
package app.ui.trips;

import android.net.Uri;

import androidx.compose.runtime.MutableState;

import com.ralvevio.driverapp.domain.model.TripDocumentType;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class UploadAction implements Function0 {
    public final int kind;
    public final Function3 onUpload;
    /**
     * The state names fit the upload kinds. In the password kind, fileState holds the current
     * password, typeState the new one, errorState the confirmation, and noteState receives the
     * error message.
     */
    public final MutableState fileState;
    public final MutableState typeState;
    public final MutableState errorState;
    public final MutableState noteState;

    public UploadAction(Function3 composeFunction3, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int n) {
        this.kind = n;
        this.onUpload = composeFunction3;
        this.fileState = mutableState;
        this.typeState = mutableState2;
        this.errorState = mutableState3;
        this.noteState = mutableState4;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                String current = StringsKt.trim((String)this.fileState.getValue()).toString();
                String str = StringsKt.trim((String)this.typeState.getValue()).toString();
                String confirmation = StringsKt.trim((String)this.errorState.getValue()).toString();
                // Checks run in order and the first failure wins: blank current, new shorter than
                // 8 after trimming, blank confirmation, mismatch, then new equal to current. For
                // example, a new value of " abc " trims to "abc" and gives the length message even
                // when the confirmation is also blank.
                String error = StringsKt.isBlank(current) ? "Current password is required." : (str.length() < 8 ? "New password must be at least 8 characters." : (StringsKt.isBlank(confirmation) ? "Please confirm your new password." : (!str.equals(confirmation) ? "New password and confirmation do not match." : (current.equals(str) ? "New password must be different from current password." : null))));
                MutableState errorHolder = this.noteState;
                errorHolder.setValue(error);
                // The state is read back after the write, so onUpload runs only when every check
                // passed and null was stored.
                if ((String)errorHolder.getValue() == null) {
                    this.onUpload.invoke(current, str, confirmation);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                var selectedUri = (Uri)this.fileState.getValue();
                var podType = (TripDocumentType)this.typeState.getValue();
                var mutableState = this.errorState;
                // The type is checked before the file, so when neither is chosen only the type
                // message appears.
                if (podType == null) {
                    mutableState.setValue("Select a POD type.");
                } else if (selectedUri == null) {
                    mutableState.setValue("Select a photo to upload.");
                } else {
                    // The message is cleared before onUpload runs, so a message left from an
                    // earlier failed attempt does not stay on screen.
                    mutableState.setValue(null);
                    String code = podType.getCode();
                    String note = StringsKt.trim((String)this.noteState.getValue()).toString();
                    // A note that is empty or only whitespace becomes null, so onUpload gets
                    // either a trimmed, non-blank note or null.
                    String trimmedNote = StringsKt.isBlank((CharSequence)note) ? null : note;
                    this.onUpload.invoke(code, selectedUri, trimmedNote);
                }
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // Kind 0 falls out of the switch to here. It runs the same checks and call as kind 1, with
        // messages worded for a document and a file.
        Uri uri = (Uri)this.fileState.getValue();
        TripDocumentType documentType = (TripDocumentType)this.typeState.getValue();
        MutableState type2 = this.errorState;
        if (documentType == null) {
            type2.setValue("Select a document type.");
        } else if (uri == null) {
            type2.setValue("Select a file to upload.");
        } else {
            type2.setValue(null);
            String code = documentType.getCode();
            var str2 = StringsKt.trim((String)this.noteState.getValue()).toString();
            String str = StringsKt.isBlank((CharSequence)str2) ? null : str2;
            this.onUpload.invoke(code, uri, str);
        }
        return Unit.INSTANCE;
    }
}
