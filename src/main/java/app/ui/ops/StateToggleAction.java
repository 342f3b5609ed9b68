/*
 * No-argument action that performs one fixed write on a captured state, chosen by mode. Modes 0
 * and 1 set the state to null, modes 2 to 4 flip a Boolean, modes 5 to 7 set false, and any other
 * mode sets true.
 */
package app.ui.ops;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StateToggleAction implements Function0 {

    public final int mode;

    public final MutableState state;

    public StateToggleAction(int mode, MutableState state) {
        this.mode = mode;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.state.setValue(null);
                break;
            case 1:
                this.state.setValue(null);
                break;
            case 2: {
                MutableState state = this.state;
                // Unboxing throws if the state holds null or a non-Boolean, so modes 2 to 4 need a
                // state that already holds a Boolean. For example, true becomes false, and a
                // second invoke turns it back to true.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                break;
            }
            case 3: {
                MutableState state = this.state;
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                break;
            }
            case 4: {
                MutableState state = this.state;
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                break;
            }
            case 5:
                this.state.setValue(false);
                break;
            case 6:
                this.state.setValue(false);
                break;
            case 7:
                this.state.setValue(false);
                break;
            // Covers every mode above 7 and every negative mode, all of which set the state to
            // true.
            default:
                this.state.setValue(true);
                break;
        }
        return Unit.INSTANCE;
    }
}
