/*
 * No-argument action that writes the captured string into state and then writes false into
 * mutableState.
 */
package app.ui.ops;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SetTextAndClearAction implements Function0 {

    public final int mode;

    public final String str;

    public final MutableState state;

    public final MutableState mutableState;

    public SetTextAndClearAction(String str, MutableState state, MutableState mutableState, int mode) {
        this.mode = mode;
        this.str = str;
        this.state = state;
        this.mutableState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches perform the same two writes in the same order, so every mode value gives
        // the same result.
        switch (this.mode) {
            case 0:
                this.state.setValue(this.str);
                this.mutableState.setValue(false);
                break;
            default:
                this.state.setValue(this.str);
                this.mutableState.setValue(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
