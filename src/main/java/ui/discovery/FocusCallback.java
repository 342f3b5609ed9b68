package ui.discovery;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.geometry.Offset;

/**
 * One-argument handler that ignores its value after a type check and runs the action. Kinds 0 and
 * 1 expect a KeyboardActionScope and an Offset and always fire.
 */
public final class FocusCallback implements z7.d_2 {
    public final int kind;
    public final z7.a_2 callback;

    public FocusCallback(int kind, z7.a_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // z7.d_2
    public final Object invoke(Object value) {
        int kind = this.kind;
        z7.a_2 action = this.callback;
        switch (kind) {
            case 0:
                ((KeyboardActionScope) value).getClass();
                action.invoke();
                return l7.p_2.a;
            case 1:
                ((Offset) value).getClass();
                action.invoke();
                return l7.p_2.a;
            // Kind 2 and any higher kind fire only when the new state is focused; losing focus
            // does nothing.
            case 2:
                ((FocusState) value).getClass();
                if (((FocusState) value).isFocused()) {
                    action.invoke();
                }
                return l7.p_2.a;
            default:
                ((FocusState) value).getClass();
                if (((FocusState) value).isFocused()) {
                    action.invoke();
                }
                return l7.p_2.a;
        }
    }
}
