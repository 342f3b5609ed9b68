package app.ui.trips;

import androidx.compose.runtime.MutableState;

/**
 * Kinds 0 and 1 pass the converted text to onValue and leave the field unchanged. Kind 2 always
 * clears the field afterwards.
 */
public final class FieldClickAction implements z7.a_2 {
    public final int kind;
    public final z7.d_2 onValue;
    public final MutableState text;

    /**
     * The state comes before the callback, the reverse of the field order.
     */
    public FieldClickAction(int i, MutableState mutableState, z7.d_2 valueCallback) {
        this.kind = i;
        this.onValue = valueCallback;
        this.text = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onValue.invoke(i8.j.t0((String) this.text.getValue()).toString());
                break;
            case 1:
                this.onValue.invoke(i8.j.t0((String) this.text.getValue()).toString());
                break;
            case 2:
                MutableState mutableState = this.text;
                this.onValue.invoke(i8.j.t0((String) mutableState.getValue()).toString());
                // The field is cleared after the callback, so onValue sees the value from before
                // the reset. Unlike the default case, kind 2 submits even when the check would
                // reject the text.
                mutableState.setValue("");
                break;
            default:
                // Submits only non-blank text, then clears the field
                MutableState mutableState2 = this.text;
                if (!i8.j.e0((String) mutableState2.getValue())) {
                    this.onValue.invoke(i8.j.t0((String) mutableState2.getValue()).toString());
                    mutableState2.setValue("");
                    break;
                }
                break;
        }
        return l7.p_2.a;
    }
}
