/*
 * A one-argument callback that updates two MutableStates from one incoming value; kind chooses the
 * input type and the rule applied. Kinds 0 to 2 store a chosen Uri together with a display label.
 * Kind 3 checks an email for a reset request, and kind 4 splits a phone number into a country and
 * a number. Kind 5 expands a sheet and records an Integer. The remaining kinds store a String and
 * clear the second state.
 */
package app.ui.trips;

import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import app.ui.ops.SheetValue;
import kotlin.Pair;
import kotlin.Unit;
import app.ui.screens.DialCountry;
import app.ui.screens.RegisterKt;
import kotlin.text.StringsKt;

public final class UriStateUpdater implements Function1 {
    public final int kind;
    /**
     * What the two states hold depends on kind. In the email kind, valueState takes the
     * confirmation message and labelState the error; in the phone kind, they take the DialCountry
     * and the number.
     */
    public final MutableState valueState;
    public final MutableState labelState;

    public UriStateUpdater(MutableState mutableState, MutableState mutableState2, int n) {
        this.kind = n;
        this.valueState = mutableState;
        this.labelState = mutableState2;
    }

    @Override
    public final Object invoke(Object object) {
        String lastPathSegment;
        switch (this.kind) {
            case 0: {
                var receiptUri = (Uri)object;
                // A null Uri leaves both states unchanged, so an earlier selection stays in place.
                if (receiptUri != null) {
                    this.valueState.setValue(receiptUri);
                    lastPathSegment = receiptUri.getLastPathSegment();
                    // getLastPathSegment returns null for a Uri without a path. The label then
                    // falls back to fixed text, so labelState never receives null here.
                    if (lastPathSegment == null) {
                        lastPathSegment = "Receipt attached";
                    }
                    this.labelState.setValue(lastPathSegment);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                var uri = (Uri)object;
                if (uri != null) {
                    this.valueState.setValue(uri);
                    lastPathSegment = uri.getLastPathSegment();
                    if (lastPathSegment == null) {
                        lastPathSegment = "Selected file";
                    }
                    this.labelState.setValue(lastPathSegment);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                var uri2 = (Uri)object;
                if (uri2 != null) {
                    this.valueState.setValue(uri2);
                    lastPathSegment = uri2.getLastPathSegment();
                    if (lastPathSegment == null) {
                        lastPathSegment = "Selected file";
                    }
                    this.labelState.setValue(lastPathSegment);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String string = (String)object;
                string.getClass();
                MutableState errorState = this.labelState;
                MutableState messageState = this.valueState;
                // The test only requires non-blank text containing "@", compared case-sensitively:
                // "a@" passes and "name.example.com" fails. Each outcome sets one state and clears
                // the other, so at most one message shows.
                if (!StringsKt.isBlank(string) && StringsKt.contains(string, "@", false)) {
                    errorState.setValue(null);
                    messageState.setValue("If that email exists, a reset link has been sent.");
                } else {
                    messageState.setValue(null);
                    errorState.setValue("Enter a valid email address.");
                }
                return Unit.INSTANCE;
            }
            case 4: {
                String string = (String)object;
                string.getClass();
                // When parsePhoneNumber returns null, the raw text is stored as the number and the
                // country state keeps its earlier value.
                Pair parsed = RegisterKt.parsePhoneNumber(string);
                MutableState numberState = this.labelState;
                if (parsed != null) {
                    DialCountry dialCountry = (DialCountry)parsed.getFirst();
                    this.valueState.setValue(dialCountry);
                    numberState.setValue((String)parsed.getSecond());
                } else {
                    numberState.setValue(string);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Integer n = (Integer)object;
                n.getClass();
                // The sheet is expanded before the Integer is stored. The Integer has already
                // passed the getClass() null check, so a null input changes neither state.
                this.valueState.setValue(SheetValue.Expanded);
                this.labelState.setValue(n);
                return Unit.INSTANCE;
            }
            case 6: {
                String string = (String)object;
                string.getClass();
                this.valueState.setValue(string);
                this.labelState.setValue(null);
                return Unit.INSTANCE;
            }
            case 7: {
                String string = (String)object;
                string.getClass();
                this.valueState.setValue(string);
                this.labelState.setValue(null);
                return Unit.INSTANCE;
            }
        }
        // Kinds 6, 7 and any kind not handled above end here. They behave like kinds 6 and 7:
        // store the String after a null check and clear the second state.
        String string = (String)object;
        string.getClass();
        this.valueState.setValue(string);
        this.labelState.setValue(null);
        return Unit.INSTANCE;
    }
}
