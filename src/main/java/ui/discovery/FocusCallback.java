/*
 * Single-argument callback that runs a stored no-argument action, with kind deciding how the
 * argument is read: kind 0 expects a KeyboardActionScope, kind 1 an Offset, and any other kind a
 * FocusState.
 */
package ui.discovery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.geometry.Offset;

public final class FocusCallback implements Function1 {
    public final int kind;
    public final Function0 callback;

    public FocusCallback(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int kind = this.kind;
        Function0 action = this.callback;
        // Kinds 0 and 1 run the action on every call and ignore the argument once it has been
        // cast.
        switch (kind) {
            case 0:
                ((KeyboardActionScope) value).getClass();
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                ((Offset) value).getClass();
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                ((FocusState) value).getClass();
                // Focus kinds run the action only when the state reports focus, so losing focus
                // does nothing.
                if (((FocusState) value).isFocused()) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            // The default branch repeats case 2, so any kind other than 0 and 1 acts as a focus
            // listener.
            default:
                ((FocusState) value).getClass();
                if (((FocusState) value).isFocused()) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
