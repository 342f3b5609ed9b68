/*
 * Passes a text field's trimmed value to a callback, with kind choosing the variant. Kinds 0 and 1
 * only submit. Kind 2 submits and then clears the field. Any other kind submits and clears only
 * when the text is not blank.
 */
package app.ui.trips;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import androidx.compose.runtime.MutableState;

public final class FieldClickAction implements Function0 {
    public final int kind;
    public final Function1 onValue;
    public final MutableState text;

    public FieldClickAction(int i, MutableState mutableState, Function1 valueCallback) {
        this.kind = i;
        this.onValue = valueCallback;
        this.text = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onValue.invoke(StringsKt.trim((String) this.text.getValue()).toString());
                break;
            case 1:
                this.onValue.invoke(StringsKt.trim((String) this.text.getValue()).toString());
                break;
            case 2:
                MutableState mutableState = this.text;
                this.onValue.invoke(StringsKt.trim((String) mutableState.getValue()).toString());
                // Clearing after the callback means the callback sees the text before the reset.
                // Blank text is still submitted in this branch, arriving as "" after trimming.
                mutableState.setValue("");
                break;
            default:
                // Submits only non-blank text, then clears the field
                MutableState mutableState2 = this.text;
                if (!StringsKt.isBlank((String) mutableState2.getValue())) {
                    this.onValue.invoke(StringsKt.trim((String) mutableState2.getValue()).toString());
                    mutableState2.setValue("");
                    break;
                }
                // Blank text leaves both the field and the callback untouched.
                break;
        }
        return Unit.INSTANCE;
    }
}
